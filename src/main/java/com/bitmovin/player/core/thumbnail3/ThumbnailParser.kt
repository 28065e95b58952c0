/*
 * Adapts a ThumbnailDecoder to media3's ParsingLoadable.Parser so a loader can turn a downloaded
 * thumbnail track into Thumbnail objects. parse reads the whole stream into memory and decodes it
 * together with the source URI as a string. The default decoder handles WebVTT.
 */
package com.bitmovin.player.core.thumbnail3

import android.net.Uri

import androidx.media3.exoplayer.upstream.ParsingLoadable

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import androidx.media3.extractor.text.webvtt.WebvttParser
import com.bitmovin.player.core.servicefactory.ThumbnailDecoder
import com.bitmovin.player.core.servicefactory.WebVttThumbnailDecoder

import java.io.InputStream

internal class ThumbnailParser(
    private val parser: ThumbnailDecoder =
        WebVttThumbnailDecoder(
            WebvttParser(),
        ),
) : ParsingLoadable.Parser<@JvmSuppressWildcards List<Thumbnail>> {
    override fun parse(
        uri: Uri,
        inputStream: InputStream,
    ): List<Thumbnail> {
        val bytes = inputStream.readBytes()
        val contentUrl = uri.toString()
        return parser.decode(bytes, contentUrl)
    }
}
