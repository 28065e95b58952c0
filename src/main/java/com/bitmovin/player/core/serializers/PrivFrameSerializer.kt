/*
 * Encodes a PrivFrame by copying owner, privateData, id and type into a PrivFrameSurrogate and
 * writing it with that surrogate's serializer, whose descriptor is also exposed here. Decoding
 * always throws NotImplementedError.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.PrivFrame

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PrivFrameSerializer : KSerializer<PrivFrame> {
    override val descriptor: SerialDescriptor = PrivFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing PrivFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: PrivFrame) {

        val surrogate = PrivFrameSurrogate(
            value.owner,
            value.privateData,
            value.id,
            value.type,
        )

        encoder.encodeSerializableValue(PrivFrameSurrogate.serializer(), surrogate)
    }
}
