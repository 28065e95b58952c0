/*
 * Logs a fixed ad-paused debug line for every event delivered, without reading the event.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.util.Log
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener

internal object AdPausedListener : EventListener {
    override fun processEvent(event: Event) {
        Log.d("mytag", "AD_PAUSED is called")
    }
}
