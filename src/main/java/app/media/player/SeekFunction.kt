/*
 * Sets the controller's seekPending flag when the player starts a seek.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController

internal class SeekFunction(private val controller: MediaController) : Function1<PlayerEvent.Seek, Unit> {
    override fun invoke(seek: PlayerEvent.Seek) {
        controller.seekPending = true
    }
}
