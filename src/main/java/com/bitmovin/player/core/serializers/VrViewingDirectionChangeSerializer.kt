/*
 * Maps PlayerEvent.VrViewingDirectionChange to an empty structure whose descriptor has zero
 * elements. Decoding accepts only input with no fields, throws UnknownFieldException on any
 * element index, and returns a new event without reading anything. Encoding opens and closes the
 * structure with nothing in between, so no viewing-direction data is carried in either direction.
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

internal object VrViewingDirectionChangeSerializer : KSerializer<PlayerEvent.VrViewingDirectionChange> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChange", null, 0)

    override fun deserialize(decoder: Decoder) = with(decoder.beginStructure(descriptor)) {
        decodeSequentially()

        loop@ while (true) {
            // With zero declared elements, every index the decoder reports counts as unknown.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }

        endStructure(descriptor)

        // The event is built with no arguments, so nothing from the input reaches it.
        return@with PlayerEvent.VrViewingDirectionChange()
    }

    /**
     * The value parameter is not read, so every instance encodes the same empty structure.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.VrViewingDirectionChange) =
        with(encoder.beginStructure(descriptor)) { endStructure(descriptor); Unit }
}
