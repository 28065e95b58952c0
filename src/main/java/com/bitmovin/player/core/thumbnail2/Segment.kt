/*
 * One playlist entry in seconds; a gap yields no thumbnails, and a non-null tile splits the image
 * into cells.
 */
package com.bitmovin.player.core.thumbnail2

internal data class Segment(
    val startTime: Double,
    val duration: Double,
    val isGap: Boolean,
    val uri: String,
    val tile: ImageTile?,
)
