/*
 * Ends a seek: it clears seekPending and then passes the event to the controller.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController

internal class SeekedFunction(private val controller: MediaController) : Function1<PlayerEvent.Seeked, Unit> {
    override fun invoke(seeked: PlayerEvent.Seeked) {
        // The flag is cleared first, so handleSeeked already sees no pending seek.
        controller.seekPending = false
        controller.handleSeeked(seeked)
    }
}
