/*
 * Immutable pairing of an ad break and its item, with an optional holder once an ad is attached.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdItem

internal data class AdState(
    val adBreak: AdBreak,
    val adItem: AdItem,
    val adHolder: AdHolder? = null
)
