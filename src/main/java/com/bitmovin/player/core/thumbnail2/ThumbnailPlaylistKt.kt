/*
 * Turns parsed thumbnail playlist data into Thumbnail objects and provides small helpers for
 * reading tag values. The tag helpers work on the text after the first colon. segmentThumbnails
 * resolves each segment's URI against a directory base from getDirectoryUri. It then emits either
 * one full-image thumbnail or, for tiled images, one thumbnail per grid cell through
 * tileThumbnails. Tag parsing failures surface as MissingAttributeException or
 * NumberFormatException, not as result objects.
 */
package com.bitmovin.player.core.thumbnail2

import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media.AttributesParser
import com.bitmovin.player.core.media.Resolution
import com.bitmovin.player.core.media.toUri

/**
 * "#EXTINF:9.5,title" keeps "#EXTINF:9.5", then "9.5", giving 9.5. Non-numeric text throws
 * NumberFormatException.
 */
internal fun parseDuration(durationValue: String): Double = durationValue
    .split(",")
    .first()
    .extractValue()
    .toDouble()

/**
 * "#EXT-X-PLAYLIST-TYPE:VOD" gives 1; any unrecognised value maps to 0 instead of failing.
 */
internal fun String.parsePlaylistType(): Int = this.mapPlaylistType()

// Playlist type codes: 1 = VOD, 2 = EVENT, 0 = unknown
private fun String.mapPlaylistType(): Int = when(this.extractValue()) {
    "VOD" -> 1
    "EVENT" -> 2
    else -> 0
}

internal fun AttributesParser.parseImageTile(imageTileTag: String): ImageTile = parseImageTileTag(imageTileTag)

private fun AttributesParser.parseImageTileTag(imageTileTag: String): ImageTile {
    val attributes = parseAttributes(imageTileTag.extractValue())

    val resolutionStr = attributes["RESOLUTION"] ?: throw MissingAttributeException("RESOLUTION")
    // An unparsable resolution is reported as a missing attribute too.
    val resolution = resolutionStr.parseResolution() ?: throw MissingAttributeException("RESOLUTION")

    val layoutStr = attributes["LAYOUT"] ?: throw MissingAttributeException("LAYOUT")
    val layoutParts = layoutStr.parseResolutionParts()
    // Only the first and last parts are used, so "5x2" gives (5, 2) and "5" gives (5, 5).
    val layoutWidth = layoutParts.first().toInt()
    val layoutHeight = layoutParts.last().toInt()
    val layout = Pair(layoutWidth, layoutHeight)

    val durationStr = attributes["DURATION"] ?: throw MissingAttributeException("DURATION")
    val duration = durationStr.toDouble()

    return ImageTile(resolution, layout, duration)
}

internal fun Uri.getDirectoryUri(): Uri {
    val uriStr = toString()
    val startIndex = uriStr.lastIndexOf("/")
    val baseUriStr = if (startIndex < 0) "" else uriStr.substring(0, startIndex + 1) // +1 to include the slash "/"

    return baseUriStr.toUri()
}

internal fun Uri.resolveRelativeUri(baseUri: Uri): Uri {
    if (isAbsolute) {
        return this
    }

    // The relative URI's path, query and fragment are put onto the base, replacing any query or
    // fragment the base already had.
    return baseUri
        .buildUpon()
        .appendEncodedPath(encodedPath)
        .encodedQuery(encodedQuery)
        .encodedFragment(encodedFragment)
        .build()
}

internal fun Segment.toThumbnails(resolution: Resolution, baseUri: Uri): List<Thumbnail> {
    return segmentThumbnails(resolution, baseUri)
}

private fun Segment.tileThumbnails(tile: ImageTile, thumbnailUri: Uri): List<Thumbnail> {
    val thumbnails = mutableListOf<Thumbnail>()
    var runTime = 0.0

    // Cells are visited row by row, left to right, and each covers tile.duration seconds from the
    // segment start. With a 160x90 cell, column 2 of row 1 sits at x 320, y 90.
    for (y in 0 until tile.layout.second) {
        for (x in 0 until tile.layout.first) {
            val thumbStart = startTime + runTime
            val thumbEnd = startTime + runTime + tile.duration
            val thumbX = tile.resolution.width * x
            val thumbY = tile.resolution.height * y
            val thumbWidth = tile.resolution.width
            val thumbHeight = tile.resolution.height

            val thumbnail = Thumbnail(
                thumbStart,
                thumbEnd,
                thumbX,
                thumbY,
                thumbWidth,
                thumbHeight,
                thumbnailUri,
                thumbnailUri.toString()
            )
            thumbnails.add(thumbnail)

            runTime += tile.duration
            // Stops once the cumulative time reaches the segment duration. A 5x2 grid of 2-second
            // cells in a 7-second segment yields four thumbnails, the last ending at 8 seconds. A
            // duration of zero or less still yields the first cell.
            if (runTime >= duration) {
                return thumbnails
            }
        }
    }

    return thumbnails
}

private fun Segment.segmentThumbnails(resolution: Resolution, baseUri: Uri): List<Thumbnail> {
    // Gap segments produce no thumbnails.
    if (isGap) {
        return listOf()
    }

    val uri = uri.toUri()
    val thumbnailUri = uri.resolveRelativeUri(baseUri)
    val thumbnails = mutableListOf<Thumbnail>()

    tile?.let {
        val tiles = tileThumbnails(it, thumbnailUri)
        thumbnails.addAll(tiles)
    } ?: run {
        // Without tiling, one thumbnail spans the whole segment and the whole image at the given
        // resolution.
        thumbnails.add(Thumbnail(
            startTime,
            startTime + duration,
            0,
            0,
            resolution.width,
            resolution.height,
            thumbnailUri,
            thumbnailUri.toString()
        ))
    }

    return thumbnails
}
