/*
 * Finds how well the renderers support one track of a group.
 */
package com.bitmovin.player.core.factory

import androidx.annotation.OptIn
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo

@OptIn(UnstableApi::class)
internal fun MappedTrackInfo.getTrackFormatSupport(
    trackGroup: TrackGroup,
    trackIndex: Int,
): FormatSupport {
    // Renderers are scanned in index order, and the first one of the group's type that lists the
    // group gives the answer.
    for (rendererIndex in 0 until rendererCount) {
        if (getRendererType(rendererIndex) == trackGroup.type) {
            val trackGroupIndex =
                getTrackGroups(rendererIndex).indexOf(trackGroup)
            if (trackGroupIndex != -1) {
                val formatSupport = getTrackSupport(rendererIndex, trackGroupIndex, trackIndex)
                return FormatSupport(formatSupport)
            }
        }
    }

    // When no renderer holds the group, the level is 0.
    return FormatSupport(0)
}
