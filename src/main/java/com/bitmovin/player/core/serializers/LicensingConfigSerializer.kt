/*
 * Serializes LicensingConfig by hand as a structure with one optional int element, "delay".
 * Deserializing reads element indices until the decoder reports it is done and falls back to 0
 * when delay is absent. Serializing writes delay only when it is nonzero or the format asks for
 * defaults. The descriptor is built from an internal kotlinx class, which is why the file
 * suppresses visibility checks and opts in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.LicensingConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LicensingConfigSerializer : KSerializer<LicensingConfig> {
    /**
     * The serial name is the Java class name, and the descriptor has exactly one element, at index
     * 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        LicensingConfig::class.java.name,
        null,
        1
    ).apply {
        // Marking delay optional lets input without it decode instead of failing as a missing
        // field.
        addElement("delay", true)
    }

    override fun deserialize(decoder: Decoder): LicensingConfig {
        val d = decoder.beginStructure(descriptor)
        d.decodeSequentially()

        var delaySeen = false
        var delay = 0

        loop@ while (true) {
            // Index 0 is the only element; any other index throws UnknownFieldException.
            when (val p = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    delay = d.decodeIntElement(descriptor, p)
                    delaySeen = true
                }
                else -> throw UnknownFieldException(p)
            }
        }

        d.endStructure(descriptor)

        // Input with no delay, such as an empty object, yields delay 0.
        return LicensingConfig(delay = if (delaySeen) delay else 0)
    }

    override fun serialize(encoder: Encoder, value: LicensingConfig) {
        val e = encoder.beginStructure(descriptor)

        // With delay 0 and defaults not encoded, nothing is written, so the output is an empty
        // structure.
        if (e.shouldEncodeElementDefault(descriptor, 0) || value.delay != 0) {
            e.encodeIntElement(descriptor, 0, value.delay)
        }

        e.endStructure(descriptor)
    }
}
