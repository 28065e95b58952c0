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
import com.google.android.gms.internal.ads.u7_2
import kotlinx.serialization.UnknownFieldException

object PlayerConfigSerializer : hu.c_2<PlayerConfig> {
    override fun serialize(encoder: ku.d_2, value: PlayerConfig) {
        val serialDesc = descriptor
        val output = encoder.c(serialDesc)

        // Each field is written only if it differs from its default, unless the format asks for defaults.
        if (output.u(serialDesc) || value.key != null) {
            output.d(serialDesc, 0, lu.g2_2.a, value.key)
        }

        // Each check builds a fresh default instance and relies on equals; a config type without
        // value equality would always be written.
        if (output.u(serialDesc) || value.styleConfig != StyleConfig()) {
            output.e(serialDesc, 1, hu.a_2(StyleConfig::class, null, arrayOf()), value.styleConfig)
        }

        if (output.u(serialDesc) || value.playbackConfig != PlaybackConfig()) {
            output.e(serialDesc, 2, hu.a_2(PlaybackConfig::class, null, arrayOf()), value.playbackConfig)
        }

        if (output.u(serialDesc) || value.licensingConfig != LicensingConfig()) {
            output.e(serialDesc, 3, hu.a_2(LicensingConfig::class, null, arrayOf()), value.licensingConfig)
        }

        if (output.u(serialDesc) || value.advertisingConfig != AdvertisingConfig()) {
            output.e(serialDesc, 4, hu.a_2(AdvertisingConfig::class, null, arrayOf()), value.advertisingConfig)
        }

        if (output.u(serialDesc) || value.remoteControlConfig != RemoteControlConfig()) {
            output.e(serialDesc, 5, hu.a_2(RemoteControlConfig::class, null, arrayOf()), value.remoteControlConfig)
        }

        if (output.u(serialDesc) || value.adaptationConfig != AdaptationConfig()) {
            output.e(serialDesc, 6, hu.a_2(AdaptationConfig::class, null, arrayOf()), value.adaptationConfig)
        }

        if (output.u(serialDesc) || value.liveConfig != LiveConfig()) {
            output.e(serialDesc, 7, hu.a_2(LiveConfig::class, null, arrayOf()), value.liveConfig)
        }

        if (output.u(serialDesc) || value.tweaksConfig != TweaksConfig()) {
            output.e(serialDesc, 8, hu.a_2(TweaksConfig::class, null, arrayOf()), value.tweaksConfig)
        }

        if (output.u(serialDesc) || value.bufferConfig != BufferConfig()) {
            output.e(serialDesc, 9, hu.a_2(BufferConfig::class, null, arrayOf()), value.bufferConfig)
        }

        output.b(serialDesc)
    }

    override fun deserialize(decoder: ku.c_2): PlayerConfig {
        val serialDesc = descriptor
        val input = decoder.c(serialDesc)
        input.j()
        // Bit n marks element n as present, so absent fields can fall back to defaults instead of
        // null.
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

        loop@while (true) {
            val index = input.E(serialDesc)
            when (index) {
                -1 -> break@loop

                0 -> {
                    // The key is nullable, so it is decoded with the nullable variant and may
                    // legitimately end up null even when present.
                    key = input.H(serialDesc, 0, lu.g2_2.a, key)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    styleConfig = input.w(serialDesc, 1, hu.a_2(StyleConfig::class, null, arrayOf()), styleConfig)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    playbackConfig = input.w(serialDesc, 2, hu.a_2(PlaybackConfig::class, null, arrayOf()), playbackConfig)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    licensingConfig = input.w(serialDesc, 3, hu.a_2(LicensingConfig::class, null, arrayOf()), licensingConfig)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    advertisingConfig = input.w(serialDesc, 4, hu.a_2(AdvertisingConfig::class, null, arrayOf()), advertisingConfig)
                    bitMask0 = bitMask0 or 0x10
                }

                5 -> {
                    remoteControlConfig = input.w(serialDesc, 5, hu.a_2(RemoteControlConfig::class, null, arrayOf()), remoteControlConfig)
                    bitMask0 = bitMask0 or 0x20
                }

                6 -> {
                    adaptationConfig = input.w(serialDesc, 6, hu.a_2(AdaptationConfig::class, null, arrayOf()), adaptationConfig)
                    bitMask0 = bitMask0 or 0x40
                }

                7 -> {
                    liveConfig = input.w(serialDesc, 7, hu.a_2(LiveConfig::class, null, arrayOf()), liveConfig)
                    bitMask0 = bitMask0 or 0x80
                }

                8 -> {
                    tweaksConfig = input.w(serialDesc, 8, hu.a_2(TweaksConfig::class, null, arrayOf()), tweaksConfig)
                    bitMask0 = bitMask0 or 0x100
                }

                9 -> {
                    bufferConfig = input.w(serialDesc, 9, hu.a_2(BufferConfig::class, null, arrayOf()), bufferConfig)
                    bitMask0 = bitMask0 or 0x200
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.b(serialDesc)
        // Masking with 0 is always zero, so this branch never runs: every field is optional.
        if (bitMask0 and 0 != 0) {
            u7_2.L(bitMask0, 0, serialDesc)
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
     * Ten elements, all optional; index order here must match both the write order in serialize
     * and the when branches in deserialize.
     */
    override val descriptor: ju.e_2 = c6.p_2.d("com.bitmovin.player.api.PlayerConfig", null, 10, "key", true).apply {
        k("style", true)
        k("playback", true)
        k("licensing", true)
        k("advertising", true)
        k("remotecontrol", true)
        k("adaptation", true)
        k("live", true)
        k("tweaks", true)
        k("buffer", true)
    }
}
