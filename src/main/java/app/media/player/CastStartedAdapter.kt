/*
 * Turns a CastStarted event into a call of MediaController.onCastStarted with the held controller;
 * the event itself is not read.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController

class CastStartedAdapter(private val receiver: MediaController) :
    (PlayerEvent.CastStarted) -> Unit {
    override fun invoke(it: PlayerEvent.CastStarted) {
        MediaController.onCastStarted(receiver)
    }
}
