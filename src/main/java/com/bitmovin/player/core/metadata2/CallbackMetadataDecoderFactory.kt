/*
 * Creates decoders from the wrapped factory and wraps each one in a CallbackMetadataDecoder that
 * shares this factory's callback. Format support is passed through to the wrapped factory
 * unchanged.
 */
package com.bitmovin.player.core.metadata2

import androidx.media3.common.Format
import androidx.media3.common.Metadata

internal class CallbackMetadataDecoderFactory(
    private val metadataDecoderFactory: androidx.media3.exoplayer.metadata.MetadataDecoderFactory,
    private val onDecoded: ((Metadata, Double) -> Unit)?,
) : androidx.media3.exoplayer.metadata.MetadataDecoderFactory {
    override fun createDecoder(format: Format): androidx.media3.extractor.metadata.MetadataDecoder {
        return CallbackMetadataDecoder(metadataDecoderFactory.createDecoder(format), onDecoded)
    }

    override fun supportsFormat(format: Format): Boolean {
        return metadataDecoderFactory.supportsFormat(format)
    }
}
