/*
 * Maps one media3 track group to audio qualities, asking the caller for each track's format
 * support by index.
 */
package com.bitmovin.player.core.audio2

import androidx.media3.common.TrackGroup

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.factory.FormatSupport

internal interface AudioQualityMapper {
    fun getAudioQualities(trackGroup: TrackGroup, getFormatSupport: (trackIndex: Int) -> FormatSupport): List<AudioQuality>
}
