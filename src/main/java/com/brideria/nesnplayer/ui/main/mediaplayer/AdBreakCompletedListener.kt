/*
 * Writes one fixed debug log line each time the event emitter passes this singleton any event.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.util.Log
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener

internal object AdBreakCompletedListener : EventListener {
    override fun processEvent(event: Event) {
        Log.d("mytag", "AD_BREAK_COMPLETED is called")
    }
}
