/*
 * Ends a seek: it clears the controller's isSeeking flag, then passes the Seeked event to
 * onSeekFinished.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController

class SeekedEventAdapter(private val receiver: MediaController) :
    (PlayerEvent.Seeked) -> Unit {
    override fun invoke(it: PlayerEvent.Seeked) {
        receiver.isSeeking = false
        receiver.onSeekFinished(it)
    }
}
