/*
 * Converts AnalyticsLicenseData to and from a structure with one element, "key", whose value is a
 * nullable string. Deserialization walks the element indexes the decoder reports and sets a bit
 * flag for each field it sees. It builds the object only after the structure is closed and the
 * flag shows the field arrived. Serialization writes the same element at the same index. The
 * suppressions let the file use kotlinx.serialization members that are otherwise internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AnalyticsLicenseDataSerializer : KSerializer<AnalyticsLicenseData> {

    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.data.AnalyticsLicenseData",
        null,
        1
    ).apply {
        // The element is not optional, so "key" must be present even though its value may be null.
        addElement("key", false)
    }

    override fun deserialize(decoder: Decoder): AnalyticsLicenseData {
        val inp = decoder.beginStructure(descriptor)
        var flags = 0
        var key: String? = null
        loop@while (true) {
            when (val i = inp.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    flags = flags or 0x01
                    key = inp.decodeNullableSerializableElement(descriptor, 0, String.serializer(), key)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)

        // Example: input {} leaves flags at 0 and throws a missing-field error, while {"key":
        // null} sets bit 0x1 and yields key = null.
        if (flags != 0x1) throwMissingFieldException(flags, 0x1, descriptor)

        return AnalyticsLicenseData(
            key = key
        )
    }

    override fun serialize(encoder: Encoder, value: AnalyticsLicenseData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.key)
        output.endStructure(descriptor)
    }
}
