/*
 * Stops the countdown but keeps the overlay and remainingSeconds, so the next Playing event
 * resumes the count.
 */
package com.brideria.nesnplayer.ui.main.media

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener

class PausedListener<E: Event>(private val controller: NextVideoToastController): EventListener<E> {
    override fun onEvent(event: E) {
        with (controller) {
            countdownJob?.let {
                countdownJob = null
                it.cancel()
            }
        }
    }
}
