/*
 * Chooses the extractor for each HLS media chunk. With useFiletypeForFallback set, it sniffs
 * candidate file types in an order built from the format, the response headers, the URI and the
 * default order, and falls back to a known type when none sniffs. Otherwise it uses the superclass
 * choice. Either way, a fragmented MP4 result is rebuilt with extractorFlags added.
 */
package com.bitmovin.player.core.hls

import androidx.media3.exoplayer.analytics.PlayerId
import android.net.Uri
import androidx.media3.common.Format
import com.google.android.gms.internal.ads.u7_2
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.exoplayer.hls.BundledHlsMediaChunkExtractor
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.common.util.TimestampAdjuster

internal class FileTypeExtractorsFactory(
    private val extractorFlags: Int,
    private val useFiletypeForFallback: Boolean
) : DefaultHlsExtractorFactory() {

    /**
     * Tries each candidate in order on the same input and returns the first one that sniffs. If
     * none does, it returns the extractor built for the fallback type.
     */
    fun createSniffedExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String?, List<String>>,
        extractorInput: ExtractorInput
    ): BundledHlsMediaChunkExtractor {
        val formatType = u7_2.u(format.sampleMimeType)
        val headerType = u7_2.v(responseHeaders)
        val uriType = u7_2.w(uri)
        // The detected types are added before DEFAULT_EXTRACTOR_ORDER, so they are sniffed before
        // the defaults.
        val list = ArrayList<Int>()
        addFileType(list, formatType)
        addFileType(list, headerType)
        addFileType(list, uriType)
        DefaultHlsExtractorFactory.DEFAULT_EXTRACTOR_ORDER.forEach { addFileType(list, it) }
        // Fallback precedence differs from the list order. If formatType is -1 and headerType and
        // uriType are both known, headerType is sniffed first, but uriType is the fallback. If all
        // three are -1, the default applies.
        val orderedExtractors = list.toList()
        // The first known file type is used as fallback, otherwise 11 (transport stream)
        val fallback = formatType.takeIf { it != -1 }
            ?: uriType.takeIf { it != -1 }
            ?: headerType.takeIf { it != -1 }
            ?: 11
        // Rewinds the peek position so the first sniff reads from the start of the input.
        extractorInput.resetPeekPosition()
        var extractor: Extractor? = null
        for (i in orderedExtractors) {
            // Every candidate type must yield an extractor here, since the !! throws on null.
            val detector = createExtractorByFileType(
                i,
                format,
                muxedCaptionFormats,
                timestampAdjuster
            )!!
            if (DefaultHlsExtractorFactory.sniffQuietly(detector, extractorInput)) {
                return BundledHlsMediaChunkExtractor(detector, format, timestampAdjuster)
            }
            // The non-matching extractor for the fallback type becomes the result after the loop,
            // so the fallback type must be among the candidates or the final !! throws.
            if (i == fallback) extractor = detector
        }
        return BundledHlsMediaChunkExtractor(extractor!!, format, timestampAdjuster)
    }

    override fun createExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String?, List<String>>,
        sniffingExtractorInput: ExtractorInput,
        playerId: PlayerId
    ): BundledHlsMediaChunkExtractor {
        val extractor = if (useFiletypeForFallback) createSniffedExtractor(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput)
        else super.createExtractor(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput, playerId)

        // Only a fragmented MP4 extractor is replaced, by a copy with extractorFlags ORed in that
        // keeps the multivariant playlist format and the timestamp adjuster. Any other extractor
        // is returned as it is.
        return extractor
            .takeIf { it.extractor is FragmentedMp4Extractor }
            ?.let {
                BundledHlsMediaChunkExtractor(
                    (it.extractor as FragmentedMp4Extractor).withExtractorFlags(extractorFlags),
                    it.multivariantPlaylistFormat,
                    it.timestampAdjuster
                )
            }
            ?: extractor
    }

    private fun addFileType(list: MutableList<Int>, i: Int) {
        addFileTypeIfValidAndNotPresent(i, list)
    }
}
