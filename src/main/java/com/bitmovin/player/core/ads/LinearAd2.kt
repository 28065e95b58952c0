package com.bitmovin.player.core.ads

/**
 * A linear ad that carries its tracking pixels.
 */
internal interface LinearAd2 : com.bitmovin.player.api.advertising.LinearAd, TrackedAd

/**
 * The name under which the ad players and trackers refer to [LinearAd2].
 */
internal typealias LinearAd = LinearAd2
