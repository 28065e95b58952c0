/*
 * Serializes and deserializes AdSystem as a two-element structure, name then version. Decoding
 * reads element indices in whatever order the decoder reports them and stores each value in a
 * local variable. It also sets a bit in a mask for each element read, and rejects the input unless
 * both bits are set before the object is built. Encoding writes name as a plain string and version
 * through a nullable String serializer, so a null version is still written as an element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.AdSystem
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
internal object AdSystemSerializer : KSerializer<AdSystem> {
    /**
     * The order of addElement calls fixes the indices 0 (name) and 1 (version) that deserialize
     * and serialize both hard-code; neither element is marked optional.
     */
    private val DESCRIPTOR =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.AdSystem", null, 2).apply {
            addElement("name", false)
            addElement("version", false)
        }

    override fun deserialize(decoder: Decoder): AdSystem {
        // Bit 1 records that name was read and bit 2 that version was read, so the value 3 means
        // both arrived.
        var seen = 0
        var name: String? = null
        var version: String? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        name = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The current version is passed as the previous value for a repeated
                        // element, and a null in the input is accepted as the version.
                        version = decodeNullableSerializableElement(descriptor, 1, String.serializer(), version)
                        seen = seen or 2
                    }
                    DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Both elements are required, even though the version may be null
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The mask check above guarantees name was decoded, and decodeStringElement never yields
        // null, so the assertion holds.
        return AdSystem(
            name = name!!,
            version = version,
        )
    }

    override fun serialize(encoder: Encoder, value: AdSystem) {
        return encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.name)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.version)
        }
    }

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR
}
