/*
 * Wraps a MediaController as a one-argument function over PlayerEvent.CastStopped, so that the end
 * of a cast session reloads the controller's UI.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

// Method-reference adapter: bound to loadUIAfterDisconnectingCast via arity-1 dispatch.
class CastStoppedFunction(
    controller: MediaController?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "loadUIAfterDisconnectingCast",
        "loadUIAfterDisconnectingCast(Lcom/bitmovin/player/api/event/PlayerEvent\$CastStopped;)V",
        0,
    ),
    Function1<PlayerEvent.CastStopped, Unit> {
    override fun invoke(it: PlayerEvent.CastStopped) {
        // The CastStopped event is dropped. loadUIAfterDisconnectingCast receives only the bound
        // receiver, cast to MediaController.
        MediaController.loadUIAfterDisconnectingCast(this.receiver as MediaController)
    }
}
