/*
 * On a live time shift, marks the controller as seeking unless its player exists and is casting; a
 * null player still sets the flag.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController

class TimeShiftAdapter(private val receiver: MediaController) :
    (PlayerEvent.TimeShift) -> Unit {
    override fun invoke(it: PlayerEvent.TimeShift) {
        val controller = receiver
        val remoteControl = controller.player
        if ((remoteControl == null || !remoteControl.isCasting)) {
            controller.isSeeking = true
        }
    }
}
