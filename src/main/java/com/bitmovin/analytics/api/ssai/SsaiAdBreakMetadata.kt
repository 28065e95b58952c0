package com.bitmovin.analytics.api.ssai

/**
 * Metadata for an SSAI AdBreak.
 */
data class SsaiAdBreakMetadata(val adPosition: SsaiAdPosition? = null)
