/*
 * Ad is the common shape. LinearAd adds timing and a UI request, OverlayAd adds nothing, and
 * AdData describes the media file behind data.
 */
package com.bitmovin.player.api.advertising

/**
 * An ad: its size, media file, click-through URL and the data its ad server gave for it.
 */
interface Ad {
    val isLinear: Boolean
    val width: Int
    val height: Int
    /**
     * id, mediaFileUrl, clickThroughUrl and data are all nullable, so callers must handle ads that
     * lack any of them.
     */
    val id: String?
    val mediaFileUrl: String?
    val clickThroughUrl: String?
    val data: AdData?

    /**
     * Tells the player that the application opened [clickThroughUrl].
     */
    fun clickThroughUrlOpened()
}

/**
 * An ad that interrupts the main content; [duration] and [skippableAfter] in seconds.
 */
interface LinearAd : Ad {
    val duration: Double
    val skippableAfter: Double?
    val uiConfig: LinearAdUiConfig?
}

/**
 * An ad shown over the main content while it plays.
 */
interface OverlayAd : Ad

/**
 * Whether a linear ad wants the player's user interface while it plays.
 */
data class LinearAdUiConfig(val requestsUi: Boolean)

/**
 * What the ad server told of an ad's media file.
 */
interface AdData {
    /**
     * Every field is nullable, because the ad server may leave any of them out.
     */
    val mimeType: String?
    val bitrate: Int?
    val minBitrate: Int?
    val maxBitrate: Int?
}
