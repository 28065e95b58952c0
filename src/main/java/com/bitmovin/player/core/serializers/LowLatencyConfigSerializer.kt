/*
 * Reads and writes LowLatencyConfig as a three-element structure in which every element is
 * optional. When decoding, each element seen is recorded in a bit mask, and once the structure
 * ends, missing elements are replaced with defaults: target latency 3.0, and synchronization
 * configs with playback rates 1.2 for catch-up and 0.95 for fallback. Encoding mirrors this by
 * leaving out any element equal to that same default, unless the encoder asks for defaults. The
 * defaults are written out in both directions, so changing one side without the other makes a
 * round trip alter values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("unused")
internal object LowLatencyConfigSerializer : KSerializer<LowLatencyConfig> {

    /**
     * Passing true marks each element optional, which is why decoding accepts input that lacks any
     * of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.live.LowLatencyConfig", null, 3).apply {
            addElement("targetLatency", true)
            addElement("catchupConfig", true)
            addElement("fallbackConfig", true)
        }

    override fun deserialize(decoder: Decoder): LowLatencyConfig {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var index: Int
        // Only a placeholder; it is replaced by 3.0 when the element never appears.
        var targetLatency = 0.0
        var bitMask0 = 0
        var catchupConfig: LowLatencySynchronizationConfig? = null
        var fallbackConfig: LowLatencySynchronizationConfig? = null
        while (true) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    bitMask0 = bitMask0 or 1
                    targetLatency = compositeDecoder.decodeDoubleElement(descriptor, 0)
                }
                1 -> {
                    // catchupConfig is passed as the old value, so a repeated key can merge into or replace
                    // the earlier decode, depending on the format.
                    catchupConfig = compositeDecoder.decodeSerializableElement(
                        descriptor, 1,
                        ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()),
                        catchupConfig
                    )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // ContextualSerializer is given no fallback here, so a serializer for
                    // LowLatencySynchronizationConfig must be registered in the format's
                    // serializers module, or both decoding and encoding of this element fail.
                    fallbackConfig = compositeDecoder.decodeSerializableElement(
                        descriptor, 2,
                        ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()),
                        fallbackConfig
                    )
                    bitMask0 = bitMask0 or 4
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // No element is required
        if ((bitMask0 and 0) != 0) {
            throwMissingFieldException(bitMask0, 0, descriptor)
        }
        // Example: input holding only targetLatency 5.0 leaves mask 1, giving latency 5.0 with the
        // default catch-up rate 1.2 and fallback rate 0.95.
        return LowLatencyConfig(
            if ((bitMask0 and 1) == 0) 3.0 else targetLatency,
            if ((bitMask0 and 2) == 0) LowLatencySynchronizationConfig(
                playbackRate = 1.2F
            ) else catchupConfig!!,
            if ((bitMask0 and 4) == 0) LowLatencySynchronizationConfig(
                playbackRate = 0.95F
            ) else fallbackConfig!!,
        )
    }

    override fun serialize(encoder: Encoder, value: LowLatencyConfig) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Asks the format whether defaults should be written; Json with encodeDefaults off answers
        // false, so a target latency of exactly 3.0 is then omitted.
        val shouldEncodeElementDefault = compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
        if (shouldEncodeElementDefault || value.targetLatency != 3.0) {
            compositeEncoder.encodeDoubleElement(descriptor, 0, value.targetLatency)
        }
        val shouldEncodeElementDefault2 = compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
        // Uses equality with a freshly built default config, so a catch-up config equal to rate
        // 1.2 is dropped and later decoded back as that same default.
        if (shouldEncodeElementDefault2 || value.catchupConfig != LowLatencySynchronizationConfig(
                playbackRate = 1.2F
            )
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 1,
                ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()),
                value.catchupConfig
            )
        }
        val shouldEncodeElementDefault3 = compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
        if (shouldEncodeElementDefault3 || value.fallbackConfig != LowLatencySynchronizationConfig(
                playbackRate = 0.95F
            )
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 2,
                ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()),
                value.fallbackConfig
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
