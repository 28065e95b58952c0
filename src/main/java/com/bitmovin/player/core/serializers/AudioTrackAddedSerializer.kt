/*
 * Converts SourceEvent.AudioTrackAdded to and from a structure with one required element, "track",
 * which holds the event's audioTrack. The element uses a contextual serializer with no fallback,
 * so AudioTrack must be registered in the serializers module of the format in use, or both
 * directions fail. Decoding loops over element indices, records in a bitmask whether the track was
 * read, and rejects input that lacks it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AudioTrackAddedSerializer : KSerializer<SourceEvent.AudioTrackAdded> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioTrackAdded",
        null,
        1,
    ).apply {
        addElement("track", isOptional = false)
    }

    override fun deserialize(decoder: Decoder) = with(decoder.beginStructure(descriptor)) {
        decodeSequentially()

        var audioTrack: AudioTrack? = null
        // Bit 1 is set once the track element has been decoded.
        var seenElements = 0

        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                // Any index other than 0 means a field this descriptor does not know, so decoding
                // stops with UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    audioTrack = decodeSerializableElement(
                        descriptor,
                        i,
                        ContextualSerializer(AudioTrack::class, null, emptyArray()),
                        audioTrack,
                    )
                    seenElements = seenElements or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }

        endStructure(descriptor)

        // track is required
        if (1 != (seenElements and 1)) {
            // Input with no track leaves seenElements at 0, and 0 and 1 is 0, so this throws
            // before the !! below can fail.
            throwMissingFieldException(seenElements, 1, descriptor)
        }

        return@with SourceEvent.AudioTrackAdded(
            audioTrack!!
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackAdded) =
     with(encoder.beginStructure(descriptor)) {
        // The track is always written at index 0, with no check for defaults, because the element
        // is required.
        encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(AudioTrack::class, null, emptyArray()),
            value.audioTrack,
        )
        endStructure(descriptor)
    }
}
