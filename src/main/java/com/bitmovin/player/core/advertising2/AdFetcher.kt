/*
 * Supplies the next LinearAd2 through a suspending call that may return null.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.core.ads.LinearAd2

internal interface AdFetcher {
    suspend fun next(): LinearAd2?
}
