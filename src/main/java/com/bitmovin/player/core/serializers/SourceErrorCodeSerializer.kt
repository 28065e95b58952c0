/*
 * Writes a SourceErrorCode as a single integer, its value, rather than as an object. The
 * descriptor's INT kind must stay in step with the encodeInt call, since formats read the
 * descriptor to learn what shape to expect.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.deficiency.SourceErrorCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a [SourceErrorCode] as its `value`. Deserialization is not supported.
 */
internal object SourceErrorCodeSerializer : KSerializer<SourceErrorCode> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("SourceErrorCode", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: SourceErrorCode) {
        encoder.encodeInt(value.value)
    }

    /**
     * The return type is Nothing because every call throws, so decoding never yields a code.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw SerializationException("Deserialization of SourceErrorCode not implemented")
    }
}
