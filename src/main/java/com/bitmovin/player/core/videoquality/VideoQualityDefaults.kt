/*
 * Defines the auto placeholder quality, with -1 numeric fields and no codec, and exposes it also
 * as defaultQuality; implementers must provide dispose.
 */
package com.bitmovin.player.core.videoquality

import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.base.internal.Disposable

internal interface VideoQualityDefaults : Disposable {
    companion object {
        @JvmField
        val autoQuality = VideoQuality(
            id = "auto",
            label = "auto",
            bitrate = -1,
            codec = null,
            frameRate = -1f,
            width = -1,
            height = -1,
        )

        @JvmField
        val defaultQuality = autoQuality
    }
}
