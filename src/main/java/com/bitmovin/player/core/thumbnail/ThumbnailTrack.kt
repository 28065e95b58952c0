/*
 * Models a thumbnail track as a sealed type: an adaptive variant bound to a resolution, or a
 * single-quality variant without one.
 */
package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media.Resolution

internal sealed class ThumbnailTrack {
    abstract val thumbnails: List<Thumbnail>

    data class AdaptiveThumbnailTrack(
        override val thumbnails: List<Thumbnail>,
        val resolution: Resolution,
    ) : ThumbnailTrack()

    data class SingleQualityThumbnailTrack(
        override val thumbnails: List<Thumbnail>,
    ) : ThumbnailTrack()
}
