/*
 * Hand-written serializer for the subtitle-removed source event, encoded as a structure with one
 * element named "subtitle" at index 0. The SubtitleTrack inside is handled contextually, so its
 * serializer is looked up in the format's serializers module at run time, with no fallback given.
 * Deserialization reads element indices until the decoder reports done and marks the element in a
 * bit mask. Input that lacks the element is rejected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object SubtitleRemovedSerializer : KSerializer<SourceEvent.SubtitleRemoved> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleRemoved") {
            // The encoded element name is subtitle, not the property name subtitleTrack, and
            // serialize and deserialize address it by index 0.
            element("subtitle", ContextualSerializer(SubtitleTrack::class, null, emptyArray()).descriptor)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleRemoved) =
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                value.subtitleTrack
            )
        }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleRemoved {
        // Set to 1 once the subtitle element has been read; it stays 0 for an empty structure.
        var seen = 0
        var subtitleTrack: SubtitleTrack? = null

        decoder.decodeStructure(descriptor) {
            decodeSequentially()
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> {
                        subtitleTrack =
                            decodeSerializableElement(
                                descriptor,
                                0,
                                ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                                subtitleTrack
                            )
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The subtitle element is required
        if ((seen and 1) != 1) {
            // An empty structure ends here, with subtitle named as the missing field.
            throw MissingFieldException(listOf(descriptor.getElementName(0)), descriptor.serialName)
        }

        // requireNotNull narrows the nullable local to the non-null constructor argument.
        return SourceEvent.SubtitleRemoved(requireNotNull(subtitleTrack))
    }
}
