/*
 * Wraps a MediaController as a one-argument function over PlayerEvent.CastStarted, so that
 * cast-start events can be routed to the controller.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

// Method-reference adapter: bound to onCastStarted via arity-1 dispatch.
class CastStartedFunction(
    controller: MediaController?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "onCastStarted",
        "onCastStarted(Lcom/bitmovin/player/api/event/PlayerEvent\$CastStarted;)V",
        0,
    ),
    Function1<PlayerEvent.CastStarted, Unit> {
    override fun invoke(it: PlayerEvent.CastStarted) {
        // The event itself is ignored. Only the bound receiver, which must be a MediaController,
        // reaches onCastStarted.
        MediaController.onCastStarted(this.receiver as MediaController)
    }
}
