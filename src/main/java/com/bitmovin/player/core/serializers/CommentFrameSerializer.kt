/*
 * Writes an ID3 CommentFrame by copying its five properties into a CommentFrameSurrogate and
 * encoding that with the surrogate's serializer; decoding always throws.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.CommentFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CommentFrameSerializer : KSerializer<CommentFrame> {

    /**
     * Taken from the surrogate so that the descriptor describes exactly the structure that
     * serialize emits.
     */
    override val descriptor: SerialDescriptor = CommentFrameSurrogate.serializer().descriptor

    /**
     * The Nothing return type records that this never completes normally: every call throws
     * SerializationException.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw SerializationException("Deserializing CommentFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: CommentFrame) {
        val surrogate = CommentFrameSurrogate(
            language = value.language,
            description = value.description,
            text = value.text,
            id = value.id,
            type = value.type
        )
        encoder.encodeSerializableValue(CommentFrameSurrogate.serializer(), surrogate)
    }
}
