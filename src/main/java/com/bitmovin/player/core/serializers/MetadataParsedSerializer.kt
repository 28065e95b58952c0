/*
 * Hand-written serializer for SourceEvent.MetadataParsed, a two-element structure of a Metadata
 * object at index 0 and a type string at index 1. Metadata goes through a ContextualSerializer, so
 * the serializers module of the format in use must supply a serializer for Metadata at run time.
 * Decoding tracks both elements in a bit mask and only builds the event once both were read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object MetadataParsedSerializer : KSerializer<SourceEvent.MetadataParsed> {
    /**
     * Both elements are required; their indices come from this addElement order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.MetadataParsed",
        null,
        2,
    ).apply {
        addElement("metadata", isOptional = false)
        addElement("type", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.MetadataParsed {
        // Nullable holders until decoding ends; the seen check guarantees both were assigned
        // before the !! in the return.
        var metadata: Metadata? = null
        var type: String? = null
        // One bit per decoded element
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current metadata is passed as the previous value, which a decoder
                        // may use when the element repeats; on first sight it is null.
                        metadata = decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(Metadata::class, null, emptyArray<KSerializer<*>>()),
                            metadata,
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        type = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // With seen equal to 3 both holders were assigned, so the !! below cannot fail because of
        // a missing field.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return SourceEvent.MetadataParsed(metadata!!, type!!)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.MetadataParsed) {
        encoder.encodeStructure(descriptor) {
            // Uses the same contextual lookup as deserialize, so serializing also fails when no
            // Metadata serializer is registered.
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(Metadata::class, null, emptyArray<KSerializer<*>>()),
                value.metadata,
            )
            encodeStringElement(descriptor, 1, value.type)
        }
    }
}
