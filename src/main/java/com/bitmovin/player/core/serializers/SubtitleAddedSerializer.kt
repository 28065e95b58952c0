/*
 * Converts SubtitleAdded events to and from a one-element structure that holds the event's
 * SubtitleTrack. The track itself is encoded through whichever contextual serializer the format
 * provides for SubtitleTrack. deserialize accepts only index 0, records its arrival in a bitmask
 * and fails with MissingFieldException when the element is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent.SubtitleAdded
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object SubtitleAddedSerializer : KSerializer<SubtitleAdded> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleAdded") {
            // The serial name is "subtitle" even though the property is subtitleTrack; both
            // methods refer to this element as index 0.
            element("subtitle", ContextualSerializer(SubtitleTrack::class).descriptor)
        }

    override fun serialize(
        encoder: Encoder,
        value: SubtitleAdded,
    ) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(SubtitleTrack::class),
                value.subtitleTrack,
            )
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SubtitleAdded {
        // The value stays null until the element is decoded, and the used bit separates "not seen"
        // from "seen".
        var subtitleTrack: SubtitleTrack? = null
        var used = 0
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // Branch order does not matter here, because index 0 and DECODE_DONE are
                    // distinct values.
                    0 -> {
                        used = used or 1
                        subtitleTrack = decodeSerializableElement(
                            descriptor,
                            i,
                            ContextualSerializer(SubtitleTrack::class),
                            subtitleTrack,
                        )
                    }

                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> {
                        throw UnknownFieldException(i)
                    }
                }
            }
        }
        // Once bit 1 is set, subtitleTrack holds the non-null result of a SubtitleTrack
        // serializer, so the !! below cannot fail after this check passes.
        if (used and 1 != 1) {
            throw MissingFieldException(listOf("subtitle"), descriptor.serialName)
        }

        return SubtitleAdded(
            subtitleTrack = subtitleTrack!!,
        )
    }
}
