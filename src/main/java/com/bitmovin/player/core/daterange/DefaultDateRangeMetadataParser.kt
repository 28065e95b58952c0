/*
 * Turns a media playlist's EXT-X-DATERANGE tags into date range metadata. Tags are parsed one by
 * one with the tag parser, and the complete list then goes to the duration resolver so END-ON-NEXT
 * ranges can see their successors.
 */
package com.bitmovin.player.core.daterange

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

internal class DefaultDateRangeMetadataParser(
    private val dateRangeTagParser: DateRangeTagParser,
    private val dateRangeDurationResolver: DateRangeDurationResolver,
) : DateRangeMetadataParser {
    override fun parse(mediaPlaylist: HlsMediaPlaylist): DateRangeTranslationResult {
        val dateRangeTags = mediaPlaylist.dateRangeTags

        // A playlist with no date range tags passes even without EXT-X-PROGRAM-DATE-TIME and
        // yields an empty success.
        if (dateRangeTags.isNotEmpty() && !mediaPlaylist.hasProgramDateTime) {
            return DateRangeTranslationResult.Failure(
                "Date range metadata without \"EXT-X-PROGRAM-DATE-TIME\" is not supported.",
            )
        }

        val result = ArrayList<DateRangeMetadata>(dateRangeTags.size)
        for (tag in dateRangeTags) {
            // A single malformed tag fails the whole playlist, discarding ranges already parsed.
            when (val parsedDateRange = dateRangeTagParser.parse(tag)) {
                is DateRangeTagParseResult.Success -> result.add(parsedDateRange.result)
                is DateRangeTagParseResult.Failure -> return DateRangeTranslationResult.Failure(parsedDateRange.reason)
            }
        }

        return DateRangeTranslationResult.Success(dateRangeDurationResolver.resolveDurations(result))
    }
}
