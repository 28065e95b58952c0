/*
 * Serializer for PlayerEvent.Ready, which carries no data: it writes an empty structure and reads
 * one back into a new Ready instance. The descriptor declares zero elements under the event's full
 * class name.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ReadySerializer : KSerializer<PlayerEvent.Ready> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Ready", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.Ready {
        // Reads exactly one index: an empty structure yields DECODE_DONE and a fresh Ready, while
        // any element present fails with UnknownFieldException.
        return decoder.decodeStructure(descriptor) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> PlayerEvent.Ready()
                else -> throw UnknownFieldException(index)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Ready) {
        // An empty encodeStructure still emits the structure's begin and end, e.g. an empty object
        // in JSON.
        encoder.encodeStructure(descriptor) {
            // NO-OP
        }
    }
}
