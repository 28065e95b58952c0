package com.bitmovin.player.core.ads2

import com.google.ads.interactivemedia.v3.api.AdsLoader

/**
 * Checks whether IMA ad-related SDK classes are resolvable at runtime.
 */
internal fun isImaAvailable(): Boolean {
    // Referencing the class forces it to load, so a missing IMA dependency surfaces as a caught
    // failure instead of a crash later.
    return runCatching { AdsLoader::class.java }.isSuccess
}
