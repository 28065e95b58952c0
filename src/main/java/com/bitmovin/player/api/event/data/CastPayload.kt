package com.bitmovin.player.api.event.data

/**
 * The playback time and the device name of a cast session that is being set up.
 */
data class CastPayload(val currentTime: Double, val deviceName: String?)
