/*
 * Contract for holding media audio focus and pausing or resuming a registered PlaybackListener as
 * focus changes, with onDestroy releasing the controller's resources.
 */
package app.playback2

import android.media.AudioManager
import androidx.fragment.app.FragmentActivity

interface AudioFocusController {

    interface PlaybackListener {
        fun pause()
        fun resume()
        fun isPlaying(): Boolean
    }

    fun configure(
        context: FragmentActivity,
        customListener: AudioManager.OnAudioFocusChangeListener? = null
    )
    fun requestFocus()
    fun abandonFocus()

    fun setVideoListener(videoListener: PlaybackListener)

    fun onDestroy()
}
