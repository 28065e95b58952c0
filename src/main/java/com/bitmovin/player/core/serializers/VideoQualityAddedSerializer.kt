/*
 * Converts SourceEvent.VideoQualityAdded to and from kotlinx.serialization formats as a structure
 * with one required element, videoQuality. Decoding sets a bit when it reads the element and
 * throws a missing-field exception if the bit is not set. Encoding always writes the quality. The
 * element uses a ContextualSerializer without a fallback, so a VideoQuality serializer must be
 * registered in the serializers module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object VideoQualityAddedSerializer : KSerializer<SourceEvent.VideoQualityAdded> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.VideoQualityAdded",
        null,
        1,
    ).apply {
        // Unlike the AudioChanged elements, this element is decoded as non-nullable.
        addElement("videoQuality", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualityAdded {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var videoQuality: VideoQuality? = null
        var bitMask0 = 0
        var decoding = true
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // decodeSerializableElement is used here instead of the nullable variant, so
                    // an explicit null value is not accepted as a VideoQuality.
                    videoQuality = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(VideoQuality::class, null, emptyArray()),
                        videoQuality,
                    )
                    // Bit 0 records that videoQuality was read.
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For example, empty input leaves the mask at 0. Since 0 and 0b1 equals 0, which is not
        // 0b1, decoding throws and names videoQuality as missing.
        if ((bitMask0 and 0b1) != 0b1) {
            throwMissingFieldException(bitMask0, 0b1, descriptor)
        }
        // The mask check above ensures element 0 was decoded, so the variable is set by the time
        // this line runs.
        return SourceEvent.VideoQualityAdded(videoQuality!!)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualityAdded) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(VideoQuality::class, null, emptyArray()),
            value.videoQuality,
        )
        composite.endStructure(descriptor)
    }
}
