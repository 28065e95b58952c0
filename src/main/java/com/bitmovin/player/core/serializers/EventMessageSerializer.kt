/*
 * Writes an EventMessage by copying its scheme URI, value, duration in milliseconds, id, message
 * data and type into an EventMessageSurrogate, then encoding that with the surrogate's generated
 * serializer. The descriptor comes from that serializer, so the output follows the surrogate's
 * shape.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.emsg.EventMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object EventMessageSerializer: KSerializer<EventMessage> {
    override val descriptor: SerialDescriptor = EventMessageSurrogate.serializer().descriptor

    /**
     * Reading back is not supported, and every call throws NotImplementedError.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing EventMessage not implemented")
    }

    override fun serialize(encoder: Encoder, value: EventMessage) {
        val surrogate = EventMessageSurrogate(
            schemeIdUri = value.schemeIdUri,
            value = value.value,
            durationMs = value.durationMs,
            id = value.id,
            messageData = value.messageData,
            type = value.type,
        )

        encoder.encodeSerializableValue(EventMessageSurrogate.serializer(), surrogate)
    }
}
