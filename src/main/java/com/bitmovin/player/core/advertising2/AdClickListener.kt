/*
 * A single callback through which a click on a tracked ad is reported.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.core.ads.TrackedAd

/**
 * Told when the user clicks an ad, so that the click can be tracked and reported.
 */
internal interface AdClickListener {
    fun onAdClicked(ad: TrackedAd)
}
