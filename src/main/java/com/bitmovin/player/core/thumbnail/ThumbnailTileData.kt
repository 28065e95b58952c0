/*
 * Immutable thumbnail tile layout: a resolution plus horizontal and vertical tile counts.
 */
package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.core.media.Resolution

internal data class ThumbnailTileData(
    val resolution: Resolution,
    val numberHorizontalTiles: Int,
    val numberVerticalTiles: Int,
)
