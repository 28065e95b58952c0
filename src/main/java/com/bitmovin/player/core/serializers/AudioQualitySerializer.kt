/*
 * Encodes and decodes AudioQuality by hand as a four-element structure, using a descriptor built
 * the way the serialization plugin builds one. serialize and deserialize share the element indexes
 * 0 to 3 fixed by the descriptor, so id, label, bitrate and codec must keep the same positions in
 * all three places. Decoding collects each element into a local variable and builds the
 * AudioQuality only after checking that all four were read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AudioQualitySerializer : KSerializer<AudioQuality> {
    /**
     * None of the elements is optional, so a decoder may not leave one out; label and codec may
     * still be null, but only when the input holds an explicit null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.media.audio.quality.AudioQuality",
        null,
        4
    ).apply {
        addElement("id", false)
        addElement("label", false)
        addElement("bitrate", false)
        addElement("codec", false)
    }

    override fun serialize(encoder: Encoder, value: AudioQuality) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.label)
            encodeIntElement(descriptor, 2, value.bitrate)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.codec)
        }
    }

    override fun deserialize(decoder: Decoder): AudioQuality {
        var id: String? = null
        var label: String? = null
        var bitrate: Int? = null
        var codec: String? = null
        // One bit per element that was read.
        var seen = 0

        // Elements are taken in whatever order the format delivers them. A repeated element
        // overwrites the earlier value, and any index outside 0 to 3 raises UnknownFieldException.
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        label = decodeNullableSerializableElement(descriptor, 1, String.serializer(), label)
                        seen = seen or 2
                    }
                    2 -> {
                        bitrate = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        codec = decodeNullableSerializableElement(descriptor, 3, String.serializer(), codec)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // All four elements are required.
        if ((seen and 0xf) != 15) {
            // For example, input with id, label and codec but no bitrate leaves seen at 1 or 2 or
            // 8 = 11. Passing 11 and the full mask 15 lets the exception name bitrate as the
            // missing element.
            throwMissingFieldException(seen, 15, descriptor)
        }

        // The non-null assertions hold because bits 1 and 4 are set only after id and bitrate have
        // been assigned.
        return AudioQuality(id!!, label, bitrate!!, codec)
    }
}
