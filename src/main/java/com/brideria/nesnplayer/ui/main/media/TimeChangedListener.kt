/*
 * On each time update while a known-duration video plays, shows the overlay once within five
 * seconds of the end, outside ads, and starts the countdown. Outside that window, or during ads,
 * it hides an overlay that is visible.
 */
package com.brideria.nesnplayer.ui.main.media

import android.view.View
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import kotlin.math.round

class TimeChangedListener<E: Event>(
    private val controller: NextVideoToastController
): EventListener<E> {
    override fun onEvent(event: E) {
        with (controller) {
            val duration = player.duration

            if (duration > 0.0 && player.isPlaying) {
                val isVisible = binding.root.visibility == View.VISIBLE
                val timeToPlaybackEnd = duration - player.currentTime
                if (!player.isAd && timeToPlaybackEnd <= 5.0) {
                    if (!isVisible) {
                        binding.root.visibility = View.VISIBLE
                        // With 4.4 seconds left this rounds to 4 and adds 3, giving a 7-second
                        // countdown that also sets the progress maximum.
                        remainingSeconds = round(timeToPlaybackEnd).toInt() + 3
                        binding.progressIndicator.max = remainingSeconds

                        startCountdown()
                    }
                } else {
                    if (isVisible) {
                        hide()
                    }
                }
            }
        }
    }
}
