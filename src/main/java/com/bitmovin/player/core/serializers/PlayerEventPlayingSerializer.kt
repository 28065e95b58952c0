/*
 * Converts PlayerEvent.Playing to and from a one-element structure that holds its playback time as
 * a double. Decoding loops over element indices until the decoder reports the end and records in a
 * bit mask whether time appeared. After the structure ends, it fails if time is missing. Encoding
 * always writes the time, so anything serialize produces meets the decoder's requirement.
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
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("unused")
internal object PlayerEventPlayingSerializer : KSerializer<PlayerEvent.Playing> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Playing", null, 1).apply {
            addElement("time", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.Playing {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var index: Int
        // This 0.0 never reaches the result for missing input, because the mask check below throws
        // first.
        var time = 0.0
        var bitMask0 = 0
        loop@while (true) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    bitMask0 = bitMask0 or 1
                    // A repeated time key overwrites the earlier value.
                    time = compositeDecoder.decodeDoubleElement(descriptor, 0)
                }
                else -> {
                    // Any key other than time stops decoding with an exception.
                    throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The time element is required
        if (1 != (bitMask0 and 1)) {
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        return PlayerEvent.Playing(time)
    }

    /**
     * Writes time unconditionally, with no default check.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.Playing) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeDoubleElement(descriptor, 0, value.time)
        compositeEncoder.endStructure(descriptor)
    }
}
