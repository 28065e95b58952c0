/*
 * Forwards subtitle-track changes from the player source to the controller's onSubtitleChanged
 * handler.
 */
package app.media.player

import com.bitmovin.player.api.event.SourceEvent
import com.brideria.nesnplayer.ui.main.media.MediaController

internal class SubtitleChangedFunction(private val controller: MediaController) :
    Function1<SourceEvent.SubtitleTracksChanged, Unit> {
    override fun invoke(subtitleTracksChanged: SourceEvent.SubtitleTracksChanged) {
        controller.onSubtitleChanged(subtitleTracksChanged)
    }
}
