/*
 * Declares how one thumbnail is produced from a time plus tile and segment data.
 */
package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.api.media.thumbnail.Thumbnail

internal interface TileThumbnailResolver {
    fun resolveThumbnail(
        time: Double,
        tileData: ThumbnailTileData,
        segmentData: ThumbnailSegmentData,
    ): Thumbnail
}
