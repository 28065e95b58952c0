/*
 * Serializes the StallEnded event as a structure with no elements. Encoding opens and closes a
 * structure without writing anything. Decoding reads until DECODE_DONE, fails with
 * UnknownFieldException on any element index the decoder reports, and returns a new event
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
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

@OptIn(InternalSerializationApi::class)
internal object StallEndedSerializer : KSerializer<PlayerEvent.StallEnded> {
    /**
     * The descriptor declares zero elements, so no field of the event is carried through
     * serialization.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.StallEnded", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.StallEnded {
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // With no declared elements, every index other than DECODE_DONE is unexpected and
                // aborts decoding.
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // A fresh instance is returned on each call, since no decoded state exists to pass to it.
        return PlayerEvent.StallEnded()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.StallEnded) {
        encoder.encodeStructure(descriptor) { /* No action */ }
    }
}
