/*
 * Maps PlayerEvent.Muted to an empty structure. serialize writes only the start and end of the
 * structure. deserialize loops until the decoder reports completion, rejects any element it finds,
 * and then builds a new Muted event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object MutedSerializer : KSerializer<PlayerEvent.Muted> {

    /**
     * Because the element count is 0, every decoded index falls outside the descriptor.
     */
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.Muted",
        null,
        0
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.Muted {
        val inp = decoder.beginStructure(descriptor)
        loop@while (true) {
            when (val i = inp.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure must run after the loop so the decoder finishes the structure before the
        // event is returned.
        inp.endStructure(descriptor)

        return PlayerEvent.Muted()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Muted) {
        val output = encoder.beginStructure(descriptor)
        output.endStructure(descriptor)
    }
}
