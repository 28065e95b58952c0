/*
 * Toggles the player's mute state and mirrors it on the mute button, so a selected button means
 * muted.
 */
package app.media.player

import android.view.View
import com.brideria.nesnplayer.ui.main.media.MediaController

internal class MuteClickListener(private val controller: MediaController) :
    View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val player = controller.player
        // A null player counts as unmuted, so the else branch runs: mute() is skipped but the
        // button is still marked selected.
        val isMuted = player != null && player.isMuted
        controller.controls.run {
            if (isMuted) {
                player?.unmute()
                muteButton.isSelected = false
            } else {
                player?.mute()
                muteButton.isSelected = true
            }
        }
    }
}
