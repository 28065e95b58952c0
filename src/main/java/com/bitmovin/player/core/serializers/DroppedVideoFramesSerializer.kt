/*
 * Hand-written serializer for PlayerEvent.DroppedVideoFrames that writes and reads a two-element
 * structure: droppedFrames as an Int and elapsedTime as a Double. Both directions share one
 * descriptor, so indices 0 and 1 must stay in step across the addElement order, serialize and
 * deserialize. The file-level suppressions and opt-ins allow the kotlinx internals
 * PluginGeneratedSerialDescriptor and throwMissingFieldException.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object DroppedVideoFramesSerializer : KSerializer<PlayerEvent.DroppedVideoFrames> {
    /**
     * Element indices follow addElement order: droppedFrames is 0 and elapsedTime is 1, and both
     * are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.DroppedVideoFrames",
        null,
        2,
    ).apply {
        addElement("droppedFrames", isOptional = false)
        addElement("elapsedTime", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.DroppedVideoFrames {
        // These defaults are placeholders only; the seen check below rejects input where either
        // element was not decoded.
        var droppedFrames = 0
        var elapsedTime = 0.0
        // One bit per decoded element
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Elements are taken in whatever order the decoder reports them; a repeated index
                // just overwrites the earlier value.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        droppedFrames = decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        elapsedTime = decodeDoubleElement(descriptor, 1)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Mask 3 means both bits set; e.g. with only droppedFrames present seen is 1, 1 and 3
        // gives 1, so a missing-field exception is thrown.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return PlayerEvent.DroppedVideoFrames(droppedFrames, elapsedTime)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.DroppedVideoFrames) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.droppedFrames)
            encodeDoubleElement(descriptor, 1, value.elapsedTime)
        }
    }
}
