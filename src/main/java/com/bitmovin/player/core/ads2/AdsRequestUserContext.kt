package com.bitmovin.player.core.ads2

import com.bitmovin.player.core.advertising.ScheduledAdItem

/**
 * Travels with an IMA ads request, so the loaded manager can be matched to its scheduled item and
 * the load time measured.
 */
internal class AdsRequestUserContext(
    val scheduledAdItem: ScheduledAdItem,
    val timestamp: Long = System.currentTimeMillis(),
)
