/*
 * A do-nothing singleton listener: processEvent returns at once for every event.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener

internal object NoOpEventListener20 : EventListener {
    override fun processEvent(event: Event) {
        // no op
    }
}
