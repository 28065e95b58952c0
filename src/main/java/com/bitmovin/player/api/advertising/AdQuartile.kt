/*
 * Example: the MidPoint of a 30-second ad falls at 0.5 × 30 = 15 seconds.
 */
package com.bitmovin.player.api.advertising

/** The quartiles of an ad, each at its [percentage] (a fraction) of the ad's duration. */
enum class AdQuartile(val percentage: Double) {
    FirstQuartile(0.25),
    MidPoint(0.5),
    ThirdQuartile(0.75),
}
