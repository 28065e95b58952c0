/*
 * Encodes ScteMessage through ScteMessageSurrogate and shares that surrogate's descriptor, so the
 * output matches the surrogate's shape; decoding is rejected.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.scte.ScteMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ScteMessageSerializer : KSerializer<ScteMessage> {
    override val descriptor: SerialDescriptor = ScteMessageSurrogate.serializer().descriptor

    /**
     * Always throws UnsupportedOperationException, so this serializer can be used only for
     * writing.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw UnsupportedOperationException("Deserializing ScteMessageSurrogate not implemented")
    }

    override fun serialize(encoder: Encoder, value: ScteMessage) {
        encoder.encodeSerializableValue(ScteMessageSurrogate.serializer(), value.toSurrogate())
    }
}

/**
 * Copies key, value and type one-to-one.
 */
private fun ScteMessage.toSurrogate() = ScteMessageSurrogate(
    key = key,
    value = value,
    type = type
)
