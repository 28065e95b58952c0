/*
 * Reads and writes LowLatencySynchronizationConfig against a three-element descriptor whose names
 * come from the config's properties, with the file-level suppressions and opt-ins giving access to
 * the library's internal descriptor class and missing-field helper. Decoding records each element
 * it reads as one bit in a mask, rejects input without playbackRate, and fills in either absent
 * threshold from the two default constants. Encoding leaves out a threshold equal to its default
 * unless the encoder asks for defaults, and since an absent threshold decodes as that same
 * default, the config round-trips unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LowLatencySynchronizationConfigSerializer : KSerializer<LowLatencySynchronizationConfig> {
    /**
     * Used both as the value for an absent playbackRateThreshold and as the value serialize may
     * skip writing, which keeps the two directions consistent.
     */
    private const val DEFAULT_PLAYBACK_RATE_THRESHOLD = 1.0
    private const val DEFAULT_SEEK_THRESHOLD = 4.0

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.live.LowLatencySynchronizationConfig",
        null,
        3,
    ).apply {
        // True marks both thresholds as optional in the descriptor, and playbackRate is added as
        // required.
        addElement(LowLatencySynchronizationConfig::playbackRateThreshold.name, true)
        addElement(LowLatencySynchronizationConfig::seekThreshold.name, true)
        addElement(LowLatencySynchronizationConfig::playbackRate.name, false)
    }

    override fun deserialize(decoder: Decoder): LowLatencySynchronizationConfig {
        var playbackRateThreshold = 0.0
        var seekThreshold = 0.0
        var playbackRate = 0f
        // Bit 0b001 is set when playbackRateThreshold was read, 0b010 for seekThreshold and 0b100
        // for playbackRate, and the defaults chosen below depend on these bits, not on the zeros
        // the variables start with.
        var shouldReadBit = 0

        decoder.decodeStructure(descriptor) {
            decodeSequentially()
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> {
                        playbackRateThreshold = decodeDoubleElement(descriptor, index)
                        shouldReadBit = shouldReadBit or 0b001
                    }
                    1 -> {
                        seekThreshold = decodeDoubleElement(descriptor, index)
                        shouldReadBit = shouldReadBit or 0b010
                    }
                    2 -> {
                        playbackRate = decodeFloatElement(descriptor, index)
                        shouldReadBit = shouldReadBit or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // playbackRate is the only required element
        if ((shouldReadBit and 0b100) != 0b100) {
            // Example: input with only seekThreshold 2.5 leaves the mask at 0b010, so this call
            // reports playbackRate as missing.
            throwMissingFieldException(shouldReadBit, 0b100, descriptor)
        }

        // Example: input with seekThreshold 2.5 and playbackRate 1.1 gives mask 0b110, so
        // playbackRateThreshold falls back to 1.0 while seekThreshold stays 2.5.
        return LowLatencySynchronizationConfig(
            playbackRateThreshold = if ((shouldReadBit and 0b001) == 0) {
                DEFAULT_PLAYBACK_RATE_THRESHOLD
            } else {
                playbackRateThreshold
            },
            seekThreshold = if ((shouldReadBit and 0b010) == 0) {
                DEFAULT_SEEK_THRESHOLD
            } else {
                seekThreshold
            },
            playbackRate = playbackRate,
        )
    }

    override fun serialize(encoder: Encoder, value: LowLatencySynchronizationConfig) {
        encoder.encodeStructure(descriptor) {
            if (
                shouldEncodeElementDefault(descriptor, 0) ||
                value.playbackRateThreshold != DEFAULT_PLAYBACK_RATE_THRESHOLD
            ) {
                encodeDoubleElement(descriptor, 0, value.playbackRateThreshold)
            }
            if (
                shouldEncodeElementDefault(descriptor, 1) ||
                value.seekThreshold != DEFAULT_SEEK_THRESHOLD
            ) {
                encodeDoubleElement(descriptor, 1, value.seekThreshold)
            }
            // playbackRate is always written because decoding requires it.
            encodeFloatElement(descriptor, 2, value.playbackRate)
        }
    }
}
