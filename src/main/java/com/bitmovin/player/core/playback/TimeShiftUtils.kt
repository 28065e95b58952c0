package com.bitmovin.player.core.playback

/**
 * The result is never positive: any value that comes out above 0 is returned as 0.0.
 */
internal fun Double.clampToLivePosition(): Double {
    val epochTimeMillis = System.currentTimeMillis()
    // The current time in milliseconds goes through a milliseconds-to-seconds conversion.
    val timeShiftSeconds = epochTimeMillis / 1000.0

    val clampedSeconds = this - timeShiftSeconds
    return if (clampedSeconds > 0) 0.0 else clampedSeconds
}
