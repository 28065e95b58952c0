package com.bitmovin.player.core.daterange

/**
 * Returns the [DateRangeMetadata] duration:
 * - `duration` value if `END-DATE` attribute is not specified.
 * - otherwise `END-DATE` - `START-DATE`, with all values expressed in seconds, or null if none of the two durations are specified.
 */
internal fun resolveDuration(duration: Double?, startDate: Double, endDate: Double?): Double? {
    // END-DATE wins over DURATION: start 10, end 25 and duration 5 give 15.
    return endDate?.let { it - startDate } ?: duration
}
