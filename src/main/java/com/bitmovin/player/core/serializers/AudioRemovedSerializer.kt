/*
 * Serializes the audio-removed source event as a structure with two elements: the removed track,
 * whose serializer is looked up at runtime through the contextual module, and the removal time as
 * a double. The descriptor indices 0 and 1 must match the indices used when encoding and decoding.
 * Decoding accepts the elements in any order and sets one mask bit per element read. It throws
 * unless both bits are set, which is what lets the final track assertion hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

@Serializer(forClass = SourceEvent.AudioRemoved::class)
object AudioRemovedSerializer : KSerializer<SourceEvent.AudioRemoved> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioRemoved") {
            // The contextual serializer is resolved from the format's serializers module, so the
            // format needs an AudioTrack serializer registered there, or encoding and decoding
            // fail.
            element("track", ContextualSerializer(AudioTrack::class).descriptor)
            element("time", Double.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioRemoved) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class), value.audioTrack)
        output.encodeDoubleElement(descriptor, 1, value.time)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioRemoved {
        var sourceAudioTrack: AudioTrack? = null
        var time = 0.0
        var seen = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        sourceAudioTrack = decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(AudioTrack::class),
                            sourceAudioTrack,
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        time = decodeDoubleElement(descriptor, 1)
                        // Bit 2 marks the time. With only the time present the mask is 2, and 2
                        // and 3 is 2, not 3, so the check below throws.
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Both "track" and "time" are required
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The mask check guarantees that element 0 was decoded and assigned, so the non-null
        // assertion on the track rests on that check.
        return SourceEvent.AudioRemoved(sourceAudioTrack!!, time)
    }
}
