/*
 * Converts PlayerEvent.CastPlaybackFinished to and from kotlinx.serialization formats as a
 * structure with no elements. Decoding opens the structure, checks that no element follows, and
 * returns a fresh event. Encoding writes an empty structure, for example {} in JSON.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CastPlaybackFinishedSerializer : KSerializer<PlayerEvent.CastPlaybackFinished> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.CastPlaybackFinished",
        null,
        0,
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.CastPlaybackFinished {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var decoding = true
        while (decoding) {
            // Because there are no elements, any index the decoder reports other than DECODE_DONE
            // is rejected as unknown.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The event carries no data, so a new instance is built on each decode.
        return PlayerEvent.CastPlaybackFinished()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastPlaybackFinished) {
        val composite = encoder.beginStructure(descriptor)
        composite.endStructure(descriptor)
    }
}
