/*
 * Converts a removed-audio-track event to and from a one-element structure whose element, track,
 * holds the event's audio track. serialize writes element 0 and closes the structure. deserialize
 * reads indices until DECODE_DONE and sets a bit for element 0; after closing the structure it
 * checks that bit before building the event. Both directions look up AudioTrack through the
 * format's serializers module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.bitmovin.player.core.serializers.DescriptorFactory

/**
 * Serializer for SourceEvent.AudioTrackRemoved; the element is named "track" but holds audioTrack.
 */
object AudioTrackRemovedSerializer : KSerializer<SourceEvent.AudioTrackRemoved> {

    /**
     * Declares index 0 as a required element named track. Both directions address it by index 0,
     * and the name is the key seen in the encoded form.
     */
    override val descriptor: SerialDescriptor =
        DescriptorFactory.createDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTrackRemoved", null, 1, "track", false)

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackRemoved) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            // AudioTrack is resolved contextually, so the encoder's serializers module must
            // provide a serializer for it.
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AudioTrack::class, null, arrayOf()),
                value.audioTrack
            )
            // Closes the structure opened by beginStructure; formats such as JSON write the
            // closing brace here.
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTrackRemoved {
        var flags = 0
        // audioTrack stays null until element 0 is read; bit 1 records the read.
        var audioTrack: AudioTrack? = null

        var decodeElements = true

        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            while (decodeElements) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        // A repeated element 0 is decoded again and overwrites audioTrack, while
                        // the flag simply stays set.
                        audioTrack = decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(AudioTrack::class, null, arrayOf()),
                            audioTrack
                        )
                        flags = flags or 1
                    }
                    // DECODE_DONE only stops the loop; any other index is rejected below as an
                    // unknown field.
                    CompositeDecoder.DECODE_DONE -> decodeElements = false
                    else -> throw UnknownFieldException(i)
                }
            }
            // The structure is closed before the required-element check, so a missing track is
            // reported only after the input structure was fully read.
            endStructure(descriptor)
        }

        // reports missing required elements
        if (1 != flags and 1) throwMissingFieldException(flags, 1, descriptor)
        // The !! depends on the bit 1 check above, which makes track required.
        return SourceEvent.AudioTrackRemoved(audioTrack!!)
    }
}
