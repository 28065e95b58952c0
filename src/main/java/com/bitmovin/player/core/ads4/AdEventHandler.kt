package com.bitmovin.player.core.ads4

import com.bitmovin.player.core.ads.AdQuartile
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
     * Returns the currently playing ad for event reporting.
     *
     * @return The current ad, or null if none is playing
     */
    fun getCurrentAd(): TrackedAd?

    /**
     * Reports a quartile for the currently playing ad
     *
     * @param quartile
     */
    fun reportQuartile(quartile: AdQuartile)

    /**
     * Reset a quartile for the currently playing ad
     *
     * @param quartile
     */
    fun resetQuartile(quartile: AdQuartile)
}

/**
 * The name under which the ad players refer to [AdEventHandler].
 */
internal typealias AdEventConsumer = AdEventHandler
