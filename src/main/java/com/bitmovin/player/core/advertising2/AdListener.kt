/*
 * Callback interface through which ad playback reports ad break and ad lifecycle transitions,
 * errors and warnings to a listener.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerWarningCode

interface AdListener {

    fun onAdBreakStarted(adBreak: AdBreak, adItem: AdItem)

    /**
     * skipOffset is nullable, so implementations must handle ads that carry no skip offset.
     */
    fun onAdStarted(ad: Ad, mainContentTime: Double, adDuration: Double, skipOffset: Double?)

    fun onAdBreakFinished()

    fun onAdFinished()

    fun onAdsCompleted()

    fun onError(error: ErrorEvent)

    fun onWarning(message: String, code: PlayerWarningCode)
}
