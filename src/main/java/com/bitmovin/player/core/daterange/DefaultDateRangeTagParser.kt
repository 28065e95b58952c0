/*
 * Turns the text of one EXT-X-DATERANGE tag into date range metadata, checking attributes in a
 * fixed order and returning a failure with a reason at the first violation. Start and end dates
 * are xs:dateTime strings converted to seconds. END-DATE and DURATION are merged into one duration
 * through resolveDuration, with END-DATE taking precedence. Client attributes with the X- prefix
 * are kept as they are.
 */
package com.bitmovin.player.core.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.core.media.AttributesParser
import com.bitmovin.player.core.media.usToSeconds
import androidx.media3.common.util.Util

internal class DefaultDateRangeTagParser(
    private val hlsManifestParser: AttributesParser,
) : DateRangeTagParser {
    override fun parse(data: String): DateRangeTagParseResult {
        // Strips the tag name so only the attribute list is parsed; a string without that prefix
        // is parsed unchanged.
        val attributes = hlsManifestParser.parseAttributes(data.removePrefix("#EXT-X-DATERANGE:"))

        // Gather attributes
        val id = attributes["ID"]
            ?: return DateRangeTagParseResult.Failure("Missing required attribute \"ID\".")

        val startDateString = attributes["START-DATE"]
            ?: return DateRangeTagParseResult.Failure("Missing required attribute \"START-DATE\".")
        // Any exception from date parsing becomes a failure that quotes the raw value; the result
        // goes from milliseconds to microseconds to seconds.
        val startDate = runCatching {
            Util.msToUs(Util.parseXsDateTime(startDateString)).usToSeconds()
        }.getOrElse {
            return DateRangeTagParseResult.Failure("Invalid \"START-DATE\": $startDateString.")
        }

        val endDateString = attributes["END-DATE"]
        val endDate = if (endDateString != null) {
            runCatching {
                Util.msToUs(Util.parseXsDateTime(endDateString)).usToSeconds()
            }.getOrElse {
                return DateRangeTagParseResult.Failure("Invalid \"END-DATE\": $endDateString.")
            }
        } else {
            null
        }

        // This check only applies if both attributes are present
        if (endDate != null && endDate < startDate) {
            return DateRangeTagParseResult.Failure("\"END-DATE\" must be greater or equal to \"START-DATE\".")
        }

        // END-ON-NEXT counts as set by its presence alone; its value is not read.
        val endOnNext = attributes.containsKey("END-ON-NEXT")
        val classLabel = attributes["CLASS"]

        // END-ON-NEXT requires a CLASS attribute.
        if (endOnNext && classLabel == null) {
            return DateRangeTagParseResult.Failure("\"END-ON-NEXT\" attribute without \"CLASS\" attribute.")
        }

        // A DURATION that is not a valid number is treated as absent rather than rejected; the
        // same holds for PLANNED-DURATION.
        val duration = attributes["DURATION"]?.toDoubleOrNull()

        // The duration of a date range can be resolved with END-ON-NEXT, DURATION or END-DATE
        if (endOnNext && (duration != null || endDate != null)) {
            return DateRangeTagParseResult.Failure(
                "A tag with an \"END-ON-NEXT\" attribute MUST NOT contain \"DURATION\" or\n" +
                    " \"END-DATE\" attributes.",
            )
        }

        // Only applies if present
        if (duration != null && duration < 0) {
            return DateRangeTagParseResult.Failure("\"DURATION\" must not be negative.")
        }

        val plannedDuration = attributes["PLANNED-DURATION"]?.toDoubleOrNull()
        // Only applies if present
        if (plannedDuration != null && plannedDuration < 0) {
            return DateRangeTagParseResult.Failure("\"PLANNED-DURATION\" must not be negative.")
        }

        val clientAttributes = buildMap {
            attributes.forEach { (key, value) ->
                if (key.startsWith("X-")) {
                    put(key, value)
                }
            }
        }

        // Example: START-DATE at 100 s with END-DATE at 130 s and DURATION 20 yields a duration of
        // 30, since END-DATE wins. An END-ON-NEXT range leaves here with no duration, to be filled
        // in by the duration resolver.
        return DateRangeTagParseResult.Success(
            DateRangeMetadata(
                id = id,
                classLabel = classLabel,
                startDate = startDate,
                duration = resolveDuration(duration, startDate, endDate),
                plannedDuration = plannedDuration,
                endOnNext = endOnNext,
                clientAttributes = clientAttributes,
            ),
        )
    }
}
