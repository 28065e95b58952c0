/*
 * Maps PlayerEvent.FullscreenDisabled to a structure with no elements. Serialization opens and
 * closes the structure without writing anything from the event. Deserialization accepts only an
 * empty structure and returns a new event.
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

internal object FullscreenDisabledSerializer : KSerializer<PlayerEvent.FullscreenDisabled> {

    /**
     * The element count is zero, so in JSON the event is written as {}.
     */
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.FullscreenDisabled",
        null,
        0
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.FullscreenDisabled {
        val inp = decoder.beginStructure(descriptor)
        loop@while (true) {
            // The descriptor declares no elements, so any index the decoder reports other than
            // DECODE_DONE is rejected as an unknown field.
            when (val i = inp.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)

        // A new instance is built, so no state of the serialized event object survives a round
        // trip.
        return PlayerEvent.FullscreenDisabled()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.FullscreenDisabled) {
        val output = encoder.beginStructure(descriptor)
        output.endStructure(descriptor)
    }
}
