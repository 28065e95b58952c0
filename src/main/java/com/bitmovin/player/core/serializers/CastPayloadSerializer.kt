/*
 * Converts CastPayload to and from a structure with currentTime at index 0 and deviceName at index
 * 1. Decoding marks each element it sees in a bit mask and rejects input that lacks either one.
 * Encoding writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.data.CastPayload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@SuppressWarnings("MagicNumber")
internal object CastPayloadSerializer : KSerializer<CastPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.data.CastPayload", null, 2).apply {
            addElement("currentTime", false)
            addElement("deviceName", false)
        }

    override fun deserialize(decoder: Decoder): CastPayload {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()

        // These starting values are only placeholders: the mask check below guarantees that both
        // are overwritten before the payload is built.
        var currentTime: Double = 0.0
        var deviceName: String? = null

        var bitMask = 0
        var readMore = true

        while (readMore) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readMore = false
                0 -> currentTime = input.decodeDoubleElement(descriptor, 0)
                    .also { bitMask = bitMask or 1 }
                // deviceName may be an explicit null. The element still counts as present and sets
                // bit 2, so a null name passes the check below while an absent one does not.
                1 -> deviceName = input.decodeNullableSerializableElement(
                    descriptor, 1, String.serializer(), deviceName,
                ).also { bitMask = bitMask or 2 }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // Both "currentTime" and "deviceName" are required
        if (3 != (bitMask and 3)) {
            // Example: decoding only currentTime leaves bitMask at 1, and 1 and 3 is 1, so
            // deviceName is reported missing.
            throwMissingFieldException(bitMask, 3, descriptor)
        }

        return CastPayload(
            currentTime = currentTime,
            deviceName = deviceName,
        )
    }

    override fun serialize(encoder: Encoder, value: CastPayload) {
        val output = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.currentTime)
        // A null deviceName is still written, which keeps the output readable by deserialize,
        // since the reader requires this element.
        output.encodeNullableSerializableElement(
            descriptor, 1, String.serializer(),
            value.deviceName,
        )
        output.endStructure(descriptor)
    }
}
