/*
 * Serializes the Metadata player event as a two-element structure of metadata and type. The
 * metadata element goes through a ContextualSerializer for Metadata with no fallback. Its concrete
 * serializer therefore comes from the SerializersModule of the format in use, and without a
 * contextual registration for Metadata both directions fail. The type is a plain string. Decoding
 * collects elements in any order, tracks them in a bit mask and builds the event only when both
 * are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object MetadataEventSerializer : KSerializer<PlayerEvent.Metadata> {

    /**
     * Indices 0 (metadata) and 1 (type) follow from this order and are hard-coded in both
     * directions.
     */
    private val DESCRIPTOR =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Metadata", null, 2).apply {
            addElement("metadata", false)
            addElement("type", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.Metadata {
        var seen = 0
        var metadata: Metadata? = null
        var type: String? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // A new ContextualSerializer is built on each call; the empty array
                        // supplies no type-argument serializers to the lookup.
                        metadata = decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(Metadata::class, null, emptyArray()),
                            metadata,
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        // Type is read as a string element, so the input must carry it as a
                        // non-null string.
                        type = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Both elements are required
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // Both assertions hold because the mask check has already required both elements.
        return PlayerEvent.Metadata(
            metadata = metadata!!,
            type = type!!,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Metadata) {
        return encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(Metadata::class, null, emptyArray()),
                value.metadata,
            )
            // Elements are written in descriptor order, metadata first and type second.
            encodeStringElement(descriptor, 1, value.type)
        }
    }

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR
}
