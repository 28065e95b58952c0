/*
 * Formats each received error event into a debug message under the "bitmovin" tag via Android's
 * Log.
 */
package com.brideria.nesnplayer.ui.main.media

import android.util.Log
import com.bitmovin.player.api.event.PlayerEvent

/**
 * Logs Bitmovin player error events.
 */
object PlayerErrorLogger : (PlayerEvent.Error) -> kotlin.Unit {
    override fun invoke(errorEvent: PlayerEvent.Error) {
        Log.d("bitmovin", "error: $errorEvent")
    }
}
