/*
 * Reads and writes a UniversalAdId as a structure of two nullable strings, idRegistry and value,
 * with the suppressions and opt-ins giving access to the library's internal descriptor class and
 * missing-field helper. Both elements are declared required, so input must carry each key, yet
 * either key may hold null. Decoding passes through exactly what it read, and encoding hands both
 * fields to the encoder, null included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.UniversalAdId
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object UniversalAdIdSerializer : KSerializer<UniversalAdId> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.advertising.vast.UniversalAdId",
        null,
        2,
    ).apply {
        // Required here means the key must be present, not that the string is non-null, because
        // the nullable element calls below accept null.
        addElement(UniversalAdId::idRegistry.name, false)
        addElement(UniversalAdId::value.name, false)
    }

    override fun deserialize(decoder: Decoder): UniversalAdId {
        var idRegistry: String? = null
        var value: String? = null
        // Bit 0b01 is set once idRegistry was read and 0b10 once value was read, even when the
        // decoded string is null.
        var readElements = 0

        decoder.decodeStructure(descriptor) {
            decodeSequentially()
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> {
                        idRegistry = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            idRegistry,
                        )
                        readElements = readElements or 0b01
                    }
                    1 -> {
                        value = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            value,
                        )
                        readElements = readElements or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Example: idRegistry null with value "x" sets mask 0b11 and decodes with a null
        // idRegistry, while input holding only value "x" leaves 0b10 and fails with idRegistry
        // missing.
        if ((readElements and 0b11) != 0b11) {
            throwMissingFieldException(readElements, 0b11, descriptor)
        }

        // No defaults are filled in, so each field is exactly what was decoded, null or not.
        return UniversalAdId(
            idRegistry = idRegistry,
            value = value,
        )
    }

    override fun serialize(encoder: Encoder, value: UniversalAdId) {
        encoder.encodeStructure(descriptor) {
            // Both elements are passed in descriptor order, index 0 then 1, with null values
            // handed to the encoder as they are.
            encodeNullableSerializableElement(
                descriptor,
                index = 0,
                String.serializer(),
                value.idRegistry,
            )
            encodeNullableSerializableElement(
                descriptor,
                index = 1,
                String.serializer(),
                value.value,
            )
        }
    }
}
