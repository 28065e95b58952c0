/*
 * Converts LiveConfig to and from a four-element structure in which every element is optional:
 * lowLatencyConfig, synchronization, liveEdgeOffset and minTimeShiftBufferDepth. LowLatencyConfig
 * and the entries of the synchronization list go through ContextualSerializer, so the format's
 * SerializersModule must supply serializers for those classes at run time. serialize skips values
 * equal to their defaults, and deserialize restores those same defaults for any element it did not
 * see. The default constants in the two methods must therefore stay equal for a round trip to
 * return the original values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.bitmovin.player.core.serializers.DescriptorFactory

object LiveConfigSerializer : KSerializer<LiveConfig> {

    /**
     * All four elements are flagged optional, matching the defaults that serialize skips and
     * deserialize fills in.
     */
    override val descriptor: SerialDescriptor =
        DescriptorFactory.createDescriptor("com.bitmovin.player.api.live.LiveConfig", null, 4, "lowLatencyConfig", true).apply {
            addElement("synchronization", true)
            addElement("liveEdgeOffset", true)
            addElement("minTimeShiftBufferDepth", true)
        }

    override fun serialize(encoder: Encoder, value: LiveConfig) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            // Each element is written only when the format asks for defaults or the value differs from
            // its default, so default values are left out of the output.
            if (shouldEncodeElementDefault(descriptor, 0) || value.lowLatencyConfig != null) {
                // A ContextualSerializer with a null fallback and no type arguments looks up
                // LowLatencyConfig in the encoder's serializers module; if nothing is registered
                // there, kotlinx.serialization throws a SerializationException.
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(LowLatencyConfig::class, null, arrayOf()),
                    value.lowLatencyConfig
                )
            }
            // The comparison uses list equality, so any empty list counts as the default and is
            // left out unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 1) || value.synchronization != emptyList<SynchronizationConfigEntry>()) {
                encodeSerializableElement(
                    descriptor,
                    1,
                    ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class, null, arrayOf())),
                    value.synchronization
                )
            }
            // Example: liveEdgeOffset 5.0 is written, while -1.0 is written only when
            // shouldEncodeElementDefault returns true.
            if (shouldEncodeElementDefault(descriptor, 2) || value.liveEdgeOffset != -1.0) {
                encodeDoubleElement(descriptor, 2, value.liveEdgeOffset)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.minTimeShiftBufferDepth != -40.0) {
                encodeDoubleElement(descriptor, 3, value.minTimeShiftBufferDepth)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): LiveConfig {
        // Bits 1, 2, 4 and 8 record that elements 0 to 3 were read; input holding only
        // liveEdgeOffset leaves flags at 4.
        var flags = 0
        var lowLatencyConfig: LowLatencyConfig? = null
        var synchronization: List<SynchronizationConfigEntry>? = null
        // These 0.0 starting values are never returned, because an unread double is replaced by
        // its default when the object is built.
        var liveEdgeOffset: Double = 0.0
        var minTimeShiftBufferDepth: Double = 0.0

        var decodeElements = true

        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            while (decodeElements) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        lowLatencyConfig = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(LowLatencyConfig::class, null, arrayOf()),
                            lowLatencyConfig
                        )
                        flags = flags or 1
                    }
                    1 -> {
                        // The current synchronization value is passed as the previous value, and
                        // it is null on the first read.
                        synchronization = decodeSerializableElement(
                            descriptor,
                            1,
                            ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class, null, arrayOf())),
                            synchronization
                        )
                        // Bit 2 is set only after synchronization holds a decoded non-null list,
                        // which is what lets the !! below succeed.
                        flags = flags or 2
                    }
                    2 -> {
                        liveEdgeOffset = decodeDoubleElement(descriptor, 2)
                        flags = flags or 4
                    }
                    3 -> {
                        minTimeShiftBufferDepth = decodeDoubleElement(descriptor, 3)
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
        // The missing-field check above uses mask 0, so no element is required and it never
        // throws. Each argument takes the decoded value when its bit is set and the default
        // otherwise: flags 4 with liveEdgeOffset 3.0 gives LiveConfig(null, emptyList(), 3.0,
        // -40.0).
        return LiveConfig(
            if (flags and 1 != 0) lowLatencyConfig else null,
            if (flags and 2 != 0) synchronization!! else emptyList(),
            if (flags and 4 != 0) liveEdgeOffset else -1.0,
            if (flags and 8 != 0) minTimeShiftBufferDepth else -40.0
        )
    }
}
