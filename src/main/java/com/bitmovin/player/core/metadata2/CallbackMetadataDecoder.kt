/*
 * Wraps a Media3 metadata decoder so that each non-null result is also reported to an optional
 * callback, with a time in seconds, before it is returned.
 */
package com.bitmovin.player.core.metadata2

import androidx.media3.common.Metadata
import com.bitmovin.player.core.media.TimeFormatter

internal class CallbackMetadataDecoder(
    private val metadataDecoder: androidx.media3.extractor.metadata.MetadataDecoder,
    private var onDecoded: ((Metadata, Double) -> Unit)?,
) : androidx.media3.extractor.metadata.MetadataDecoder {
    override fun decode(inputBuffer: androidx.media3.extractor.metadata.MetadataInputBuffer): Metadata? {
        val metadata = metadataDecoder.decode(inputBuffer)
        if (metadata != null) {
            // The reported time is the buffer's timeUs minus a fixed offset, converted to seconds.
            onDecoded?.invoke(metadata, TimeFormatter.usToSecondsValue(inputBuffer.timeUs - 1_000_000_000_000L))
        }
        return metadata
    }
}
