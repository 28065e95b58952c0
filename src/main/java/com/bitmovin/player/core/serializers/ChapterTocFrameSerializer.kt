/*
 * Serialises ChapterTocFrame in one direction only: it copies the frame's fields into a
 * ChapterTocFrameSurrogate and encodes that with the surrogate's generated serializer. Because the
 * descriptor is taken from the surrogate, it matches what is written. Deserialising always throws
 * a SerializationException.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChapterTocFrameSerializer : KSerializer<ChapterTocFrame> {

    override val descriptor = ChapterTocFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw SerializationException("Deserializing ChapterTocFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: ChapterTocFrame) {
        val surrogate = ChapterTocFrameSurrogate(
            elementId = value.elementId,
            isRoot = value.isRoot,
            isOrdered = value.isOrdered,
            children = value.children,
            subFrames = Array(value.subFrameCount) { value.getSubFrame(it)!! },
            subFrameCount = value.subFrameCount,
            id = value.id,
            type = value.type,
        )
        encoder.encodeSerializableValue(ChapterTocFrameSurrogate.serializer(), surrogate)
    }
}
