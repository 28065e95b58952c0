/*
 * getAd returns null when there is no ad to report.
 */
package com.bitmovin.player.ui.web.bridge

import com.bitmovin.player.api.advertising.Ad

/**
 * Knows the ad that is playing, for calls from the web UI; dispose stops the tracking.
 */
internal interface AdProvider {
    fun getAd(): Ad?

    fun dispose()
}
