package com.bitmovin.player.core.videoquality

import androidx.media3.common.u_2
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.factory.FormatSupport

internal interface VideoQualityMapper {

    /**
     * The formatSupport function takes an Int argument and returns the FormatSupport for it.
     */
    fun mapToVideoQualities(
        tracks: u_2,
        formatSupport: (Int) -> FormatSupport,
    ): List<VideoQuality>
}
