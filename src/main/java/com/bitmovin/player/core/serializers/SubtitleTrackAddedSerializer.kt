/*
 * Converts SourceEvent.SubtitleTrackAdded to and from a structure with one required element,
 * "subtitle", which carries the event's subtitleTrack. No serializer for the track is fixed in
 * this file. Both directions go through a ContextualSerializer, so the format's serializers module
 * must register one for SubtitleTrack. Deserialization records the field with a bit flag and
 * builds the event only after the field has been seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SubtitleTrackAddedSerializer : KSerializer<SourceEvent.SubtitleTrackAdded> {

    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.SubtitleTrackAdded",
        null,
        1
    ).apply {
        // The wire name is "subtitle", not the property name subtitleTrack, so input must use
        // "subtitle".
        addElement("subtitle", false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleTrackAdded {
        val inp = decoder.beginStructure(descriptor)
        var flags = 0
        var subtitle: SubtitleTrack? = null
        loop@while (true) {
            when (val i = inp.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    flags = flags or 0x01
                    // No fallback serializer is given, so decoding fails if the module has no
                    // contextual serializer for SubtitleTrack.
                    subtitle = inp.decodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), subtitle)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)

        if (flags != 0x1) throwMissingFieldException(flags, 0x1, descriptor)

        // The cast holds because the flag check above guarantees the element was decoded through a
        // non-nullable call.
        return SourceEvent.SubtitleTrackAdded(
            subtitleTrack = subtitle as SubtitleTrack
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTrackAdded) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), value.subtitleTrack)
        output.endStructure(descriptor)
    }
}
