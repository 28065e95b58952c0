/*
 * Converts a PlayerConfig to and from a structured format and hands each nested config to the
 * contextual serializer registered for its class. When encoding, it skips any element equal to a
 * freshly built default (or a null key) unless the format asks for defaults. When decoding, it
 * accepts elements in any order, notes which ones appeared in a bit mask, and fills the rest with
 * defaults. The descriptor's ten elements fix both the external names and the indices that both
 * directions share. The network config has no element and is always rebuilt as NetworkConfig().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.ui.StyleConfig
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlayerConfigSerializer : KSerializer<PlayerConfig> {
    override fun serialize(encoder: Encoder, value: PlayerConfig) {
        val serialDesc = descriptor
        // Elements are written in index order, but the decode loop below does not depend on that
        // order.
        val output = encoder.beginStructure(serialDesc)

        // Each field is written only if it differs from its default, unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.key != null) {
            // The key is the only nullable element. A null key is left out unless defaults are
            // requested, in which case an explicit null is written.
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.key)
        }

        // A new StyleConfig() is built for each comparison, so whether the element is skipped
        // depends on that class's equals. The same holds for each later config.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.styleConfig != StyleConfig()) {
            // Each nested config goes through a ContextualSerializer with no fallback, so the
            // format's serializers module must supply a serializer for that class or encoding
            // fails.
            output.encodeSerializableElement(serialDesc, 1, ContextualSerializer(StyleConfig::class, null, arrayOf()), value.styleConfig)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.playbackConfig != PlaybackConfig()) {
            output.encodeSerializableElement(serialDesc, 2, ContextualSerializer(PlaybackConfig::class, null, arrayOf()), value.playbackConfig)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.licensingConfig != LicensingConfig()) {
            output.encodeSerializableElement(serialDesc, 3, ContextualSerializer(LicensingConfig::class, null, arrayOf()), value.licensingConfig)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.advertisingConfig != AdvertisingConfig()) {
            output.encodeSerializableElement(serialDesc, 4, ContextualSerializer(AdvertisingConfig::class, null, arrayOf()), value.advertisingConfig)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.remoteControlConfig != RemoteControlConfig()) {
            output.encodeSerializableElement(serialDesc, 5, ContextualSerializer(RemoteControlConfig::class, null, arrayOf()), value.remoteControlConfig)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.adaptationConfig != AdaptationConfig()) {
            output.encodeSerializableElement(serialDesc, 6, ContextualSerializer(AdaptationConfig::class, null, arrayOf()), value.adaptationConfig)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.liveConfig != LiveConfig()) {
            output.encodeSerializableElement(serialDesc, 7, ContextualSerializer(LiveConfig::class, null, arrayOf()), value.liveConfig)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.tweaksConfig != TweaksConfig()) {
            output.encodeSerializableElement(serialDesc, 8, ContextualSerializer(TweaksConfig::class, null, arrayOf()), value.tweaksConfig)
        }

        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.bufferConfig != BufferConfig()) {
            output.encodeSerializableElement(serialDesc, 9, ContextualSerializer(BufferConfig::class, null, arrayOf()), value.bufferConfig)
        }

        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): PlayerConfig {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        input.decodeSequentially()
        // Bit i records that element i appeared; index 9, for example, sets 0x200. The locals stay
        // null until then, so the mask, not the local, decides between the decoded value and the
        // default.
        var bitMask0 = 0
        var key: String? = null
        var styleConfig: StyleConfig? = null
        var playbackConfig: PlaybackConfig? = null
        var licensingConfig: LicensingConfig? = null
        var advertisingConfig: AdvertisingConfig? = null
        var remoteControlConfig: RemoteControlConfig? = null
        var adaptationConfig: AdaptationConfig? = null
        var liveConfig: LiveConfig? = null
        var tweaksConfig: TweaksConfig? = null
        var bufferConfig: BufferConfig? = null

        // For example, an input holding only "live" leaves bitMask0 at 0x80, so the result carries
        // the decoded LiveConfig and defaults for every other element.
        loop@while (true) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    // An explicit null key still sets the 0x1 bit, which gives the same null
                    // result as an absent key.
                    key = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), key)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // The current local is handed to the format as the previous value in case the
                    // element repeats. A missing contextual serializer fails here just as in
                    // serialize.
                    styleConfig = input.decodeSerializableElement(serialDesc, 1, ContextualSerializer(StyleConfig::class, null, arrayOf()), styleConfig)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    playbackConfig = input.decodeSerializableElement(serialDesc, 2, ContextualSerializer(PlaybackConfig::class, null, arrayOf()), playbackConfig)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    licensingConfig = input.decodeSerializableElement(serialDesc, 3, ContextualSerializer(LicensingConfig::class, null, arrayOf()), licensingConfig)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    advertisingConfig = input.decodeSerializableElement(serialDesc, 4, ContextualSerializer(AdvertisingConfig::class, null, arrayOf()), advertisingConfig)
                    bitMask0 = bitMask0 or 0x10
                }

                5 -> {
                    remoteControlConfig = input.decodeSerializableElement(serialDesc, 5, ContextualSerializer(RemoteControlConfig::class, null, arrayOf()), remoteControlConfig)
                    bitMask0 = bitMask0 or 0x20
                }

                6 -> {
                    adaptationConfig = input.decodeSerializableElement(serialDesc, 6, ContextualSerializer(AdaptationConfig::class, null, arrayOf()), adaptationConfig)
                    bitMask0 = bitMask0 or 0x40
                }

                7 -> {
                    liveConfig = input.decodeSerializableElement(serialDesc, 7, ContextualSerializer(LiveConfig::class, null, arrayOf()), liveConfig)
                    bitMask0 = bitMask0 or 0x80
                }

                8 -> {
                    tweaksConfig = input.decodeSerializableElement(serialDesc, 8, ContextualSerializer(TweaksConfig::class, null, arrayOf()), tweaksConfig)
                    bitMask0 = bitMask0 or 0x100
                }

                9 -> {
                    bufferConfig = input.decodeSerializableElement(serialDesc, 9, ContextualSerializer(BufferConfig::class, null, arrayOf()), bufferConfig)
                    bitMask0 = bitMask0 or 0x200
                }

                else -> {
                    // Any index outside 0 to 9 aborts decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(serialDesc)
        // A required mask of 0 marks no element as required, which matches the descriptor, where
        // every element is optional.
        if (bitMask0 and 0 != 0) {
            throwMissingFieldException(bitMask0, 0, serialDesc)
            throw NullPointerException()
        }

        // Fields missing from the input take their defaults; the network config is never serialized.
        return PlayerConfig(
            if (bitMask0 and 1 == 0) null else key,
            if (bitMask0 and 2 == 0) StyleConfig() else styleConfig!!,
            if (bitMask0 and 4 == 0) PlaybackConfig() else playbackConfig!!,
            if (bitMask0 and 8 == 0) LicensingConfig() else licensingConfig!!,
            if (bitMask0 and 0x10 == 0) AdvertisingConfig() else advertisingConfig!!,
            if (bitMask0 and 0x20 == 0) RemoteControlConfig() else remoteControlConfig!!,
            if (bitMask0 and 0x40 == 0) AdaptationConfig() else adaptationConfig!!,
            NetworkConfig(),
            if (bitMask0 and 0x80 == 0) LiveConfig() else liveConfig!!,
            if (bitMask0 and 0x100 == 0) TweaksConfig() else tweaksConfig!!,
            if (bitMask0 and 0x200 == 0) BufferConfig() else bufferConfig!!,
        )
    }

    /**
     * The element order here fixes the indices that both directions use: "key" is given in the
     * factory call, and the nine names added below follow it as indices 1 to 9. The external names
     * are lowercase, for example "remotecontrol", and every element is marked optional. Reordering
     * these names would change which property each name maps to.
     */
    override val descriptor: SerialDescriptor = DescriptorFactory.createDescriptor("com.bitmovin.player.api.PlayerConfig", null, 10, "key", true).apply {
        addElement("style", true)
        addElement("playback", true)
        addElement("licensing", true)
        addElement("advertising", true)
        addElement("remotecontrol", true)
        addElement("adaptation", true)
        addElement("live", true)
        addElement("tweaks", true)
        addElement("buffer", true)
    }
}
