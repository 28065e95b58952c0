package com.bitmovin.player.core.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

/**
 * Resolves the duration of date range metadata objects.
 */
internal interface DateRangeDurationResolver {
    /**
     * Resolves the duration of [metadata] objects. [DateRangeMetadata.duration] values will not be modified
     * if [DateRangeMetadata.endOnNext] is false.
     */
    fun resolveDurations(metadata: List<DateRangeMetadata>): List<DateRangeMetadata>
}
