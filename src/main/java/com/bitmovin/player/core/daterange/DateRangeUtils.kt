package com.bitmovin.player.core.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

/**
 * Rebase date range timestamps with the given [referenceTimestamp] in seconds.
 */
internal fun List<DateRangeMetadata>.rebase(referenceTimestamp: Double): List<DateRangeMetadata> {
    // Only startDate shifts; a start of 1000 with a reference of 990 becomes 10, and durations
    // stay as they are.
    return map { daterange ->
        daterange.copy(startDate = daterange.startDate - referenceTimestamp)
    }
}
