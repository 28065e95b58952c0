package com.bitmovin.player.core.advertising2

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.ads.LinearAd2

internal interface AdPlayer: Disposable {
    /**
     * The callback receives the single outcome of playing this ad.
     */
    fun playAd(ad: LinearAd2, callback: (PlaybackResult) -> Unit)
    fun pause()
    fun resume()
    fun skip()
}

/**
 * The name under which the ad break player refers to [AdPlayer].
 */
internal typealias AdPlaybackHandler = AdPlayer
