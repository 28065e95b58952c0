/*
 * Builds and reports an event for the current ad, skipping when none.
 */
package com.bitmovin.player.core.ads4

import com.bitmovin.player.core.ads.TrackedAd

internal inline fun AdEventHandler.emitEvent(block: (TrackedAd) -> AdEvent2) {
    currentAd?.let { ad ->
        reportEvent(block(ad))
    }
}
