/*
 * Converts PlayerEvent.FullscreenExit to and from a structure with no elements, such as an empty
 * JSON object. The event carries no data, so decoding just returns a new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FullscreenExitSerializer : KSerializer<PlayerEvent.FullscreenExit> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.FullscreenExit",
        null,
        0,
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.FullscreenExit {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()

        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // With zero elements declared, any index the decoder reports other than
                // DECODE_DONE is rejected as an unknown field.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        return PlayerEvent.FullscreenExit()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.FullscreenExit) {
        // Opening and at once closing the structure still writes its delimiters, so the reader's
        // beginStructure has something to match.
        val output = encoder.beginStructure(descriptor)
        output.endStructure(descriptor)
    }
}
