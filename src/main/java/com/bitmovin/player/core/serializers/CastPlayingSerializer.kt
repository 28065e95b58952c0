/*
 * Converts the cast playing player event, which carries no data, to and from an empty structure.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object CastPlayingSerializer : KSerializer<PlayerEvent.CastPlaying> {

    /**
     * The descriptor declares zero elements, so the only index the decoder can return without
     * error is DECODE_DONE.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.CastPlaying",
        null,
        0,
    )

    /**
     * Any element index ends decoding with UnknownFieldException. An empty structure breaks out at
     * once and yields a fresh event, with nothing taken from the input.
     */
    public override fun deserialize(decoder: Decoder): PlayerEvent.CastPlaying = decoder.decodeStructure(descriptor) {
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        return@decodeStructure PlayerEvent.CastPlaying()
    }

    /**
     * The empty block still opens and closes the structure, so JSON output, for example, is an
     * empty object.
     */
    public override fun serialize(encoder: Encoder, value: PlayerEvent.CastPlaying) = encoder.encodeStructure(descriptor) {

    }
}
