/*
 * Assigns caption labels per format id and caches them, so a format keeps the same label across
 * calls and a counter is consumed only once per id.
 */
package com.bitmovin.player.core.factory

import androidx.media3.common.Format
import com.bitmovin.player.api.source.SourceType

internal class CaptionLabelProvider : TrackLabelProvider {

    private val labelsByFormatId = mutableMapOf<String, String>()
    private var captionCounter = 1

    override fun getFormatLabel(sourceType: SourceType, format: Format): String {
        val formatId = format.id.orEmpty()
        return labelsByFormatId.getOrPut(formatId) {
            findFormatLabel(format, sourceType)
        }
    }

    private fun findFormatLabel(format: Format, sourceType: SourceType): String {
        // For HLS the label is skipped and only the language or a generated label is used.
        val label = when (sourceType) {
            SourceType.Hls -> null
            else -> format.label
        } ?: format.language

        return label ?: nextCaptionLabel()
    }

    /**
     * Each generated label consumes one counter value: first "Captions (CC1)", then "Captions
     * (CC2)".
     */
    private fun nextCaptionLabel(): String = CAPTION_LABEL_FORMAT.format(captionCounter++)

    companion object {
        private const val CAPTION_LABEL_FORMAT = "Captions (CC%d)"
    }
}
