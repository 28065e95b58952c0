package com.bitmovin.player.core.thumbnail3

import android.net.Uri

import androidx.media3.exoplayer.upstream.ParsingLoadable

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.io.toByteArray
import com.bitmovin.player.core.servicefactory.DefaultThumbnailDataParser
import com.bitmovin.player.core.servicefactory.ThumbnailDataParser

import http.HttpClient

import java.io.InputStream

class ThumbnailParser(
    private val parser: ThumbnailDataParser =
        DefaultThumbnailDataParser(
            HttpClient(),
        ),
) : ParsingLoadable.Parser<List<Thumbnail>> {
    override fun parse(
        uri: Uri,
        inputStream: InputStream,
    ): List<Thumbnail> {
        val bytes = inputStream.toByteArray()
        val contentUrl = uri.toString()
        return parser.parse(bytes, contentUrl)
    }
}
