/*
 * Converts PlayerEvent.SourceRemoved to and from a structure of the removed Source and its integer
 * position. The source goes through a ContextualSerializer with PolymorphicSerializer as fallback,
 * so the concrete Source type is resolved from the serializers module at runtime. Decoding gathers
 * both elements in any order, marks each one in a bit mask and fails unless both appear. Encoding
 * always writes both, source first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("unused")
internal object PlayerEventSourceRemovedSerializer : KSerializer<PlayerEvent.SourceRemoved> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.SourceRemoved", null, 2).apply {
            addElement("source", false)
            addElement("index", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.SourceRemoved {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        // Named elementIndex so it stays separate from the decoded index field.
        var elementIndex: Int
        var source: Source? = null
        // The default 0 never reaches the result, because the mask check throws when the index
        // element is missing.
        var index = 0
        var bitMask0 = 0
        while (true) {
            elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    break
                }

                0 -> {
                    // The earlier decoded source is passed back as the previous value, so a
                    // repeated key can merge into it or replace it, depending on the format.
                    source = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                        source
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    index = compositeDecoder.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                else -> {
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both elements are required
        if (3 != (bitMask0 and 3)) {
            // Example: input with only index gives mask 2, and 3 and 2 is 2, which differs from 3,
            // so source is reported missing.
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        // The mask check ensures source was decoded. A decoded null cannot reach here because the
        // element serializer is non-nullable.
        return PlayerEvent.SourceRemoved(source!!, index)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.SourceRemoved) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A contextual registration for Source in the module takes precedence; without one, the
        // polymorphic fallback needs the concrete Source subclass registered polymorphically.
        compositeEncoder.encodeSerializableElement(
            descriptor, 0,
            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()), value.source
        )
        compositeEncoder.encodeIntElement(descriptor, 1, value.index)
        compositeEncoder.endStructure(descriptor)
    }
}
