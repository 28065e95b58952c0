/*
 * Ad contract extended with the tracking events to fire for it.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.core.ads4.TrackingEvent

internal interface TrackedAd : Ad {
    val trackingPixel: List<TrackingEvent>
}
