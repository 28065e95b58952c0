/*
 * Turns one parsed WebVTT cue set into a Thumbnail, or null when the first cue has no text. The
 * cue text is split at the first '#' into an image reference and an optional coordinate list. The
 * cue timing becomes start and end seconds. A relative image reference is resolved against the
 * directory of the track URL.
 */
package com.bitmovin.player.core.servicefactory

import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media.TimeUnitUtils
import com.bitmovin.player.core.media.toUri
import java.util.Locale
import androidx.media3.common.util.UriUtil
import androidx.media3.extractor.text.CuesWithTiming

internal object ThumbnailCueConverter {
    fun toThumbnail(cue: CuesWithTiming, trackUri: String): Thumbnail? {
        return buildThumbnail(cue, trackUri)
    }

    private fun buildThumbnail(cueSet: CuesWithTiming, trackUri: String): Thumbnail? {
        // Only the first cue of the set is read.
        val cue = cueSet.cues.first()
        val thumbnailText = cue.text

        if (thumbnailText.isNullOrBlank()) {
            return null
        }

        val thumbnailTextString = thumbnailText.toString()

        // Padded so that a text without "#" still yields two parts
        val (imageUri, coordinatesString) = thumbnailTextString.split("#", limit = 2) + listOf("")

        // -1 stays for any coordinate that is missing or not an integer.
        var left = -1
        var top = -1
        var width = -1
        var height = -1

        if (coordinatesString.contains("=")) {
            val (dimensionChars, dimensionValues) = coordinatesString.split("=", limit = 2)
            val charArr = dimensionChars.lowercase(Locale.getDefault()).toCharArray()
            val items = dimensionValues.split(",")
            // Letters pair with values by position, and zip stops at the shorter list. So
            // 'xywh=10,20,30,40' sets left 10, top 20, width 30 and height 40, while 'xy=5' sets
            // only left. Unknown letters are ignored.
            val parsedValues = charArr.zip(items)

            for ((dimensionChar, value) in parsedValues) {
                val parsedValue = value.toIntOrNull()

                if (parsedValue != null) {
                    when (dimensionChar) {
                        'x' -> left = parsedValue
                        'y' -> top = parsedValue
                        'w' -> width = parsedValue
                        'h' -> height = parsedValue
                    }
                }
            }
        }

        val start = TimeUnitUtils.usToSeconds(cueSet.startTimeUs)
        val end = TimeUnitUtils.usToSeconds(cueSet.endTimeUs)

        val rawImageUri = imageUri.toUri()
        // Drops the last path segment, e.g. 'a/b/thumbs.vtt' becomes 'a/b'.
        val rawTrackUri = trackUri.substringBeforeLast("/").toUri()
        val urlUri = resolveUri(rawUri = rawImageUri, baseUri = rawTrackUri)

        return Thumbnail(
            start,
            end,
            left,
            top,
            width,
            height,
            urlUri,
            thumbnailTextString,
        )
    }

    private fun resolveUri(rawUri: Uri, baseUri: Uri): Uri {
        return when {
            // A URI without a scheme is resolved under the base plus a trailing slash, so
            // 'sprite.jpg' against 'a/b' gives 'a/b/sprite.jpg'.
            !rawUri.isAbsolute -> UriUtil.resolveToUri("$baseUri/", rawUri.toString())
            else -> rawUri
        }
    }
}
