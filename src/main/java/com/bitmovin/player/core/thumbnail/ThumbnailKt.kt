/*
 * Looks up the thumbnail covering a playback time by binary search over a track's thumbnails,
 * which must be sorted by start. Also picks the thumbnail track closest to a wanted resolution.
 */
package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media.Resolution
import com.bitmovin.player.core.media.manhattanDistance

internal fun ThumbnailTrack?.getThumbnailAt(time: Double): Thumbnail? {
    return findThumbnailAt(time)
}

private fun ThumbnailTrack?.findThumbnailAt(time: Double): Thumbnail? {
    val thumbnails = this?.thumbnails ?: return null
    return thumbnails.binarySearch {
        when {
            // Ranges are closed at both ends, so a time equal to one thumbnail's end and the next
            // thumbnail's start matches both.
            it.start <= time && it.end >= time -> 0
            it.start > time -> 1
            else -> -1
        }
    }.takeIf { it >= 0 }?.pickThumbnail(thumbnails, time)
}

private fun Int.pickThumbnail(thumbnails: List<Thumbnail>, time: Double): Thumbnail {
    // Example: with thumbnails 0–10 and 10–20 and time 10, a search landing on index 1 returns
    // index 0, because index 0 also covers 10.
    if (this > 0 && thumbnails[this - 1].end >= time) {
        return thumbnails[this - 1]
    }
    return thumbnails[this]
}

internal fun List<ThumbnailTrack>.getTrackForResolution(resolution: Resolution): ThumbnailTrack {
    return selectTrack(resolution)
}

/**
 * Selects the adaptive track whose resolution is closest (Manhattan distance) to the given one,
 * otherwise returns the first track.
 */
private fun List<ThumbnailTrack>.selectTrack(
    resolution: Resolution
): ThumbnailTrack {
    return filterIsInstance<ThumbnailTrack.AdaptiveThumbnailTrack>()
        .minByOrNull { it.resolution.manhattanDistance(resolution) } ?: first()
}
