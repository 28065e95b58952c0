/*
 * Outcome of translating a playlist: the list of date ranges, or a reason for failure.
 */
package com.bitmovin.player.core.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

internal sealed class DateRangeTranslationResult {
    data class Success(val result: List<DateRangeMetadata>) : DateRangeTranslationResult()
    data class Failure(val reason: String) : DateRangeTranslationResult()
}
