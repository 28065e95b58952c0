/*
 * Any seek dismisses the toast and zeroes the countdown, without notifying the listener.
 */
package com.brideria.nesnplayer.ui.main.media

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener

class SeekListener<E: Event>(private val controller: NextVideoToastController): EventListener<E> {
    override fun onEvent(event: E) {
        controller.hide()
    }
}
