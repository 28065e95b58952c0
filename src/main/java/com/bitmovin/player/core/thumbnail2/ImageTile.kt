/*
 * Describes a tiled image: the size of each cell, its columns-by-rows grid, and the seconds each
 * cell covers.
 */
package com.bitmovin.player.core.thumbnail2

import com.bitmovin.player.core.media.Resolution

internal data class ImageTile(
    val resolution: Resolution,
    val layout: Pair<Int, Int>,
    val duration: Double,
)
