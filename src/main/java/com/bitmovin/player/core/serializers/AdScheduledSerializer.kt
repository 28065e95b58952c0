/*
 * Converts PlayerEvent.AdScheduled to and from a one-element structure that holds numberOfAds as
 * an Int. The descriptor fixes the element's name and its index 0, and deserialize and serialize
 * both refer to it by that index, so a change to the index must be made in all three places.
 * Decoding accepts numberOfAds whenever the decoder reports it, marks it in seen, and rejects the
 * structure if it never appeared.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// Relies on the published internals of kotlinx.serialization that generated serializers use
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import kotlinx.serialization.internal.throwMissingFieldException

internal object AdScheduledSerializer : KSerializer<PlayerEvent.AdScheduled> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdScheduled", null, 1).apply {
            // The false flag makes the element required, so a missing numberOfAds is an error and
            // is not replaced by a default.
            addElement("numberOfAds", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdScheduled {
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            var numberOfAds = 0
            // One bit per element read; all elements are required
            var seen = 0

            eachIndex@ while (true) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException, including
                // the decoder's marker for an unknown key.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        numberOfAds = decodeIntElement(descriptor, index)
                        seen = seen or 0x1
                    }
                    CompositeDecoder.DECODE_DONE -> break@eachIndex
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)
            // Example: input without numberOfAds leaves seen at 0, and 0 and 0x1 is 0, so
            // MissingFieldException names numberOfAds and the starting value 0 is never returned.
            if ((seen and 0x1) != 0x1) {
                throwMissingFieldException(seen, 0x1, descriptor)
            }
            return PlayerEvent.AdScheduled(numberOfAds)
        }
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdScheduled) {
        encoder.beginStructure(descriptor).run {
            encodeIntElement(descriptor, 0, value.numberOfAds)
            endStructure(descriptor)
        }
    }
}
