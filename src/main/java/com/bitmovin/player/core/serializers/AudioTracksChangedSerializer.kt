/*
 * Converts a SourceEvent.AudioTracksChanged to and from a two-element structure holding the old
 * and new audio track lists. Both directions share the descriptor's indices 0 and 1. Each list's
 * items go through a ContextualSerializer, so a serializer for AudioTrack has to be registered in
 * the serializers module of the format in use. deserialize accepts the two lists in either order,
 * tracks their arrival in a bit mask and rejects input that lacks either one, while serialize
 * always writes both.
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
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object AudioTracksChangedSerializer : KSerializer<SourceEvent.AudioTracksChanged> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTracksChanged", null, 2).apply {
        // Neither element is optional, and there is no default to fall back on when one is absent.
        addElement("oldAudioTracks", isOptional = false)
        addElement("newAudioTracks", isOptional = false)
    }

    @Suppress("CyclomaticComplexMethod")
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SourceEvent.AudioTracksChanged {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially() // result unused: elements are always decoded by index
        // Bit mask of elements read: 1 for oldAudioTracks, 2 for newAudioTracks.
        var seen = 0
        var oldAudioTracks: List<AudioTrack>? = null
        var newAudioTracks: List<AudioTrack>? = null

        mainLoop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    // The held value goes in as the previous value, which is null on first
                    // arrival. An empty list is valid input and sets the bit like any other.
                    oldAudioTracks = dec.decodeSerializableElement(descriptor, 0, ListSerializer(ContextualSerializer(AudioTrack::class, null, emptyArray())), oldAudioTracks)
                    seen = seen or 1
                }
                1 -> {
                    newAudioTracks = dec.decodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(AudioTrack::class, null, emptyArray())), newAudioTracks)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)

        // both track lists are required
        if (3 != (seen and 3)) {
            // Example: input with only newAudioTracks leaves seen = 2, and 2 and 3 = 2 differs
            // from 3, so oldAudioTracks is reported missing.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // Both assertions hold after the mask check, since each bit is set only right after its
        // list is assigned a non-null value.
        return SourceEvent.AudioTracksChanged(
            oldAudioTracks = oldAudioTracks!!,
            newAudioTracks = newAudioTracks!!,
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTracksChanged) {
        val enc = encoder.beginStructure(descriptor)

        // The list serializers here match those in deserialize, so both directions agree on how
        // items are encoded.
        enc.encodeSerializableElement(descriptor, 0, ListSerializer(ContextualSerializer(AudioTrack::class, null, emptyArray())), value.oldAudioTracks)
        enc.encodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(AudioTrack::class, null, emptyArray())), value.newAudioTracks)

        enc.endStructure(descriptor)
    }
}
