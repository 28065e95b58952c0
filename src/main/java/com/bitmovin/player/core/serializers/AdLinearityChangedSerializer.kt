/*
 * Serializes the ad-linearity player event as a structure with a single boolean element, and reads
 * it back. The descriptor fixes the element name and its index 0. Both serialize and deserialize
 * address the boolean by that index, so a change to one must be made in all three places. Decoding
 * takes elements in whatever order the format delivers them and records each one read as a bit in
 * a mask. It rejects input that lacks the boolean before it builds the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

@Serializer(forClass = PlayerEvent.AdLinearityChanged::class)
internal object AdLinearityChangedSerializer : KSerializer<PlayerEvent.AdLinearityChanged> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdLinearityChanged") {
            element("isLinear", Boolean.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdLinearityChanged) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.isLinear)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdLinearityChanged {
        // This default is only a placeholder: if element 0 is never decoded, the mask check below
        // throws before the value can reach the constructor.
        var isLinear = false
        var seen = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                // An index other than 0 means the format produced an element the descriptor does
                // not declare, and decoding stops with an exception.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        isLinear = decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Fails when the required "isLinear" element was absent
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return PlayerEvent.AdLinearityChanged(isLinear)
    }
}
