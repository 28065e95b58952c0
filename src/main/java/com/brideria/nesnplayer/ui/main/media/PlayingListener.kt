/*
 * Restarts the countdown whenever playback starts; nothing runs while remainingSeconds is zero.
 */
package com.brideria.nesnplayer.ui.main.media

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener

class PlayingListener<E: Event>(private val controller: NextVideoToastController): EventListener<E> {
    override fun onEvent(event: E) {
        controller.startCountdown()
    }
}
