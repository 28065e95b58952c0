/*
 * Maps a TextInformationFrame onto a TextInformationFrameSurrogate and encodes that surrogate. The
 * output structure is defined by the surrogate.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [TextInformationFrame] by wrapping it in a [TextInformationFrameSurrogate].
 */
internal object TextInformationFrameSerializer : KSerializer<TextInformationFrame> {
    /**
     * This matches the surrogate's descriptor, so the schema agrees with the fields written in
     * serialize.
     */
    override val descriptor = TextInformationFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing of TextInformationFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: TextInformationFrame) {
        // Only these four properties reach the output.
        val surrogate = TextInformationFrameSurrogate(
            description = value.description,
            value = value.value,
            id = value.id,
            type = value.type,
        )
        // Encoding is delegated to the surrogate's generated serializer.
        encoder.encodeSerializableValue(TextInformationFrameSurrogate.serializer(), surrogate)
    }
}
