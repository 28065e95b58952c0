package com.bitmovin.player.core.metadata2

import androidx.media3.common.i
import androidx.media3.common.m_2

internal class CallbackMetadataDecoderFactory(
    private val metadataDecoderFactory: p2.a_2,
    private val onDecoded: ((m_2, Double) -> Unit)?,
) : p2.a_2 {
    /**
     * Every created decoder shares the same callback, so one listener sees results from all
     * formats.
     */
    override fun createDecoder(format: i): l3.a_2 {
        return CallbackMetadataDecoder(metadataDecoderFactory.createDecoder(format), onDecoded)
    }

    /**
     * Support is delegated unchanged; wrapping never widens or narrows the accepted formats.
     */
    override fun supportsFormat(format: i): Boolean {
        return metadataDecoderFactory.supportsFormat(format)
    }
}
