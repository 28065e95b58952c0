package com.bitmovin.player.core.metadata2

import androidx.media3.common.m_2
import com.bitmovin.player.core.media.TimeFormatter

/**
 * Wraps a metadata decoder and reports each decoded result to the optional callback together with
 * its start time in seconds.
 */
internal class CallbackMetadataDecoder(
    private val metadataDecoder: l3.a_2,
    private var onDecoded: ((m_2, Double) -> Unit)?,
) : l3.a_2 {
    override fun decode(inputBuffer: l3.b_2): m_2? {
        val metadata = metadataDecoder.decode(inputBuffer)
        if (metadata != null) {
            // The buffer time carries a fixed 1_000_000_000_000 microsecond offset, which is
            // removed before converting to seconds.
            onDecoded?.invoke(metadata, TimeFormatter.usToSecondsValue(inputBuffer.m - 1_000_000_000_000L))
        }
        return metadata
    }
}
