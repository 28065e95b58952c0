/*
 * Helpers for the DASH thumbnail lookup: reading a representation's tile grid from its essential
 * properties, and checking whether a time falls inside a period.
 */
package com.bitmovin.player.core.di.wiring

import com.bitmovin.player.core.media.TimeUnitUtils
import com.bitmovin.player.core.thumbnail2.parseResolutionParts
import androidx.media3.exoplayer.dash.manifest.Representation

private val thumbnailTileSchemes = listOf(
    "http://dashif.org/thumbnail_tile",
    "http://dashif.org/guidelines/thumbnail_tile",
)

internal fun Representation.getTileGrid(): Pair<Int, Int> =
    parseTileGrid()

/**
 * Columns come from the first parsed part and rows from the last. Without a matching property the
 * grid is 1x1, so the whole image is one tile.
 */
private fun Representation.parseTileGrid(): Pair<Int, Int> {
    // Find the first property that is a thumbnail tile scheme
    val tileGridSchema = essentialProperties.find {
        it.schemeIdUri in thumbnailTileSchemes
    }

    // Parse the tile grid resolution
    val tileGrid = tileGridSchema?.value?.parseResolutionParts()
    val thumbnailTileColumns = tileGrid?.first()?.toInt() ?: 1
    val thumbnailTileRows = tileGrid?.last()?.toInt() ?: 1

    return Pair(thumbnailTileColumns, thumbnailTileRows)
}

internal fun isWithinPeriod(time: Double, periodOffset: Double, periodDuration: Long): Boolean =
    checkWithinPeriod(time, periodOffset, periodDuration)

/**
 * Both bounds are inclusive, and an unset duration removes the upper bound.
 */
private fun checkWithinPeriod(time: Double, periodStartTime: Double, periodDuration: Long): Boolean {
    // -9223372036854775807L marks an unset duration
    return time >= periodStartTime &&
        (
            periodDuration == -9223372036854775807L ||
                time <= TimeUnitUtils.usToSeconds(periodDuration) + periodStartTime
            )
}
