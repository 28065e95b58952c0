/*
 * Turns ad lifecycle callbacks into PlayerEvents on the emitter, keeping the current break and ad
 * in activeAdBreak. onAdBreakStarted sets the break, and onAdStarted attaches the ad together with
 * a quartile listener registered on the PlayerWrapper. releaseCurrentAdBreak unregisters that
 * listener and drops the ad but keeps the break. When no break is active, the lifecycle callbacks
 * return without emitting, but onError and onWarning always emit.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.advertising.AdPlayerListener
import com.bitmovin.player.core.advertising.format
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.player.PlayerWrapper

internal class AdEventForwarder(
    private val emitter: PlayerEventEmitter,
    private val adPlayer: PlayerWrapper,
) : AdListener {

    /**
     * Holds the current break and its AdItem, plus the ad being played and its quartile callback
     * once onAdStarted runs; null before any break and after onAdsCompleted.
     */
    private var activeAdBreak: AdState? = null

    override fun onAdFinished() {
        val adHolder = activeAdBreak?.adHolder ?: return

        emitter.emit(PlayerEvent.AdSkipped(adHolder.ad))
    }

    override fun onAdBreakFinished() {
        val adHolder = activeAdBreak?.adHolder ?: return

        emitter.emit(PlayerEvent.AdFinished(adHolder.ad))

        // Clears only the ad; the break stays, so a following onAdStarted in the same break still
        // finds it.
        releaseCurrentAdBreak()
    }

    override fun onAdsCompleted() {
        val adBreakState = activeAdBreak ?: return

        emitter.emit(
            PlayerEvent.AdBreakFinished(adBreakState.adBreak),
        )

        releaseCurrentAdBreak()
        // Releasing first unregisters the quartile callback; nulling the field before that would
        // lose the holder and leave the callback registered on the wrapper.
        activeAdBreak = null
    }

    override fun onAdBreakStarted(
        adBreak: AdBreak,
        adItem: AdItem,
    ) {
        // A new break replaces any earlier one, and the earlier ad's callback is unregistered
        // first so it cannot keep emitting quartiles.
        if (activeAdBreak?.adHolder != null) {
            releaseCurrentAdBreak()
        }

        activeAdBreak = AdState(adBreak, adItem)
        emitter.emit(PlayerEvent.AdBreakStarted(adBreak))
    }

    override fun onAdStarted(
        ad: Ad,
        mainContentTime: Double,
        adDuration: Double,
        skipOffset: Double?,
    ) {
        val adState = activeAdBreak ?: return

        // A second ad in the same break has the first ad's callback removed before a new one is
        // added, so the wrapper holds at most one callback from this forwarder.
        if (adState.hasAd()) {
            releaseCurrentAdBreak()
        }

        val callback = object : AdPlayerListener {
            override fun onQuartile(quartile: AdQuartile) {
                emitQuartile(quartile)
            }
        }

        adPlayer.addVideoAdPlayerCallback(callback)
        activeAdBreak = adState.attachAd(ad, callback)

        // indexInQueue follows List.indexOf and is -1 if the ad is not in the break's list.
        // skipOffset falls back to the duration, so a 30-second ad without an offset reports 30.0.
        emitter.emit(
            PlayerEvent.AdStarted(
                clientType = adState.adItem.format(),
                clickThroughUrl = ad.clickThroughUrl,
                indexInQueue = adState.adBreak.ads.indexOf(ad),
                duration = adDuration,
                timeOffset = mainContentTime,
                position = adState.adItem.position,
                skipOffset = skipOffset ?: adDuration,
                ad = ad,
            ),
        )
    }

    private fun emitQuartile(quartile: AdQuartile) {
        // hasAd is called on the nullable field, so quartiles arriving after a release or with no
        // break are dropped.
        if (!activeAdBreak.hasAd()) return

        emitter.emit(PlayerEvent.AdQuartile(quartile))
    }

    /**
     * The error is emitted even with no active break, with null adItem and adConfig; afterwards
     * only the ad is released and the break stays.
     */
    override fun onError(error: ErrorEvent) {
        emitter.emit(
            PlayerEvent.AdError(
                adItem = activeAdBreak?.adItem,
                code = error.code.value,
                message = error.message,
                adConfig = activeAdBreak?.adBreak,
            ),
        )

        if (activeAdBreak?.adHolder != null) {
            releaseCurrentAdBreak()
        }
    }

    override fun onWarning(
        message: String,
        warningCode: PlayerWarningCode,
    ) {
        emitter.emit(
            PlayerEvent.Warning(
                code = warningCode,
                message = message,
            ),
        )
    }

    private fun releaseCurrentAdBreak() {
        activeAdBreak?.adHolder?.let {
            adPlayer.removeVideoAdPlayerCallback(it.videoAdPlayerCallback)
        }

        activeAdBreak = activeAdBreak?.withoutAdHolder()
    }
}
