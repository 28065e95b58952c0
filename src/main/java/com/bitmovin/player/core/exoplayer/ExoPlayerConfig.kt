/*
 * Groups five immutable settings: a TTML flag, surface-workaround devices, a software-decoding
 * preference and two audio flags.
 */
package com.bitmovin.player.core.exoplayer

import com.bitmovin.player.api.DeviceDescription

internal data class ExoPlayerConfig(
    val shouldApplyTtmlRegionWorkaround: Boolean,
    val devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
    val preferSoftwareDecoding: Boolean,
    val shouldHandleAudioFocus: Boolean,
    val shouldHandleWhenAudioBecomingNoisy: Boolean
)
