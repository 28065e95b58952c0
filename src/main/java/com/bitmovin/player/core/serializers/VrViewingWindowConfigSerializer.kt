/*
 * Converts VrViewingWindowConfig to and from a structure of four optional doubles: maxPitch,
 * maxYaw, minPitch and minYaw. Unless the format asks for defaults, serialize leaves out any bound
 * equal to its default, which is 90.0, 360.0, -90.0 and 0.0 respectively. deserialize fills in the
 * same constants for every bound it did not read. The defaults therefore appear in both methods
 * and must be kept equal for a value to survive a round trip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.vr.VrViewingWindowConfig
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.bitmovin.player.core.serializers.DescriptorFactory

object VrViewingWindowConfigSerializer : KSerializer<VrViewingWindowConfig> {

    /**
     * All four elements are marked optional, so the input may omit any of them.
     */
    override val descriptor: SerialDescriptor =
        DescriptorFactory.createDescriptor("com.bitmovin.player.api.vr.VrViewingWindowConfig", null, 4, "maxPitch", true).apply {
            addElement("maxYaw", true)
            addElement("minPitch", true)
            addElement("minYaw", true)
        }

    override fun serialize(encoder: Encoder, value: VrViewingWindowConfig) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            // A bound is written only when shouldEncodeElementDefault(descriptor, 0) is true or it differs from its default;
            // for example, maxPitch 90.0 is omitted unless shouldEncodeElementDefault(descriptor, 0) holds.
            if (shouldEncodeElementDefault(descriptor, 0) || value.maxPitch != 90.0)
                encodeDoubleElement(descriptor, 0, value.maxPitch)
            if (shouldEncodeElementDefault(descriptor, 1) || value.maxYaw != 360.0)
                encodeDoubleElement(descriptor, 1, value.maxYaw)
            if (shouldEncodeElementDefault(descriptor, 2) || value.minPitch != -90.0)
                encodeDoubleElement(descriptor, 2, value.minPitch)
            if (shouldEncodeElementDefault(descriptor, 3) || value.minYaw != 0.0)
                encodeDoubleElement(descriptor, 3, value.minYaw)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): VrViewingWindowConfig {
        // Bit 1 stands for maxPitch, 2 for maxYaw, 4 for minPitch and 8 for minYaw.
        var flags = 0

        // These 0.0 starting values never reach the result, because a bound that was not read
        // takes its default below.
        var maxPitch: Double = 0.0
        var maxYaw: Double = 0.0
        var minPitch: Double = 0.0
        var minYaw: Double = 0.0

        var decodeElements = true

        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            while (decodeElements) {
                // Fields may appear in any order, and a repeated field overwrites the earlier
                // value; an unknown index throws UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        maxPitch = decodeDoubleElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        maxYaw = decodeDoubleElement(descriptor, 1)
                        flags = flags or 2
                    }
                    2 -> {
                        minPitch = decodeDoubleElement(descriptor, 2)
                        flags = flags or 4
                    }
                    3 -> {
                        minYaw = decodeDoubleElement(descriptor, 3)
                        flags = flags or 8
                    }
                    CompositeDecoder.DECODE_DONE -> decodeElements = false
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }

        // reports missing required elements
        if (flags and 0 != 0) throwMissingFieldException(flags, 0, descriptor)
        // The check above uses mask 0, so no bound is required and it never throws. For input
        // holding only maxYaw 180.0, flags is 2 and the result is VrViewingWindowConfig(90.0,
        // 180.0, -90.0, 0.0).
        return VrViewingWindowConfig(
            if (flags and 1 != 0) maxPitch else 90.0,
            if (flags and 2 != 0) maxYaw else 360.0,
            if (flags and 4 != 0) minPitch else -90.0,
            if (flags and 8 != 0) minYaw else 0.0
        )
    }
}
