/*
 * Reads and writes StyleConfig as six optional elements, several of whose names differ from the
 * properties. Missing elements decode to defaults: UI enabled, the bundled asset CSS and JS URLs,
 * no supplemental CSS, hideFirstFrame false, and ScalingMode.Fit. Encoding omits any value equal
 * to those defaults unless the format asks for defaults. Because of this, the literal defaults in
 * deserialize and serialize must stay identical, or an omitted value would read back differently.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import kotlinx.serialization.internal.createSimpleEnumSerializer
import com.bitmovin.player.api.ui.ScalingMode
import com.bitmovin.player.api.ui.StyleConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object StyleConfigSerializer : KSerializer<StyleConfig> {

    /**
     * Element positions fix indices 0 to 5, which follow the same order as the StyleConfig
     * constructor arguments built from them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.ui.StyleConfig", null, 6).apply {
            // "ux" holds isUiEnabled
            addElement("ux", isOptional = true)
            addElement("css", isOptional = true)
            addElement("supplemental_css", isOptional = true)
            addElement("js", isOptional = true)
            addElement("hideFirstFrame", isOptional = true)
            addElement("scalingMode", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): StyleConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read by index
        compositeDecoder.decodeSequentially()
        // Each value has a Seen flag, and the starting values are placeholders. Defaults are
        // applied from the flags after the loop.
        var playerUiCss: String? = null
        var playerUiCssSeen = false
        var supplementalPlayerUiCss: String? = null
        var supplementalPlayerUiCssSeen = false
        var playerUiJs: String? = null
        var playerUiJsSeen = false
        var isUiEnabled = false
        var isUiEnabledSeen = false
        var isHideFirstFrame = false
        var isHideFirstFrameSeen = false
        var scalingMode: ScalingMode? = null
        var scalingModeSeen = false
        mainLoop@ while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    isUiEnabled = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    isUiEnabledSeen = true
                }

                1 -> {
                    // decodeStringElement returns a non-null String. That guarantees the later !!
                    // holds whenever the Seen flag is set.
                    playerUiCss = compositeDecoder.decodeStringElement(descriptor, 1)
                    playerUiCssSeen = true
                }

                2 -> {
                    // The only nullable element, so an explicit null is accepted and kept.
                    supplementalPlayerUiCss =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            supplementalPlayerUiCss,
                        )
                    supplementalPlayerUiCssSeen = true
                }

                3 -> {
                    playerUiJs = compositeDecoder.decodeStringElement(descriptor, 3)
                    playerUiJsSeen = true
                }

                4 -> {
                    isHideFirstFrame = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    isHideFirstFrameSeen = true
                }

                5 -> {
                    // Decodes the value as a ScalingMode constant. A value that matches no
                    // constant in ScalingMode.values() makes decoding fail.
                    scalingMode = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        5,
                        createSimpleEnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()),
                        scalingMode,
                    )
                    scalingModeSeen = true
                }

                CompositeDecoder.DECODE_DONE -> {
                    break@mainLoop
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Arguments are positional. Example: input with only ux=false gives StyleConfig(false,
        // asset CSS URL, null, asset JS URL, false, Fit).
        return StyleConfig(
            if (isUiEnabledSeen) isUiEnabled else true,
            if (playerUiCssSeen) playerUiCss!! else "file:///android_asset/bitmovinplayer-ui.css",
            if (supplementalPlayerUiCssSeen) supplementalPlayerUiCss else null,
            if (playerUiJsSeen) playerUiJs!! else "file:///android_asset/bitmovinplayer-ui.js",
            if (isHideFirstFrameSeen) isHideFirstFrame else false,
            if (scalingModeSeen) scalingMode!! else ScalingMode.Fit,
        )
    }

    override fun serialize(encoder: Encoder, value: StyleConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Only false is written by default, because an absent ux reads back as true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !value.isUiEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, value.isUiEnabled)
        }

        // The literal must match the CSS default in deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                1,
            ) || value.playerUiCss != "file:///android_asset/bitmovinplayer-ui.css"
        ) {
            compositeEncoder.encodeStringElement(descriptor, 1, value.playerUiCss)
        }

        // A null supplemental CSS is skipped unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2,
            ) || value.supplementalPlayerUiCss != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.supplementalPlayerUiCss,
            )
        }

        // The literal must match the JS default in deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.playerUiJs != "file:///android_asset/bitmovinplayer-ui.js") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.playerUiJs)
        }

        // Written only when true, since absence decodes as false.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                4,
            ) || value.isHideFirstFrame
        ) {
            compositeEncoder.encodeBooleanElement(descriptor, 4, value.isHideFirstFrame)
        }

        // Fit is the omitted default. Any other mode is written with the same enum serializer that
        // deserialize uses.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                5,
            ) || value.scalingMode != ScalingMode.Fit
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                5,
                createSimpleEnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()),
                value.scalingMode,
            )
        }

        compositeEncoder.endStructure(descriptor)
    }
}
