/*
 * Emits player ad events for one ad break at a time around a single ad player. startAdBreak emits
 * AdBreakStarted and then AdStarted, and opens the break. Quartile callbacks are forwarded only
 * while the break is open. finishAdBreak emits AdFinished and then AdBreakFinished, and closes the
 * break. All three methods are synchronized on the instance, so the flag and the event order stay
 * consistent across threads.
 */
package com.bitmovin.player.core.ads3

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.advertising.AdPlayerListener
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.time.LiveTimeSource

internal class AdPlayerEventListener(
    private val adPlayer: Player,
    private val eventEmitter: PlayerEventEmitter,
    private val timeService: LiveTimeSource
) : AdPlayerListener {

    /**
     * A finish call without a prior start emits nothing, and neither does a repeated finish.
     */
    private var adBreakActive = false

    @Synchronized
    fun startAdBreak(scheduledAdItem: ScheduledAdItem) {
        val duration = timeService.duration
        val position = scheduledAdItem.adItem.position
        eventEmitter.emit(PlayerEvent.AdBreakStarted(scheduledAdItem.adBreak))
        eventEmitter.emit(
            PlayerEvent.AdStarted(
                AdSourceType.Progressive,
                scheduledAdItem.currentAd?.clickThroughUrl,
                0,
                adPlayer.duration,
                scheduledAdItem.resolveDuration(duration),
                position,
                0.0,
                scheduledAdItem.currentAd
            )
        )
        // The flag is set after both start events and under the lock, so no quartile can be
        // emitted before AdStarted.
        adBreakActive = true
    }

    @Synchronized
    override fun onQuartile(quartile: AdQuartile) {
        // The parent is notified even when no break is open.
        super.onQuartile(quartile)
        if (!adBreakActive) {
            return
        }

        eventEmitter.emit(PlayerEvent.AdQuartile(quartile))
    }

    @Synchronized
    fun finishAdBreak(scheduledAdItem: ScheduledAdItem) {
        if (!adBreakActive) {
            return
        }

        eventEmitter.emit(PlayerEvent.AdFinished(scheduledAdItem.currentAd))
        eventEmitter.emit(PlayerEvent.AdBreakFinished(scheduledAdItem.adBreak))
        adBreakActive = false
    }
}
