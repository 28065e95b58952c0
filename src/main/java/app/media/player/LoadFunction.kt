/*
 * Bridges the player's source-load event to the media controller's onLoad callback.
 */
package app.media.player

import com.bitmovin.player.api.event.SourceEvent
import com.brideria.nesnplayer.ui.main.media.MediaController

internal class LoadFunction(private val controller: MediaController) : Function1<SourceEvent.Load, Unit> {
    override fun invoke(load: SourceEvent.Load) {
        controller.onLoad()
    }
}
