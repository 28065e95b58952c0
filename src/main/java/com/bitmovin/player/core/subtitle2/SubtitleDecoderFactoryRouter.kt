package com.bitmovin.player.core.subtitle2

import androidx.media3.common.Format

import androidx.media3.exoplayer.text.DelegatingSubtitleDecoder
import androidx.media3.exoplayer.text.SubtitleDecoderFactory

import androidx.media3.extractor.text.SubtitleDecoder
import androidx.media3.extractor.text.SubtitleParser

/**
 * A [SubtitleDecoderFactory] that wraps a baseDecoder [SubtitleDecoderFactory], holds a external Subtitle parser
 * [SubtitleParser.Factory].
 *
 * The utilized decoder will be the decoder provided by the baseDecoder, unless the
 * registered parser support the provided format. In this case a parser based decoder is created.
 *
 */
class SubtitleDecoderFactoryRouter(
    private val baseSubtitleDecoderFactory: SubtitleDecoderFactory,
    private val subtitleParserFactory: SubtitleParser.Factory,
) : SubtitleDecoderFactory {
    /**
     * The parser factory is checked first, so a format both factories support is always decoded
     * through the external parser and the base factory is never asked.
     */
    override fun createDecoder(format: Format): SubtitleDecoder {
        return if (subtitleParserFactory.supportsFormat(format) == true) {
            subtitleParserFactory.create(format).toParserDecoder()
        } else {
            baseSubtitleDecoderFactory.createDecoder(format)
        }
    }

    override fun supportsFormat(format: Format): Boolean {
        // True when either side can handle the format; this mirrors the routing in createDecoder,
        // so a supported format always reaches a factory that accepts it.
        return subtitleParserFactory.supportsFormat(format) || baseSubtitleDecoderFactory.supportsFormat(format)
    }

    /**
     * The decoder name is the parser's simple class name plus "Decoder", e.g. a parser class named
     * Foo yields "FooDecoder".
     */
    private fun SubtitleParser.toParserDecoder() =
        DelegatingSubtitleDecoder("${this.javaClass.simpleName}Decoder", this)
}
