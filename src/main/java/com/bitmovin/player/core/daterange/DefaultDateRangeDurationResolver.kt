/*
 * Fills in durations for date ranges marked END-ON-NEXT by measuring the gap to the next range of
 * the same class in list order. Other ranges pass through unchanged, and the output keeps the
 * input's order and size.
 */
package com.bitmovin.player.core.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import kotlin.math.min

/**
 * This default implementation of [DateRangeDurationResolver] supports `END-ON-NEXT` attribute resolution.
 */
internal class DefaultDateRangeDurationResolver : DateRangeDurationResolver {
    override fun resolveDurations(metadata: List<DateRangeMetadata>): List<DateRangeMetadata> {
        val resolvedDurations = ArrayList<DateRangeMetadata>(metadata.size)
        metadata.forEachIndexed { index, dateRange ->
            resolvedDurations.add(
                if (dateRange.endOnNext) {
                    // Only entries after this one are searched, and for the last element the
                    // sublist is empty, so no next range is found. Example: class A ranges
                    // starting at 10 s and 25 s give the first a duration of 15 s.
                    val nextRange = metadata
                        .subList(min(index + 1, metadata.size), metadata.size)
                        .firstOrNull { it.classLabel == dateRange.classLabel }

                    // Without a following range of the same class the duration stays unresolved
                    nextRange?.let { dateRange.copy(duration = it.startDate - dateRange.startDate) } ?: dateRange
                } else {
                    dateRange
                },
            )
        }

        return resolvedDurations
    }
}
