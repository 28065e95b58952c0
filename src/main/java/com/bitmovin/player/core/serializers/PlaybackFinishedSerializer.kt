/*
 * Serializes PlayerEvent.PlaybackFinished as an empty structure with no elements. Deserializing
 * opens the structure and reads indices until the decoder is done, throwing if any element shows
 * up. It then returns a new event. Serializing only opens and closes the structure. The descriptor
 * is built from an internal kotlinx class, which is why the file suppresses visibility checks and
 * opts in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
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

@OptIn(InternalSerializationApi::class)
object PlaybackFinishedSerializer : KSerializer<PlayerEvent.PlaybackFinished> {
    /**
     * Zero elements means any element index the decoder reports is unknown.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.PlaybackFinished",
        null,
        0
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.PlaybackFinished {
        val d = decoder.beginStructure(descriptor)
        d.decodeSequentially()

        // Any index other than DECODE_DONE throws UnknownFieldException, because no element is
        // defined.
        loop@ while (true) {
            when (val p = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(p)
            }
        }

        d.endStructure(descriptor)

        // A new instance is built because nothing is read from the input.
        return PlayerEvent.PlaybackFinished()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.PlaybackFinished) {
        // Nothing is written between begin and end, so the event always encodes as an empty
        // structure.
        val e = encoder.beginStructure(descriptor)

        e.endStructure(descriptor)
    }
}
