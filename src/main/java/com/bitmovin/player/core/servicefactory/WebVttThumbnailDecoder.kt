/*
 * Decodes a WebVTT byte buffer with Media3's WebvttParser and passes every resulting cue set to
 * ThumbnailCueConverter. Sets whose first cue has no text are dropped.
 */
package com.bitmovin.player.core.servicefactory

import androidx.media3.extractor.text.SubtitleDecoderException
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.util.buildList
import java.io.IOException
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttParser

internal class WebVttThumbnailDecoder(
    private val webVttDecoder: WebvttParser,
) : ThumbnailDecoder {

    override fun decode(byteArray: ByteArray, uri: String): List<Thumbnail> {
        try {
            // parse receives the whole buffer with allCues options and pushes each cue set into
            // the consumer that buildList hands in.
            val output = buildList<CuesWithTiming> { cueSet ->
                webVttDecoder.parse(byteArray, 0, byteArray.size, SubtitleParser.OutputOptions.allCues(), cueSet)
            }

            val thumbnails = ArrayList<Thumbnail>()
            output.forEach { cueSet ->
                val thumbnail = ThumbnailCueConverter.toThumbnail(cueSet!!, uri)
                if (thumbnail != null) {
                    thumbnails += thumbnail
                }
            }
            return thumbnails
        } catch (decoderException: SubtitleDecoderException) {
            // Wrapping lets WebVttThumbnailTrackParser catch it as an IOException and classify it
            // by its cause.
            throw IOException(decoderException)
        }
    }
}
