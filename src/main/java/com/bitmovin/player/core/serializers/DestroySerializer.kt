/*
 * Maps PlayerEvent.Destroy to an empty structure whose descriptor has zero elements. Decoding
 * accepts only a structure with no fields, and any element index throws UnknownFieldException.
 * Each call builds a new Destroy. Encoding only opens and closes the structure, which in JSON
 * gives {}.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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

internal object DestroySerializer : KSerializer<PlayerEvent.Destroy> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Destroy", null, 0)

    override fun deserialize(decoder: Decoder) = with(decoder.beginStructure(descriptor)) {
        decodeSequentially()

        loop@ while (true) {
            // Since the descriptor declares no elements, any field present in the input ends up in
            // the else branch below.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        endStructure(descriptor)

        // No state is read, so every successful decode returns a fresh event with no arguments.
        return@with PlayerEvent.Destroy()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Destroy) =
        with(encoder.beginStructure(descriptor)) { endStructure(descriptor); Unit }
}
