package com.bitmovin.player.core.subtitle2

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes

import com.bitmovin.player.core.ttml.TtmlRegionWorkaround

import androidx.media3.extractor.text.SubtitleParser

internal class TtmlAwareSubtitleParserFactory(
    private val subtitleParserFactory: SubtitleParser.Factory,
    private val shouldApplyTtmlRegionWorkaround: () -> Boolean,
) : SubtitleParser.Factory {
    /**
     * TTML is always parsed by TtmlRegionWorkaround, which receives the predicate rather than its
     * value so it can check it each time it is consulted.
     */
    override fun create(format: Format): SubtitleParser {
        return when (format.sampleMimeType) {
            MimeTypes.APPLICATION_TTML -> TtmlRegionWorkaround(
                shouldApplyTtmlRegionWorkaround,
            )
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
        // TTML cues are merged with those already shown instead of replacing them; other formats
        // keep the wrapped factory's behaviour.
        return when (format.sampleMimeType.equals(MimeTypes.APPLICATION_TTML)) {
            true -> Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
            else -> subtitleParserFactory.getCueReplacementBehavior(format)
        }
    }
}
