/*
 * Serializer for PlayerEvent.StallStarted, an event with no fields, registered under its full
 * class name with a zero-element descriptor. Serializing writes an empty structure and
 * deserializing expects exactly that.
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
internal object StallStartedSerializer : KSerializer<PlayerEvent.StallStarted> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.StallStarted", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.StallStarted {
        // Only one decodeElementIndex call is made, so the first index must be DECODE_DONE; input
        // with any element ends with UnknownFieldException instead of being skipped.
        return decoder.decodeStructure(descriptor) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> PlayerEvent.StallStarted()
                else -> throw UnknownFieldException(index)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.StallStarted) {
        // Nothing is written inside, but the structure is still opened and closed, so the output
        // is an empty object rather than nothing.
        encoder.encodeStructure(descriptor) {
            // NO-OP
        }
    }
}
