/*
 * Declares how a Media3 track group becomes a list of video qualities, given a per-Int
 * format-support lookup.
 */
package com.bitmovin.player.core.videoquality

import androidx.media3.common.TrackGroup
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.factory.FormatSupport

internal interface VideoQualityMapper {

    fun mapToVideoQualities(
        tracks: TrackGroup,
        formatSupport: (Int) -> FormatSupport,
    ): List<VideoQuality>
}
