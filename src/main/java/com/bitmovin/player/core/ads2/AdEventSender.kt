/*
 * Turns ad playback notifications into player events while tracking three states: no break, inside
 * a break and inside an ad. tryStartAd emits an ad start early and counts it as pending, and the
 * later onAdStarted call uses up that count instead of emitting a second start. Finish and
 * quartile events go out only while the state is Ad. Every state change runs under the instance
 * lock.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.time.LiveTimeSource

internal open class AdEventSender(private val eventEmitter: PlayerEventEmitter, private val timeService: LiveTimeSource) {
    enum class AdState {
        None,
        AdBreak,
        Ad,
    }

    /**
     * Number of AdStarted events already sent by tryStartAd that later onAdStarted calls must
     * swallow.
     */
    private var pendingAdCount = 0
    private var state = AdState.None

    /**
     * Returns false while a break or an ad is active, so an early start can only open a new break.
     * Otherwise it emits AdBreakStarted and AdStarted and records one pending start.
     */
    fun tryStartAd(adDuration: Double, skipTimeOffset: Double, scheduledAdItem: ScheduledAdItem?): Boolean {
        synchronized(this) {
            if (state != AdState.None) {
                return false
            }

            pendingAdCount++
            emitAdStarted(adDuration, skipTimeOffset, scheduledAdItem)
            return true
        }
    }

    fun tryEmitAdFinished(scheduledAdItem: ScheduledAdItem?): Boolean {
        synchronized(this) {
            // This only acts after an early start, and emitAdFinished still drops the event unless
            // the state is Ad.
            if (pendingAdCount != 0) {
                emitAdFinished(scheduledAdItem)
                return true
            }

            return false
        }
    }

    fun tryEmitAdQuartile(quartile: AdQuartile): Boolean {
        synchronized(this) {
            if (pendingAdCount != 0) {
                emitAdQuartile(quartile)
                return true
            }
        }

        return false
    }

    @Synchronized
    fun emitAdBreakStarted(ab: AdBreak?) {
        state = AdState.AdBreak
        eventEmitter.emit(PlayerEvent.AdBreakStarted(ab))
    }

    @Synchronized
    fun emitAdBreakFinished(ab: AdBreak?) {
        // Stops AdBreakFinished from firing twice, or from firing when no break was opened.
        if (state == AdState.None) return
        state = AdState.None

        eventEmitter.emit(PlayerEvent.AdBreakFinished(ab))
    }

    @Synchronized
    fun onAdStarted(adDuration: Double, skipTimeOffset: Double, source: ScheduledAdItem?) {
        // Example: tryStartAd raises the count to 1, so the first onAdStarted drops it to 0 and
        // emits nothing. A second onAdStarted then emits normally.
        if (pendingAdCount > 0) {
            pendingAdCount--
        } else {
            emitAdStarted(adDuration, skipTimeOffset, source)
        }
    }

    @Synchronized
    fun emitAdError(errorEvent: PlayerEvent.AdError) {
        // An error ends the current ad but keeps the break open, so a later emitAdBreakFinished
        // still fires.
        state = AdState.AdBreak
        eventEmitter.emit(errorEvent)
    }

    /**
     * Neither locked nor touching state, since a click does not change the ad phase.
     */
    fun emitAdClicked(clickThroughUrl: String?) {
        eventEmitter.emit(PlayerEvent.AdClicked(clickThroughUrl))
    }

    @Synchronized
    fun emitAdSkipped(scheduledAdItem: ScheduledAdItem?) {
        state = AdState.AdBreak
        eventEmitter.emit(PlayerEvent.AdSkipped(scheduledAdItem?.currentAd))
    }

    @Synchronized
    fun emitAdFinished(scheduledAdItem: ScheduledAdItem?) {
        // Only the first finish after a start emits; repeated calls return without an event.
        if (state != AdState.Ad) return
        state = AdState.AdBreak
        eventEmitter.emit(PlayerEvent.AdFinished(scheduledAdItem?.currentAd))
    }

    @Synchronized
    fun emitAdQuartile(quartile: AdQuartile) {
        if (state != AdState.Ad) return
        eventEmitter.emit(PlayerEvent.AdQuartile(quartile))
    }

    private fun emitAdStarted(adDuration: Double, skipTimeOffset: Double, scheduledAdItem: ScheduledAdItem?) {
        // Opening the break here lets a start arrive without a prior emitAdBreakStarted call. The
        // nested synchronized call is allowed because JVM monitors are re-entrant.
        if (state == AdState.None) {
            emitAdBreakStarted(scheduledAdItem?.adBreak)
        }
        state = AdState.Ad

        // With a null item the state still becomes Ad, but no AdStarted is sent.
        if (scheduledAdItem != null) {
            // A time-source duration of -1.0 is treated as missing, and 0.0 is passed to
            // resolveDuration instead.
            val mediaDuration = timeService.duration.takeIf { it != -1.0 }
            val resolvedDuration = scheduledAdItem.resolveDuration(mediaDuration ?: 0.0)

            eventEmitter.emit(
                PlayerEvent.AdStarted(
                    AdSourceType.Ima,
                    null,
                    0,
                    adDuration,
                    resolvedDuration,
                    scheduledAdItem.adItem.position,
                    skipTimeOffset,
                    scheduledAdItem.currentAd,
                )
            )
        }
    }
}
