/*
 * Converts SourceEvent.AudioChanged to and from kotlinx.serialization formats as a structure with
 * two required, nullable AudioTrack elements, sourceAudio and targetAudio. Decoding records each
 * element it sees in a bit mask and rejects input that lacks either one. Encoding writes the old
 * track as sourceAudio and the new track as targetAudio. Both elements use a ContextualSerializer
 * without a fallback, so an AudioTrack serializer must be registered in the serializers module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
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
object AudioChangedSerializer : KSerializer<SourceEvent.AudioChanged> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioChanged",
        null,
        2,
    ).apply {
        // Both elements are required. The key must be present, but its value may be an explicit
        // null.
        addElement("sourceAudio", isOptional = false)
        addElement("targetAudio", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioChanged {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var sourceAudio: AudioTrack? = null
        var targetAudio: AudioTrack? = null
        // Bit 0 is set when sourceAudio is read, and bit 1 when targetAudio is read.
        var bitMask0 = 0
        var decoding = true
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    sourceAudio = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(AudioTrack::class, null, emptyArray()),
                        sourceAudio,
                    )
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    targetAudio = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        ContextualSerializer(AudioTrack::class, null, emptyArray()),
                        targetAudio,
                    )
                    bitMask0 = bitMask0 or 0b10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For example, input that contains only sourceAudio leaves the mask at 0b01. Since 0b01
        // and 0b11 equals 0b01, which is not 0b11, decoding throws and reports targetAudio as
        // missing.
        if ((bitMask0 and 0b11) != 0b11) {
            throwMissingFieldException(bitMask0, 0b11, descriptor)
        }
        // The constructor takes the values by position, with the source track first and the target
        // track second.
        return SourceEvent.AudioChanged(sourceAudio, targetAudio)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioChanged) {
        val composite = encoder.beginStructure(descriptor)
        // The event's oldAudioTrack is written under element 0, named sourceAudio.
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            ContextualSerializer(AudioTrack::class, null, emptyArray()),
            value.oldAudioTrack,
        )
        // The event's newAudioTrack is written under element 1, named targetAudio.
        composite.encodeNullableSerializableElement(
            descriptor,
            1,
            ContextualSerializer(AudioTrack::class, null, emptyArray()),
            value.newAudioTrack,
        )
        composite.endStructure(descriptor)
    }
}
