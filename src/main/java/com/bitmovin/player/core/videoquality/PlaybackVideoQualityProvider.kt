package com.bitmovin.player.core.videoquality

import com.bitmovin.player.api.media.video.quality.VideoQuality

/**
 * Provides access to the currently playing video quality.
 */
internal interface PlaybackVideoQualityProvider : VideoQualityDefaults {

    /**
     * The [VideoQuality] of the currently playing video.
     */
    val playbackVideoData: VideoQuality?
}
