/*
 * On each time-changed event, passes the current time and duration to every ad player listener. It
 * then fires each quartile callback once, when the playback fraction first reaches that quartile's
 * percentage. Falling back below a quartile clears its flag, so it can fire again.
 */
package com.bitmovin.player.core.player

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.advertising.AdPlayerListener

internal class AdQuartileTracker(
    private val getVideoAdPlayerCallbacks: () -> Iterable<AdPlayerListener>,
    private val getCurrentTime: () -> Double,
    private val getDuration: () -> Double,
) : EventListener<PlayerEvent.TimeChanged> {

    private val quartilesReached = mutableMapOf(
        AdQuartile.FirstQuartile to false,
        AdQuartile.MidPoint to false,
        AdQuartile.ThirdQuartile to false
    )

    @Synchronized
    override fun onEvent(event: PlayerEvent.TimeChanged) {
        getVideoAdPlayerCallbacks().forEach {
            it.onTimeChanged(getCurrentTime(), getDuration())
        }

        val duration = getDuration()
        // With a zero duration the ratio would be infinite or NaN, so quartile checks wait until
        // the duration is nonzero.
        if (duration == 0.0) {
            return
        }

        // With duration 30 and time 16, the ratio is about 0.53. Any quartile whose percentage is
        // at or below that fires if it is still unflagged.
        quartilesReached.keys.forEach { quartile ->
            if (event.time / duration < quartile.percentage) {
                quartilesReached[quartile] = false
            } else if (quartilesReached[quartile] != true) {
                quartilesReached[quartile] = true
                notifyQuartile(quartile)
            }
        }
    }

    private fun notifyQuartile(quartile: AdQuartile) {
        getVideoAdPlayerCallbacks().forEach { it.onQuartile(quartile) }
    }
}
