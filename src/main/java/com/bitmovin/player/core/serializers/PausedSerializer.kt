/*
 * Converts the paused player event to and from a one-element structure that holds its time as a
 * double. Deserialize loops over the decoded indices and marks index 0 in a bit mask. It throws if
 * the time never arrived and otherwise builds the event. Serialize writes that single element.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object PausedSerializer : KSerializer<PlayerEvent.Paused> {

    /**
     * The single element, time, is index 0, and both the loop below and serialize rely on that
     * index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.Paused",
        null,
        1,
    ).apply {
        addElement("time", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Paused {
        var seen = 0
        // This 0.0 is a placeholder only: if time is absent, the check below throws before the
        // value reaches the event.
        var time = 0.0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // A repeated time key overwrites the earlier value, because a primitive
                        // decode takes no previous value.
                        time = decodeDoubleElement(descriptor, 0)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The time element is required
        if ((seen and 1) != 1) {
            // Example: an empty structure leaves seen = 0, and 0 and 1 = 0, so this throws and
            // names time as missing.
            throwMissingFieldException(seen, 1, descriptor)
        }

        return PlayerEvent.Paused(
            time = time,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Paused) = encoder.encodeStructure(descriptor) {
        encodeDoubleElement(descriptor, 0, value.time)
    }
}
