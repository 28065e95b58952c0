/*
 * Converts AdaptationConfig to and from a four-element structure with kotlinx.serialization.
 * Reading and writing share one descriptor, so element indices 0 to 3 mean the same field in both
 * directions. Decoding reads elements in whatever order the decoder reports them and records which
 * ones were present. It then builds the result, filling each missing field with a default.
 * Encoding skips any field that equals that same default unless the format asks for defaults, so a
 * default-valued config decodes back to equal values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.AdaptationConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object AdaptationConfigSerializer : KSerializer<AdaptationConfig> {

    /**
     * Element order here fixes the indices used by both deserialize and serialize. Every element
     * is optional, so input that lacks any of them still decodes. Adding a field needs a new
     * element, a larger count than 4, and a matching branch in each method.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.media.AdaptationConfig",
            null,
            4,
        ).apply {
            addElement("initialBandwidthEstimateOverride", isOptional = true)
            addElement("maxSelectableVideoBitrate", isOptional = true)
            addElement("allowRebuffering", isOptional = true)
            addElement("preload", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): AdaptationConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read by index
        compositeDecoder.decodeSequentially()
        // Each value has a Seen flag, and the starting values here are placeholders only. The
        // defaults in the result are chosen after the loop from the flags. Example: input with
        // only allowRebuffering=false yields index 2 once, giving isRebufferingAllowed false and
        // defaults for the rest.
        var initialBandwidthEstimateOverride: Long? = null
        var initialBandwidthEstimateOverrideSeen = false
        var maxSelectableVideoBitrate = 0
        var maxSelectableVideoBitrateSeen = false
        var allowRebuffering = false
        var allowRebufferingSeen = false
        var preload = false
        var preloadSeen = false
        mainLoop@ while (true) {
            // Returns the index of the next present element or DECODE_DONE. Any other index falls
            // to the else branch and throws UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // An explicit null in the input still sets the Seen flag, and the result keeps
                    // null.
                    initialBandwidthEstimateOverride =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            Long.serializer(),
                            initialBandwidthEstimateOverride,
                        )
                    initialBandwidthEstimateOverrideSeen = true
                }

                1 -> {
                    maxSelectableVideoBitrate = compositeDecoder.decodeIntElement(
                        descriptor,
                        1,
                    )
                    maxSelectableVideoBitrateSeen = true
                }

                2 -> {
                    allowRebuffering = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    allowRebufferingSeen = true
                }

                3 -> {
                    preload = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    preloadSeen = true
                }

                CompositeDecoder.DECODE_DONE -> {
                    break@mainLoop
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the loop has consumed every element and before the result is
        // built.
        compositeDecoder.endStructure(descriptor)
        // A missing allowRebuffering becomes true. This mirrors serialize, which writes it only
        // when it is false.
        return AdaptationConfig(
            initialBandwidthEstimateOverride = if (initialBandwidthEstimateOverrideSeen) initialBandwidthEstimateOverride else null,
            maxSelectableVideoBitrate = if (maxSelectableVideoBitrateSeen) {
                maxSelectableVideoBitrate
            } else {
                AdaptationConfig.DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE
            },
            isRebufferingAllowed = if (allowRebufferingSeen) allowRebuffering else true,
            preload = if (preloadSeen) preload else AdaptationConfig.DEFAULT_PRELOAD,
        )
    }

    override fun serialize(encoder: Encoder, value: AdaptationConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The override is written when the format requests defaults or when it is non-null. A null
        // override is otherwise omitted and reads back as null.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                0,
            ) || value.initialBandwidthEstimateOverride != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                Long.serializer(),
                value.initialBandwidthEstimateOverride,
            )
        }
        // Written only when the value differs from DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE, the same
        // constant deserialize falls back to.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                1,
            ) || value.maxSelectableVideoBitrate != AdaptationConfig.DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE
        ) {
            compositeEncoder.encodeIntElement(descriptor, 1, value.maxSelectableVideoBitrate)
        }
        // Only false is written by default, because an absent value decodes as true.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2,
            ) || !value.isRebufferingAllowed
        ) {
            compositeEncoder.encodeBooleanElement(descriptor, 2, value.isRebufferingAllowed)
        }
        // Compared against DEFAULT_PRELOAD, which is also the fallback in deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                3,
            ) || value.preload != AdaptationConfig.DEFAULT_PRELOAD
        ) {
            compositeEncoder.encodeBooleanElement(descriptor, 3, value.preload)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
