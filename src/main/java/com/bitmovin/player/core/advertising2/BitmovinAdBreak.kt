/*
 * Ad break record implementing InternalAdBreak that also holds an AdFetcher; as a data class, its
 * equality and copies include that fetcher.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.core.ads.InternalAdBreak
import com.bitmovin.player.core.ads.LinearAd2

internal data class BitmovinAdBreak(
    override val id: String,
    override val scheduleTime: Double,
    override val replaceContentDuration: Double?,
    override val ads: List<LinearAd2>,
    val adBuffet: AdFetcher
) : InternalAdBreak
