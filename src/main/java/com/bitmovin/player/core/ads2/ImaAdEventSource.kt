package com.bitmovin.player.core.ads2

import au.m0
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * Per-ad-item streams of the IMA ad events and ad error events.
 */
internal interface ImaAdEventSource {
    val adEvents: m0<AdEvent>
    val adErrorEvents: m0<AdErrorEvent>
}
