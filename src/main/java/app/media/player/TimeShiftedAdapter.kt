/*
 * Closes a time shift the way SeekedEventAdapter closes a seek: it clears isSeeking, then calls
 * onSeekFinished with the event.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController

class TimeShiftedAdapter(private val receiver: MediaController) :
    (PlayerEvent.TimeShifted) -> Unit {
    override fun invoke(it: PlayerEvent.TimeShifted) {
        receiver.isSeeking = false
        receiver.onSeekFinished(it)
    }
}
