/*
 * Serializes a player warning code in one direction only. serialize emits the code's integer
 * value, and deserialize throws NotImplementedError, so any decoder that reaches this serializer
 * fails.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.deficiency.PlayerWarningCode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a warning code as its bare integer value, matching the INT primitive kind in the
 * descriptor.
 */
internal object PlayerWarningCodeSerializer : KSerializer<PlayerWarningCode> {
    /**
     * The INT kind tells formats to expect a bare number rather than an object, so a code with
     * value 3 is written as 3.
     */
    override val descriptor = PrimitiveSerialDescriptor("PlayerWarningCode", PrimitiveKind.INT)

    /**
     * Decoding is unsupported and always throws.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserialization of PlayerWarningCode not implemented")
    }

    override fun serialize(encoder: Encoder, value: PlayerWarningCode) {
        encoder.encodeInt(value.value)
    }
}
