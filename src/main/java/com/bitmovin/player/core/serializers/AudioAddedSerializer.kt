/*
 * Converts SourceEvent.AudioAdded to and from a two-element structure, with the track at index 0
 * and the time at index 1. deserialize reads elements in whatever order the decoder reports them
 * and records each index it sees as bit 1 shl index. It builds the event only once both bits are
 * present. serialize writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AudioAddedSerializer : KSerializer<SourceEvent.AudioAdded> {
    /**
     * The order of the addElement calls fixes the indices and bit values that both methods depend
     * on, so reordering them means changing the index cases as well.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioAdded", null, 2).apply {
            addElement("track", false)
            addElement("time", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioAdded {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()

        var time = 0.0
        var audioTrack: AudioTrack? = null

        var bitMask = 0
        var readMore = true

        while (readMore) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readMore = false
                // The track goes through a contextual serializer, so the format's serializers
                // module must supply one for AudioTrack at run time.
                0 -> audioTrack = input.decodeSerializableElement(
                    descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()),
                    audioTrack,
                ).also { bitMask = bitMask or 1 }
                1 -> time = input.decodeDoubleElement(descriptor, 1)
                    .also { bitMask = bitMask or 2 }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // Both "track" and "time" are required
        if (3 != (bitMask and 3)) {
            // Example: input with only time gives bitMask 2, and 2 and 3 is 2, so the
            // missing-field error names track instead of building an event with a null track.
            throwMissingFieldException(bitMask, 3, descriptor)
        }

        // The non-null assertion holds because bit 1 is set only after a track was decoded with a
        // non-nullable serializer.
        return SourceEvent.AudioAdded(audioTrack!!, time)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioAdded) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()),
            value.audioTrack,
        )
        output.encodeDoubleElement(descriptor, 1, value.time)
        output.endStructure(descriptor)
    }
}
