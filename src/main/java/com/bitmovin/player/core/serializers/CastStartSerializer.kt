/*
 * Converts the field-less PlayerEvent.CastStart to and from an empty structure. The descriptor
 * declares zero elements, so serialize only opens and closes the structure. deserialize only
 * drains the decoder to DECODE_DONE before returning a new event, and nothing read from the input
 * reaches the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CastStartSerializer : KSerializer<PlayerEvent.CastStart> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastStart", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.CastStart {
        var shouldDecode = true
        val inp = decoder.beginStructure(descriptor)
        // The result is not used; elements are always decoded by index.
        inp.decodeSequentially()
        loop@while (shouldDecode) {
            val i = inp.decodeElementIndex(descriptor)
            // The descriptor has no elements, so any index other than DECODE_DONE cannot be
            // matched and raises UnknownFieldException.
            when (i) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)
        // A fresh instance is built on every call, since the event carries no decoded data.
        return PlayerEvent.CastStart()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastStart) {
        // Opening and closing with nothing in between yields an empty object, for example {} in
        // JSON.
        val outp = encoder.beginStructure(descriptor)
        outp.endStructure(descriptor)
    }
}
