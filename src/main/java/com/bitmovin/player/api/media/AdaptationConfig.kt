/*
 * Holds the adaptation settings a player is given; every field is a var with a default, so a
 * config can be built empty and then changed field by field.
 */
package com.bitmovin.player.api.media

import com.bitmovin.player.api.media.video.quality.VideoAdaptation

/**
 * How the player adapts the quality: the first bandwidth estimate in bits per second, the highest
 * video bitrate it may choose, whether it may stall to keep a quality, whether it loads media
 * before playback starts, and an optional hook that picks the video quality.
 */
data class AdaptationConfig(
    var initialBandwidthEstimateOverride: Long? = null,
    var maxSelectableVideoBitrate: Int = DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE,
    var isRebufferingAllowed: Boolean = true,
    var preload: Boolean = DEFAULT_PRELOAD,
    var videoAdaptation: VideoAdaptation? = null,
) {
    companion object {
        /**
         * Int.MAX_VALUE is the largest Int, so by default no Int bitrate lies above this limit.
         */
        const val DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE = Int.MAX_VALUE
        const val DEFAULT_PRELOAD = true
    }
}
