/*
 * Maps the field-less CastTimeUpdated event to an empty structure. Serializing writes nothing
 * between the structure's start and end, and deserializing accepts only an empty structure, from
 * which it builds a fresh event.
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
import kotlinx.serialization.encoding.encodeStructure

internal object CastTimeUpdatedSerializer : KSerializer<PlayerEvent.CastTimeUpdated> {
    /**
     * No elements are declared, so DECODE_DONE is the only index the decoder can validly return.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.bitmovin.player.api.event.PlayerEvent.CastTimeUpdated"
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.CastTimeUpdated =
        decoder.decodeStructure(descriptor) {
            decodeElementIndex(descriptor).let { index ->
                var elementIndex = index
                while (elementIndex != CompositeDecoder.DECODE_DONE) {
                    // With no known indices, any element index the decoder reports falls to the
                    // else branch and fails with UnknownFieldException.
                    when (elementIndex) {
                        else -> throw UnknownFieldException(elementIndex)
                    }
                    elementIndex = decodeElementIndex(descriptor)
                }
                PlayerEvent.CastTimeUpdated()
            }
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastTimeUpdated) {
        // In JSON this produces an empty object.
        encoder.encodeStructure(descriptor) {}
    }
}
