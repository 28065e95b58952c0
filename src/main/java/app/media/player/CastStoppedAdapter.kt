/*
 * Turns a CastStopped event into MediaController.loadUIAfterDisconnectingCast for the held
 * controller, without reading the event.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController

class CastStoppedAdapter(private val receiver: MediaController) :
    (PlayerEvent.CastStopped) -> Unit {
    override fun invoke(it: PlayerEvent.CastStopped) {
        MediaController.loadUIAfterDisconnectingCast(receiver)
    }
}
