/*
 * Serializes the Unmuted event as an empty structure. The descriptor has no elements, so encoding
 * writes only the structure boundaries. Decoding accepts nothing but an immediate DECODE_DONE,
 * throws UnknownFieldException for any other index, and then builds a new event.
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
internal object UnmutedSerializer : KSerializer<PlayerEvent.Unmuted> {
    /**
     * A count of zero elements means the event carries no data through serialization.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Unmuted", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.Unmuted {
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // Any reported index here is outside the empty descriptor, so it ends decoding
                // with an exception.
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return PlayerEvent.Unmuted()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Unmuted) {
        // The structure is still opened and closed, so a format such as JSON writes an empty
        // object rather than nothing.
        encoder.encodeStructure(descriptor) { /* No action */ }
    }
}
