/*
 * Decides whether a track passes the audio or video media filter in the player config. The format
 * support level is either looked up from mapped track info or passed in directly.
 */
package com.bitmovin.player.core.factory

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.util.includes
import com.bitmovin.player.core.util.isTrickPlay

@OptIn(UnstableApi::class)
internal fun isTrackAllowed(
    configService: ConfigService,
    mappedTrackInfo: MappedTrackInfo,
    trackGroup: TrackGroup,
    trackIndex: Int,
): Boolean {
    // The level is 0 when no renderer of the group's type holds this group.
    val formatSupport = mappedTrackInfo.getTrackFormatSupport(trackGroup, trackIndex).level

    return isFormatAllowedByFilter(configService, trackGroup, trackIndex, formatSupport)
}

@OptIn(UnstableApi::class)
internal fun isFormatAllowed(
    configService: ConfigService,
    trackGroup: TrackGroup,
    trackIndex: Int,
    formatSupport: Int,
): Boolean {
    return isFormatAllowedByFilter(configService, trackGroup, trackIndex, formatSupport)
}

@OptIn(UnstableApi::class)
private fun isFormatAllowedByFilter(
    configService: ConfigService,
    trackGroup: TrackGroup,
    trackIndex: Int,
    formatSupport: Int,
): Boolean {
    val format = trackGroup.getFormat(trackIndex)
    // Trick-play formats pass regardless of any filter.
    if (format.isTrickPlay) {
        return true
    }

    val mediaFilter =
        when (trackGroup.type) {
            C.TRACK_TYPE_AUDIO -> configService.playerConfig.playbackConfig.audioFilter
            C.TRACK_TYPE_VIDEO -> configService.playerConfig.playbackConfig.videoFilter
            else -> MediaFilter.None
        }
    // A track is allowed only when the filter's includes check is false for this support level.
    return !mediaFilter.includes(formatSupport)
}
