/*
 * Serializes SubtitleChanged as a two-element structure holding the old and new SubtitleTrack.
 * Each track goes through a contextual serializer that looks up SubtitleTrack's serializer in the
 * format's serializers module at runtime. Both elements are nullable but required: serialize
 * writes both even when null, and deserialize records which ones it has seen in a bit mask and
 * throws MissingFieldException if either is absent.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object SubtitleChangedSerializer : KSerializer<SourceEvent.SubtitleChanged> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleChanged") {
        // Element order fixes the indices used below: 0 is the old track and 1 is the new one.
        element("sourceSubtitle", ContextualSerializer(SubtitleTrack::class).descriptor)
        element("targetSubtitle", ContextualSerializer(SubtitleTrack::class).descriptor)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        var oldSubtitleTrack: SubtitleTrack? = null
        var newSubtitleTrack: SubtitleTrack? = null
        // Bit 0 marks the old track as present, bit 1 the new one; both are required even if null
        var seenFields = 0

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current value is passed as the previous one so the decoder can merge a
                    // repeated element. The presence bit is set even when the decoded track is
                    // null.
                    oldSubtitleTrack = decodeNullableSerializableElement(descriptor, index, ContextualSerializer(SubtitleTrack::class), oldSubtitleTrack)
                    seenFields = seenFields or 1
                }
                1 -> {
                    newSubtitleTrack = decodeNullableSerializableElement(descriptor, index, ContextualSerializer(SubtitleTrack::class), newSubtitleTrack)
                    seenFields = seenFields or 2
                }
                else -> throw SerializationException("Unknown index $index")
            }
        }

        // Both bits are checked at once. For example, seenFields 1 means only sourceSubtitle
        // arrived, so the filter keeps index 1 and reports targetSubtitle as missing.
        if ((seenFields and 3) != 3) {
            val missingFields = (0 until descriptor.elementsCount)
                .filter { (seenFields and (1 shl it)) == 0 }
                .map { descriptor.getElementName(it) }
            throw MissingFieldException(missingFields, descriptor.serialName)
        }
        SourceEvent.SubtitleChanged(oldSubtitleTrack, newSubtitleTrack)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleChanged) = encoder.encodeStructure(descriptor) {
        // In the output the elements are named sourceSubtitle and targetSubtitle, while the
        // event's properties are oldSubtitleTrack and newSubtitleTrack.
        encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class), value.oldSubtitleTrack)
        encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(SubtitleTrack::class), value.newSubtitleTrack)
    }
}
