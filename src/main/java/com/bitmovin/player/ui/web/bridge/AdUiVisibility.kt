package com.bitmovin.player.ui.web.bridge

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.LinearAd

/**
 * Whether the player UI should be visible for the given ad.
 *
 * Only a [LinearAd] whose [LinearAd.uiConfig] requests UI shows it; any other ad returns `false`.
 */
internal fun shouldUiBeVisible(ad: Ad?): Boolean {
    // A null ad or a non-linear ad gives false, as does a linear ad with no uiConfig.
    return when (ad) {
        is LinearAd -> ad.uiConfig?.requestsUi == true
        else -> false
    }
}
