/*
 * Converts the subtitle tracks changed source event to and from a structure of two required lists,
 * the old and the new track lists. Each list goes through ListSerializer wrapping a contextual
 * SubtitleTrack serializer, so track encoding depends on what the format's serializers module
 * registers. Deserialize tracks the decoded indices in a bit mask, throws if a list is missing and
 * then builds the event. Serialize writes the old list and then the new one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SubtitleTracksChangedSerializer : KSerializer<SourceEvent.SubtitleTracksChanged> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.SubtitleTracksChanged",
        null,
        2,
    ).apply {
        // Index 0 is the old list and index 1 is the new list; the element names match the event's
        // property names.
        addElement("oldSubtitleTracks", isOptional = false)
        addElement("newSubtitleTracks", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleTracksChanged {
        // Bit value 1 marks the old list and 2 marks the new list, so 3 means both arrived.
        var seen = 0
        var oldSubtitleTracks: List<SubtitleTrack>? = null
        var newSubtitleTracks: List<SubtitleTrack>? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // An empty list counts as present and sets its bit; only an absent key
                        // fails the check below. If the key repeats, the earlier list is handed to
                        // the list serializer as its previous value.
                        oldSubtitleTracks = decodeSerializableElement(descriptor, 0, ListSerializer(ContextualSerializer(SubtitleTrack::class)), oldSubtitleTracks)
                        seen = seen or 1
                    }
                    1 -> {
                        newSubtitleTracks = decodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(SubtitleTrack::class)), newSubtitleTracks)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Both elements are required
        if ((seen and 3) != 3) {
            // Example: input with only newSubtitleTracks gives seen = 2, and 2 and 3 = 2, so this
            // throws and names oldSubtitleTracks as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // After the mask check, both lists have been assigned by non-null decodes, so these
        // assertions hold.
        return SourceEvent.SubtitleTracksChanged(
            oldSubtitleTracks = oldSubtitleTracks!!,
            newSubtitleTracks = newSubtitleTracks!!,
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTracksChanged) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, ListSerializer(ContextualSerializer(SubtitleTrack::class)), value.oldSubtitleTracks)
        encodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(SubtitleTrack::class)), value.newSubtitleTracks)
    }
}
