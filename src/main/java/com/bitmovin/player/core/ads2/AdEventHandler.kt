package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.google.ads.interactivemedia.v3.api.AdEvent
import org.slf4j.LoggerFactory

private val logger by lazy { LoggerFactory.getLogger(ImaAdPlayer::class.java) }

/**
 * Duplicates are skipped, so repeated events for the same ad leave the break's list unchanged.
 */
private fun addAdToBreak(adBreak: AdBreak, ad: Ad) {
    // Add ad to break if it is not already there
    if (!adBreak.ads.contains(ad)) {
        try {
            (adBreak.ads as MutableList<Ad>).add(ad)
        } catch (e: Exception) {
            // The list of ads may not be mutable, so the exception is ignored.
        }
    }
}

internal fun ScheduledAdItem.handleAdEvent(
    adEvent: AdEvent,
    onWarning: (String) -> Unit,
) {
    val ad = fromImaAd(adEvent.ad, sourceConfig, onWarning)

    // The ad is still made current when the item has no break; only the break's list is skipped.
    adBreak?.also {
        addAdToBreak(it, ad)
    }
    currentAd = ad
}
