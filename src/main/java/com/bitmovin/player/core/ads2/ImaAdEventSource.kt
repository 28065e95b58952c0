/*
 * Exposes one ad item's IMA ad events and error events as shared flows that several collectors can
 * read.
 */
package com.bitmovin.player.core.ads2

import kotlinx.coroutines.flow.SharedFlow
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

internal interface ImaAdEventSource {
    val adEvents: SharedFlow<AdEvent>
    val adErrorEvents: SharedFlow<AdErrorEvent>
}
