/*
 * Serializer for SourceEvent.AudioQualityAdded, whose single element "audioQuality" is required.
 * Deserialize sets a bit in seenFields when the element is read, and after endStructure it raises
 * a missing-field exception if that bit is unset, so the non-null assertion on audioQuality is
 * reached only when the value was decoded. AudioQuality goes through a ContextualSerializer with
 * no fallback, so the serializers module must register a serializer for it, or both directions
 * fail.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AudioQualityAddedSerializer : KSerializer<SourceEvent.AudioQualityAdded> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioQualityAdded",
        null,
        1,
    ).apply {
        // Passing false marks the element as required, which the seenFields check below enforces.
        addElement("audioQuality", false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualityAdded {
        val compositeDecoder = decoder.beginStructure(descriptor)

        compositeDecoder.decodeSequentially()

        var audioQuality: AudioQuality? = null
        // Bit mask of decoded elements: bit value 1 stands for audioQuality.
        var seenFields = 0

        while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    audioQuality = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        index,
                        ContextualSerializer(AudioQuality::class, null, emptyArray()),
                        audioQuality,
                    )
                    seenFields = seenFields or 1
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Worked case: input without "audioQuality" leaves seenFields at 0, and 0 and 1 is 0, not
        // 1, so the exception reports the descriptor's missing element.
        if ((seenFields and 1) != 1) {
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        return SourceEvent.AudioQualityAdded(audioQuality!!)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualityAdded) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The value is always written, because the element is required and has no default.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(AudioQuality::class, null, emptyArray()),
            value.audioQuality,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
