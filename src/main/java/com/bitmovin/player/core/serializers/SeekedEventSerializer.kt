/*
 * Converts PlayerEvent.Seeked to and from kotlinx.serialization formats as a structure with no
 * fields. Encoding opens an empty structure and closes it at once. Decoding reads until the
 * decoder reports the end and rejects any field it finds, then builds a new event, so no input
 * data reaches the result.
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
object SeekedEventSerializer : KSerializer<PlayerEvent.Seeked> {
    /**
     * An element count of 0 means the descriptor lists no properties; the serial name is the
     * event's fully qualified class name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.Seeked",
        null,
        0
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.Seeked {
        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            var done = true
            // The loop ends only on DECODE_DONE. The descriptor declares no elements, so any other
            // index is reported as an unknown field rather than skipped.
            while (done) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = false
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        return PlayerEvent.Seeked()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Seeked) {
        encoder.beginStructure(descriptor).apply {
            endStructure(descriptor)
        }
    }
}
