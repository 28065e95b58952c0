/*
 * Writes an OfflineErrorCode as a bare integer taken from its value property, under a primitive
 * INT descriptor named OfflineErrorCode.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.deficiency.OfflineErrorCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OfflineErrorCodeSerializer : KSerializer<OfflineErrorCode> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "OfflineErrorCode",
        kind = PrimitiveKind.INT
    )

    /**
     * No wrapper object is written, so in JSON a code whose value is 2 appears as the plain number
     * 2.
     */
    override fun serialize(encoder: Encoder, value: OfflineErrorCode) =
        encoder.encodeInt(value.value)

    override fun deserialize(decoder: Decoder): Nothing {
        TODO("Deserialization of OfflineErrorCode not implemented")
    }
}
