/*
 * Forwards a source error event to the controller so it can record the last paused position.
 */
package app.media.player

import com.bitmovin.player.api.event.SourceEvent
import com.brideria.nesnplayer.ui.main.media.MediaController

internal class PausedPositionFunction(private val controller: MediaController) :
    Function1<SourceEvent.Error, Unit> {
    override fun invoke(error: SourceEvent.Error) {
        controller.recordLastPausedPosition(error)
    }
}
