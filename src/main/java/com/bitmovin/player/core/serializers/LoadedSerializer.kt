/*
 * Encodes and decodes the source-loaded event as a structure whose only element, source, goes
 * through a contextual serializer that falls back to polymorphic handling of Source. deserialize
 * loops over decodeElementIndex until DECODE_DONE, records element 0 in a bit mask and checks it
 * after closing the structure. serialize writes element 0 and closes the structure. Both
 * directions share the descriptor, so element name and index must stay in step.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// Relies on the published internals of kotlinx.serialization that generated serializers use
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A single required element holds the source. Decoding fails with a missing-field error when it is
 * absent.
 */
internal object LoadedSerializer : KSerializer<SourceEvent.Loaded> {

    /**
     * Index 0, named source and marked not optional, is what the 0x1 mask in deserialize checks.
     * Another element would need its own bit and a larger count.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Loaded", null, 1).apply {
            addElement("source", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.Loaded {
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            var source: Source? = null
            // One bit per element read; all elements are required
            var seen = 0

            // The label lets DECODE_DONE break out of the while loop from inside the when.
            eachIndex@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // A serializer registered for Source in the serializers module takes
                        // precedence. Otherwise the polymorphic serializer is used, which needs
                        // the concrete subclass registered.
                        source = decodeSerializableElement(
                            descriptor,
                            index,
                            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                            source
                        )
                        // A source repeated in the input is decoded again and overwrites the
                        // earlier one; the bit only records that one was seen.
                        seen = seen or 0x1
                    }
                    CompositeDecoder.DECODE_DONE -> break@eachIndex
                    else -> throw UnknownFieldException(index)
                }
            }

            // The structure is closed before the missing-field check, so the whole structure is
            // consumed even when source is absent.
            endStructure(descriptor)
            // Bit 0x1 is the only element, so an absent source throws here before the non-null
            // assertion is reached.
            if ((seen and 0x1) != 0x1) {
                throwMissingFieldException(seen, 0x1, descriptor)
            }
            return SourceEvent.Loaded(source!!)
        }
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.Loaded) {
        encoder.beginStructure(descriptor).run {
            // Uses the same contextual-then-polymorphic lookup as decoding, so a source written
            // here reads back through the same path.
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                value.source
            )
            // Closes what beginStructure opened; without it the encoded structure is left
            // unfinished.
            endStructure(descriptor)
        }
    }
}
