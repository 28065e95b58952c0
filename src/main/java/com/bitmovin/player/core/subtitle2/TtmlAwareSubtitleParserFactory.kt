package com.bitmovin.player.core.subtitle2

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes

import androidx.media3.extractor.text.ttml.TtmlParser

import androidx.media3.extractor.text.SubtitleParser

internal class TtmlAwareSubtitleParserFactory(
    private val subtitleParserFactory: SubtitleParser.Factory,
    private val shouldApplyTtmlRegionWorkaround: () -> Boolean,
) : SubtitleParser.Factory {
    /**
     * TTML is always parsed by the TTML parser below, whatever the wrapped factory supports.
     */
    override fun create(format: Format): SubtitleParser {
        return when (format.sampleMimeType) {
            // The region workaround (ttml/TtmlRegionWorkaround) needs the library's own ExoPlayer
            // build; media3's TTML parser parses meanwhile.
            MimeTypes.APPLICATION_TTML -> TtmlParser()
            else -> subtitleParserFactory.create(format)
        }
    }

    override fun supportsFormat(format: Format): Boolean {
        // TTML must report true here because create always handles it, whatever the wrapped
        // factory supports.
        return if (format.sampleMimeType == MimeTypes.APPLICATION_TTML) {
            true
        } else {
            subtitleParserFactory.supportsFormat(format)
        }
    }

    override fun getCueReplacementBehavior(format: Format): Int {
        // TTML cues replace those already shown, as the TTML parser expects; other formats
        // keep the wrapped factory's behaviour.
        return when (format.sampleMimeType.equals(MimeTypes.APPLICATION_TTML)) {
            true -> Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
            else -> subtitleParserFactory.getCueReplacementBehavior(format)
        }
    }
}
