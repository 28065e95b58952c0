/*
 * Serializer for PlayerEvent.SourceAdded, which has two required elements: "source" at index 0 and
 * "index" at index 1. Deserialize accepts them in any order and sets one bit per element in
 * seenFields. After endStructure it raises a missing-field exception unless both bits are set, and
 * only then builds the event. The Source is resolved through a ContextualSerializer that falls
 * back to the polymorphic Source serializer, so the serializers module decides which concrete
 * source type is used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SourceAddedSerializer : KSerializer<PlayerEvent.SourceAdded> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.SourceAdded",
        null,
        2,
    )
        .apply {
            // Both elements are marked required (false), and element order here fixes the indices
            // 0 and 1 used in both directions.
            addElement("source", false)
            addElement("index", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.SourceAdded {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()

        var source: Source? = null
        // The 0 is only a starting value; it is overwritten when "index" is decoded, and the bit
        // check rejects input where "index" is missing.
        var index = 0
        // Bit value 1 marks source and bit value 2 marks index, so 3 means both were seen.
        var seenFields = 0

        while (true) {
            when (val fieldIndex = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    source = composite.decodeSerializableElement(
                        descriptor,
                        fieldIndex,
                        ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                        source,
                    )
                    seenFields = seenFields or 1
                }
                1 -> {
                    index = composite.decodeIntElement(descriptor, fieldIndex)
                    seenFields = seenFields or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(fieldIndex)
            }
        }

        composite.endStructure(descriptor)

        // Worked case: input with only "source" gives seenFields 1, and 1 and 3 is 1, not 3, so
        // the exception names the missing "index" element.
        if ((seenFields and 3) != 3) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        return PlayerEvent.SourceAdded(source!!, index)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.SourceAdded) {
        // apply runs on the composite encoder and returns it, so endStructure closes the same
        // structure after element 0 and then element 1 are written.
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                value.source,
            )
            encodeIntElement(descriptor, 1, value.index)
        }.endStructure(descriptor)
    }
}
