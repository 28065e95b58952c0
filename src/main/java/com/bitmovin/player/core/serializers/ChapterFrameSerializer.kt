/*
 * Writes a ChapterFrame by copying its fields, sub-frames included, into a ChapterFrameSurrogate
 * and encoding that with the surrogate's generated serializer. The descriptor also comes from the
 * surrogate, so the schema reported for ChapterFrame matches the data written. A field added to
 * ChapterFrame appears in the output only once the surrogate carries it and it is copied here.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.ChapterFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ChapterFrameSerializer : KSerializer<ChapterFrame> {
    override val descriptor = ChapterFrameSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ChapterFrame) {
        val surrogate = ChapterFrameSurrogate(
            chapterId = value.chapterId,
            startTimeMs = value.startTimeMs,
            endTimeMs = value.endTimeMs,
            startOffset = value.startOffset,
            endOffset = value.endOffset,
            subFrames = value.subFrames,
            subFrameCount = value.subFrameCount,
            id = value.id,
            type = value.type
        )

        encoder.encodeSerializableValue(ChapterFrameSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing ChapterFrame not implemented")
    }
}
