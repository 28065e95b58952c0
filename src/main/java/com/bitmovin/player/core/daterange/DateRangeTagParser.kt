package com.bitmovin.player.core.daterange

/**
 * Parses `EXT-X-DATERANGE` tags into [DateRangeMetadata].
 */
internal interface DateRangeTagParser {
    /**
     * Parses `EXT-X-DATERANGE` tags into [DateRangeMetadata].
     */
    fun parse(data: String): DateRangeTagParseResult
}
