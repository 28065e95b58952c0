/*
 * Adapts a MediaController into a function over SourceEvent.Error. Each source error is forwarded
 * to the controller's static recordLastPausedPosition.
 */
package app.media.player

import com.bitmovin.player.api.event.SourceEvent
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

// Method-reference adapter: bound to recordLastPausedPosition via arity-1 dispatch.
class PauseErrorFunction(
    controller: MediaController?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "recordLastPausedPosition",
        "recordLastPausedPosition(Lcom/bitmovin/player/api/event/SourceEvent\$Error;)V",
        0,
    ),
    Function1<SourceEvent.Error, Unit> {
    override fun invoke(it: SourceEvent.Error) {
        // Unlike the cast adapters, this passes the error event along with the bound receiver.
        MediaController.recordLastPausedPosition(this.receiver as MediaController, it)
    }
}
