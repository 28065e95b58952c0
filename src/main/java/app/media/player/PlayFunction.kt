/*
 * Adapts a MediaController into a function over PlayerEvent.Play, forwarding each play event to
 * the controller's static onPlay.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

// Method-reference adapter: bound to onPlay via arity-1 dispatch.
class PlayFunction(
    controller: Any?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "onPlay",
        "onPlay(Lcom/bitmovin/player/api/event/PlayerEvent\$Play;)V",
        0,
    ),
    Function1<PlayerEvent.Play, Unit> {
    override fun invoke(it: PlayerEvent.Play) {
        // Both the bound receiver and the Play event are passed on.
        MediaController.onPlay(this.receiver as MediaController, it)
    }
}
