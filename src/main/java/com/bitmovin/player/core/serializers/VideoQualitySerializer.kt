/*
 * Converts VideoQuality to and from a seven-field structure: id, label, bitrate, codec, frameRate,
 * width and height at indices 0 to 6. Decoding fills local variables as fields arrive in any order
 * and marks each one in a seven-bit mask. It constructs the quality only when all seven bits are
 * set. Encoding writes every field in index order. label and codec are nullable strings handled
 * through a nullable String serializer, while the numeric fields stay zero until decoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VideoQualitySerializer : KSerializer<VideoQuality> {
    /**
     * The seven addElement calls fix each field's index. The decode branches, the encode calls and
     * the mask bit positions all depend on this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.media.video.quality.VideoQuality",
        null,
        7
    ).apply {
        addElement("id", isOptional = false)
        addElement("label", isOptional = false)
        addElement("bitrate", isOptional = false)
        addElement("codec", isOptional = false)
        addElement("frameRate", isOptional = false)
        addElement("width", isOptional = false)
        addElement("height", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): VideoQuality {
        return decoder.beginStructure(descriptor).run {
            decodeSequentially()
            // Bit n stands for element n, giving the values 1, 2, 4, 0x8, 0x10, 0x20 and 0x40. All
            // seven together make 0x7f (127).
            var seenFields = 0
            var id: String? = null
            var label: String? = null
            var bitrate = 0
            var codec: String? = null
            var frameRate = 0.0f
            var width = 0
            var height = 0
            var done = true

            while (done) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = false
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        // A label decoded as null still sets its mask bit, because presence and
                        // nullness are tracked separately.
                        label = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            label
                        )
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        bitrate = decodeIntElement(descriptor, 2)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        codec = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            codec
                        )
                        seenFields = seenFields or 0x8
                    }
                    4 -> {
                        frameRate = decodeFloatElement(descriptor, 4)
                        seenFields = seenFields or 0x10
                    }
                    5 -> {
                        width = decodeIntElement(descriptor, 5)
                        seenFields = seenFields or 0x20
                    }
                    6 -> {
                        height = decodeIntElement(descriptor, 6)
                        seenFields = seenFields or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            // Every field is required, including the nullable ones
            if ((seenFields and 0x7f) != 127) {
                // Example: input without codec leaves bit 0x8 clear, so the mask is 0x77 (119).
                // Since 119 differs from 127, this throws and names the missing element.
                throwMissingFieldException(seenFields, 127, descriptor)
            }

            // Only id needs !!. label and codec may be null, and the numeric fields already hold
            // decoded values once the mask is full.
            VideoQuality(
                id!!,
                label,
                bitrate,
                codec,
                frameRate,
                width,
                height
            )
        }
    }

    override fun serialize(encoder: Encoder, value: VideoQuality) {
        encoder.beginStructure(descriptor).apply {
            // The encoding order follows descriptor indices 0 to 6 and mirrors the decode
            // branches, so both sides agree on each element's position.
            encodeStringElement(descriptor, 0, value.id)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.label)
            encodeIntElement(descriptor, 2, value.bitrate)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.codec)
            encodeFloatElement(descriptor, 4, value.frameRate)
            encodeIntElement(descriptor, 5, value.width)
            encodeIntElement(descriptor, 6, value.height)
            endStructure(descriptor)
        }
    }
}
