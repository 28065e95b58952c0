/*
 * Holds an HTTP header as a nullable name and value, together with its own kotlinx.serialization
 * serializer for a two-element structure. The companion's serializer() hands out the nested
 * Serializer object. Its descriptor, childSerializers and encode/decode methods all use index 0
 * for name and index 1 for value. Decoding collects both elements in any order and tracks them in
 * a two-bit mask. It creates the header only when both keys were present, even if their values are
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal data class HttpHeader(
    val name: String?,
    val value: String?,
) {
    companion object {
        fun serializer(): KSerializer<HttpHeader> = Serializer
    }

    object Serializer : GeneratedSerializer<HttpHeader> {
        override val descriptor: SerialDescriptor = run {
            // Passing this links the descriptor to this serializer, so its element descriptors
            // come from childSerializers().
            val elemDesc = PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.HttpHeader", this, 2)
            // Both elements are required: if either key is missing, decoding fails, while a null
            // value for either is accepted.
            elemDesc.addElement("name", false)
            elemDesc.addElement("value", false)
            elemDesc
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // The order must match the descriptor's element indices, and each entry is nullable
            // because both properties may be null.
            return arrayOf(String.serializer().nullable, String.serializer().nullable)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            // HttpHeader has no type parameters, so there are no type-argument serializers to
            // report.
            return EMPTY_SERIALIZER_ARRAY
        }

        override fun serialize(encoder: Encoder, value: HttpHeader) {
            val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.name)
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.value)
            output.endStructure(serialDesc)
        }

        override fun deserialize(decoder: Decoder): HttpHeader {
            val serialDesc = descriptor
            val inp = decoder.beginStructure(serialDesc)
            var name: String? = null
            var value: String? = null
            var flags = 0
            var shouldDecode = true
            // The result is not used; elements are always decoded by index.
            inp.decodeSequentially()
            loop@while (shouldDecode) {
                val index = inp.decodeElementIndex(serialDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    0 -> {
                        // The previous value is passed, so if a key is repeated in the input the
                        // later string replaces the earlier one.
                        name = inp.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), name)
                        flags = flags or 0x1
                    }
                    1 -> {
                        value = inp.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), value)
                        flags = flags or 0x2
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
            inp.endStructure(serialDesc)
            // Example: input with only "name" sets flags to 1, and 1 and 3 is 1, so "value" is
            // reported missing. A null value under a present key still counts as present.
            return if ((flags and 3) != 3) {
                throwMissingFieldException(flags, 3, serialDesc)
                throw NullPointerException()
            } else {
                HttpHeader(name, value)
            }
        }
    }
}
