/*
 * Requests audio focus for media playback and pauses or resumes the registered PlaybackListener as
 * focus moves. configure builds the AudioFocusRequest, and requestFocus and abandonFocus do
 * nothing until it has run. The flags wasPlaying and isFocusDelayed are written under
 * synchronized(this). They record whether a later AUDIOFOCUS_GAIN should resume playback.
 * onDestroy abandons focus and drops every reference.
 */
package app.playback2

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity

class AudioFocusControllerImpl: AudioFocusController, AudioManager.OnAudioFocusChangeListener {

    override fun configure(context: FragmentActivity, customListener: AudioManager.OnAudioFocusChangeListener?) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .setAcceptsDelayedFocusGain(true)
            .setOnAudioFocusChangeListener(customListener ?: this, Handler(Looper.getMainLooper()))
            .build()
    }

    override fun requestFocus() {
        val focusRequest = focusRequest ?: return
        // result is null when no AudioManager was found, and AUDIOFOCUS_REQUEST_FAILED is not
        // matched below; in both cases nothing happens.
        val result = audioManager?.requestAudioFocus(focusRequest)
        synchronized(this) {
            when (result) {
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                    videoListener?.resume()
                }
                AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                    // With delayed gain accepted, focus arrives later as AUDIOFOCUS_GAIN, and this
                    // flag makes that gain resume playback.
                    isFocusDelayed = true
                }
            }
        }
    }

    override fun abandonFocus() {
        focusRequest?.let {
            audioManager?.abandonAudioFocusRequest(it)
        }
    }

    override fun setVideoListener(videoListener: AudioFocusController.PlaybackListener) {
        this.videoListener = videoListener
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                synchronized(this) {
                    wasPlaying = false
                    isFocusDelayed = false
                }
                videoListener?.pause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                synchronized(this) {
                    // Records whether playback was running, so the matching gain resumes only what
                    // was playing. Example: playing at loss gives wasPlaying true, then gain
                    // resumes; paused at loss gives false, and gain leaves it paused.
                    wasPlaying = videoListener?.isPlaying() ?: false
                    isFocusDelayed = false
                }
                videoListener?.pause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Ducking is treated as a pause, and running playback is recorded so the matching
                // gain resumes it.
                synchronized(this) {
                    if (videoListener?.isPlaying() == true) {
                        wasPlaying = true
                    }
                }
                videoListener?.pause()
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Either flag triggers one resume, and both are cleared so a repeated gain does
                // not resume again.
                if (isFocusDelayed || wasPlaying) {
                    synchronized(this) {
                        isFocusDelayed = false
                        wasPlaying = false
                    }
                    videoListener?.resume()
                }
            }
        }
    }

    override fun onDestroy() {
        abandonFocus()
        audioManager = null
        focusRequest = null
        videoListener = null
    }

    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null
    private var wasPlaying = false
    private var isFocusDelayed = false
    private var videoListener: AudioFocusController.PlaybackListener? = null
}
