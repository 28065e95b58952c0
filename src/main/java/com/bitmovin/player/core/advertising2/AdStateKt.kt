/*
 * Extension helpers that check for, attach and clear the ad holder on an AdState; each change
 * returns a new instance through copy and leaves the receiver unchanged.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.core.advertising.AdPlayerListener

/**
 * Works on a nullable receiver, so a null state counts as having no ad.
 */
internal fun AdState?.hasAd(): Boolean {
    return this.hasAdHolder()
}

private fun AdState?.hasAdHolder(): Boolean {
    return this?.adHolder != null
}

internal fun AdState.withoutAdHolder(): AdState {
    return this.clearAdHolder()
}

private fun AdState.clearAdHolder() = copy(adHolder = null)

internal fun AdState.attachAd(ad: Ad, videoAdPlayerCallback: AdPlayerListener): AdState {
    return this.withAdHolder(ad, videoAdPlayerCallback)
}

private fun AdState.withAdHolder(ad: Ad, videoAdPlayerCallback: AdPlayerListener): AdState {
    val adHolder = AdHolder(ad, videoAdPlayerCallback)
    return copy(adHolder = adHolder)
}
