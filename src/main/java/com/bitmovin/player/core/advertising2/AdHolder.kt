/*
 * Pairs an ad with an AdPlayerListener as one value with data-class equality.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.core.advertising.AdPlayerListener

internal data class AdHolder(
    val ad: Ad,
    val videoAdPlayerCallback: AdPlayerListener,
)
