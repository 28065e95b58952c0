/*
 * Reads and writes a PlaylistTransition event as a structure of two Source elements, from and to,
 * named after the event's properties, with the suppressions and opt-ins giving access to the
 * library's internal descriptor class and missing-field helper. from goes through the polymorphic
 * Source serializer. to goes through a contextual serializer that uses a Source serializer
 * registered in the serializers module if there is one, and falls back to the polymorphic one
 * otherwise. Both elements are required when decoding, and both are always written.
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
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PlaylistTransitionSerializer : KSerializer<PlayerEvent.PlaylistTransition> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.PlaylistTransition",
        null,
        2,
    ).apply {
        // Both elements are added as required, which matches the 0b11 mask checked in deserialize.
        addElement(PlayerEvent.PlaylistTransition::from.name, false)
        addElement(PlayerEvent.PlaylistTransition::to.name, false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.PlaylistTransition {
        var from: Source? = null
        var to: Source? = null
        // Bit 0b01 records that from was read and 0b10 that to was read.
        var readElements = 0

        decoder.decodeStructure(descriptor) {
            decodeSequentially()
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> {
                        from = decodeSerializableElement(descriptor, index, PolymorphicSerializer(Source::class), from)
                        readElements = readElements or 0b01
                    }
                    1 -> {
                        to = decodeSerializableElement(
                            descriptor,
                            index,
                            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                            to,
                        )
                        readElements = readElements or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Example: input holding only from leaves the mask at 0b01, so decoding fails with to
        // reported missing rather than building an event with a null source.
        if ((readElements and 0b11) != 0b11) {
            throwMissingFieldException(readElements, 0b11, descriptor)
        }

        // Once the mask check passes, decodeSerializableElement has assigned both variables, so
        // the casts only narrow Source? to Source.
        return PlayerEvent.PlaylistTransition(
            from = from as Source,
            to = to as Source,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.PlaylistTransition) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, index = 0, PolymorphicSerializer(Source::class), value.from)
            // Element 1 uses the same contextual serializer as in deserialize, so a
            // module-registered Source serializer applies in both directions.
            encodeSerializableElement(
                descriptor,
                index = 1,
                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                value.to,
            )
        }
    }
}
