/*
 * True only for a non-null manager whose cue point list exists and is empty; a null manager or
 * null list gives false.
 */
package com.bitmovin.player.core.ads2

import com.google.ads.interactivemedia.v3.api.AdsManager

internal fun AdsManager?.isVastAd(): Boolean {
    val adCuePoints = this?.adCuePoints
    return adCuePoints?.size == 0
}
