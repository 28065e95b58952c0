/*
 * Converts the player's Active event to and from an empty structure whose serial name is the event
 * class's qualified name. Serializing writes only the opening and closing of the structure, and
 * deserializing accepts only a structure with no elements and returns a new event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

internal object ActiveSerializer : KSerializer<PlayerEvent.Active> {
    /**
     * The descriptor declares no elements, and the !! throws if the class has no qualified name.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = PlayerEvent.Active::class.qualifiedName!!
    )

    /**
     * An encoded empty object makes the decoder report DECODE_DONE at once and yields a new event;
     * any element index throws UnknownFieldException instead.
     */
    override fun deserialize(decoder: Decoder): PlayerEvent.Active {
        decoder.decodeStructure(descriptor) {
            decodeSequentially()
            // The event has no properties, so every field is unknown
            val index = decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw UnknownFieldException(index)
            }
        }
        return PlayerEvent.Active()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Active) {
        // Nothing to encode, only an empty structure is written
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
