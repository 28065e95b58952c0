/*
 * Handles clicks for three screens by casting target according to kind: 0 goes back from the
 * sign-in activity, 1 toggles media playback and the play/pause button's activated state, and any
 * other value goes back from the web activity with a slide animation.
 */
package app.auth.ui

import android.view.View
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import com.brideria.nesnplayer.ui.main.media.MediaController
import com.brideria.nesnplayer.ui.main.web.WebActivity

// One listener shared by several screens; kind selects how target is handled.
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind.toInt()) {
            0 -> {
                // A target whose type does not match kind throws ClassCastException here.
                val activity = target as AccountSignInOrUpActivity
                activity.onBackPressed()
            }

            1 -> {
                val media = target as MediaController
                val player = media.player
                // A null player counts as not playing, so the click takes the play branch, where
                // the safe call does nothing but the button is still deactivated.
                val isPlaying = player != null && player.isPlaying
                val binding = media.binding
                if (isPlaying) {
                    // When pausing is not allowed (no seeking back) the click does nothing, and the button state
                    // stays unchanged.
                    if (media.canSeek()) {
                        media.player?.pause()
                        binding.controls.playPauseButton.isActivated = true
                    }
                } else {
                    media.player?.play()
                    binding.controls.playPauseButton.isActivated = false
                }
            }

            else -> {
                val activity = target as WebActivity
                activity.onBackPressed()
                activity.overridePendingTransition(
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
            }
        }
    }
}
