/*
 * Logs a fixed ad-resumed debug line under mytag for each event, ignoring the event's contents.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.util.Log
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener

internal object AdResumedListener :
    EventListener {
    override fun processEvent(event: Event) {
        Log.d("mytag", "AD_RESUMED is called")
    }
}
