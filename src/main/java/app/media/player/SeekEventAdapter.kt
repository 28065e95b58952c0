/*
 * Marks the controller as seeking when a Seek event starts; SeekedEventAdapter clears the flag.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController

class SeekEventAdapter(private val receiver: MediaController) :
    (PlayerEvent.Seek) -> Unit {
    override fun invoke(it: PlayerEvent.Seek) {
        receiver.isSeeking = true
    }
}
