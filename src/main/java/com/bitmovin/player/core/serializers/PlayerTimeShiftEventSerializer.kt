/*
 * Converts PlayerEvent.TimeShift to and from a structure of two required doubles, position at
 * index 0 and target at index 1. serialize writes both unconditionally. deserialize reads them in
 * any order and sets bit 1 or bit 2 in flags for each. After endStructure it throws a
 * missing-field exception unless both bits are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.bitmovin.player.core.serializers.DescriptorFactory

object PlayerTimeShiftEventSerializer : KSerializer<PlayerEvent.TimeShift> {

    /**
     * Neither element is optional, so a value that is not in the input cannot be filled from a
     * default.
     */
    override val descriptor: SerialDescriptor =
        DescriptorFactory.createDescriptor("com.bitmovin.player.api.event.PlayerEvent.TimeShift", null, 2, "position", false).apply {
            addElement("target", false)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.TimeShift) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            encodeDoubleElement(descriptor, 0, value.position)
            encodeDoubleElement(descriptor, 1, value.target)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.TimeShift {
        var flags = 0
        // These 0.0 starting values are never returned, because reaching the constructor requires
        // both values to have been decoded.
        var position = 0.0
        var target = 0.0

        var decodeElements = true

        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            while (decodeElements) {
                // Any index other than 0, 1 or DECODE_DONE ends decoding with
                // UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        position = decodeDoubleElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        target = decodeDoubleElement(descriptor, 1)
                        flags = flags or 2
                    }
                    CompositeDecoder.DECODE_DONE -> decodeElements = false
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }

        // reports missing required elements
        if (3 != flags and 3) throwMissingFieldException(flags, 3, descriptor)
        // Example: input with position 12.5 and target 30.0 sets flags to 3, passes the mask 3
        // check and yields TimeShift(12.5, 30.0); input with only target leaves flags at 2 and
        // throws.
        return PlayerEvent.TimeShift(position, target)
    }
}
