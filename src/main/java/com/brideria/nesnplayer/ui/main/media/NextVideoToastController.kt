/*
 * Shows an overlay over the player announcing the next video and counts down to it. Init inflates
 * the overlay into the given layout, sets the title and wires four player event listeners that
 * drive it. TimeChangedListener shows the overlay near the end of playback and starts the
 * countdown, Playing restarts the countdown, Paused stops it and Seek hides the overlay. Those
 * listeners share remainingSeconds and countdownJob with this class. The countdown lowers
 * remainingSeconds once a second, and reaching zero hides the overlay and notifies the listener.
 */
package com.brideria.nesnplayer.ui.main.media

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import app.binding.ProgressBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.media.player.EventRegistry

class NextVideoToastController(
    private val scope: CoroutineScope,
    info: BrightcoveVideoInfo,
    val player: Player,
    layout: FrameLayout,
    val listener: ToastListener
) {
    interface ToastListener {
        fun hide()
    }

    val binding: ProgressBinding
    /**
     * Set when the overlay appears and zeroed by hide, so a later Playing event starts no
     * countdown.
     */
    var remainingSeconds: Int = 0
    var countdownJob: Job? = null

    val eventEmitter = EventRegistry(player)

    init {
        val overlay =
            LayoutInflater
                .from(layout.context)
                .inflate(
                    R.layout.layout_media_next_video_toast,
                    layout,
                    false
                )
        layout.addView(overlay)

        binding = ProgressBinding.bind(overlay)
        binding.titleText.text = info.name

        // A tap dismisses the toast without calling listener.hide.
        binding.root.setOnClickListener {
            hide()
        }

        eventEmitter.registerListener(PlayerEvent.TimeChanged::class, TimeChangedListener<PlayerEvent.TimeChanged>(this))
        eventEmitter.registerListener(PlayerEvent.Playing::class, PlayingListener<PlayerEvent.Playing>(this))
        eventEmitter.registerListener(PlayerEvent.Paused::class, PausedListener<PlayerEvent.Paused>(this))
        eventEmitter.registerListener(PlayerEvent.Seek::class, SeekListener<PlayerEvent.Seek>(this))
    }

    /**
     * Does not notify the listener; only a countdown that runs to zero does.
     */
    fun hide() {
        binding.root.visibility = View.INVISIBLE
        remainingSeconds = 0

        // The field is cleared before cancelling, so the identity check in the job fails and the
        // cancelled job cannot notify the listener.
        countdownJob?.let {
            countdownJob = null
            it.cancel()
        }
    }

    /**
     * Starts from the current remainingSeconds, so a pause then play resumes the count rather than
     * restarting it.
     */
    fun startCountdown() {
        countdownJob?.let {
            countdownJob = null
            it.cancel()
        }

        if (remainingSeconds > 0) {
            countdownJob = scope.launch {
                // Set directly so the bar starts full without animating.
                binding.progressIndicator.progress = remainingSeconds
                while (remainingSeconds > 0) {
                    binding.messageText.text = remainingSeconds.toString()
                    binding.progressIndicator.setProgressCompat(remainingSeconds, true)
                    // With 8 remaining the text shows 8 down to 1, one second each, and the loop
                    // ends after 8 seconds.
                    delay(1_000L)
                    remainingSeconds--
                }

                // Only the job still stored in countdownJob may finish and notify the listener.
                if (countdownJob == coroutineContext.job) {
                    countdownJob = null
                    binding.root.visibility = View.INVISIBLE
                    listener.hide()
                }
            }
        }
    }
}
