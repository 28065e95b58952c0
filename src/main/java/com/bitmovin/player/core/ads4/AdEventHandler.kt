package com.bitmovin.player.core.ads4

import com.bitmovin.player.core.ads.LinearAd
import com.bitmovin.player.core.ads.TrackedAd

/**
 * Interface for components that can report ad events to the ad system.
 */
internal interface AdEventHandler {
    /**
     * Reports an ad event to the ad system.
     *
     * @param adEvent The event to report
     */
    fun reportEvent(adEvent: AdEvent2)

    /**
     * The currently playing ad for event reporting, or null if none is playing.
     */
    val currentAd: TrackedAd?

    /**
     * Starts tracking the quartiles of the given ad, which becomes the current ad
     *
     * @param ad
     */
    fun reportQuartile(ad: LinearAd)

    /**
     * Stops tracking the quartiles of the given ad
     *
     * @param ad
     */
    fun resetQuartile(ad: LinearAd)
}

/**
 * The name under which the ad players refer to [AdEventHandler].
 */
internal typealias AdEventConsumer = AdEventHandler
