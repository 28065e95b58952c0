/*
 * Maps a playback time to the sprite-sheet tile that covers it. The segment duration is split
 * evenly across all tiles, tiles are numbered row by row, and the tile's time span and pixel
 * rectangle are returned together with the segment URL.
 */
package com.bitmovin.player.core.thumbnail

import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail

/**
 * Resolves [Thumbnail]s from tiled thumbnail segments.
 */
internal class ComponentFactory : TileThumbnailResolver {

    override fun resolveThumbnail(
        time: Double,
        tileData: ThumbnailTileData,
        segmentData: ThumbnailSegmentData,
    ): Thumbnail {
        // Example: a 60 s segment with 5 columns and 4 rows gives 3 s per tile.
        val tileDuration = segmentData.duration / (tileData.numberVerticalTiles * tileData.numberHorizontalTiles)
        // With startTime 100 and time 110, offset is 3, since toInt truncates. Times outside the
        // segment are not clamped.
        val offset = ((time - segmentData.startTime) / tileDuration).toInt()

        val thumbnailStartTime = segmentData.startTime + offset * tileDuration
        val thumbnailEndTime = segmentData.startTime + (offset + 1) * tileDuration

        // Row-major layout: with 5 columns and 160x90 tiles, offset 7 gives x = 320 and y = 90.
        val x = (offset % tileData.numberHorizontalTiles) * tileData.resolution.width
        val y = (offset / tileData.numberHorizontalTiles) * tileData.resolution.height

        return Thumbnail(
            thumbnailStartTime,
            thumbnailEndTime,
            x,
            y,
            tileData.resolution.width,
            tileData.resolution.height,
            Uri.parse(segmentData.url),
            segmentData.url,
        )
    }
}
