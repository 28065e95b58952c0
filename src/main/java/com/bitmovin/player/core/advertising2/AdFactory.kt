/*
 * Builds one LinearAd2 from an AdBundle; implementations decide the mapping.
 */
package com.bitmovin.player.core.advertising2

import ads.AdBundle
import com.bitmovin.player.core.ads.LinearAd2

internal interface AdFactory {
    fun createAd(adBundle: AdBundle): LinearAd2
}
