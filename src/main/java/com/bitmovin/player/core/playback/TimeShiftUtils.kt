package com.bitmovin.player.core.playback

import com.bitmovin.player.core.media.TimeUnitUtils

/**
 * The result is never positive: any value that comes out above 0 is returned as 0.0.
 */
internal fun Double.clampToLivePosition(): Double {
    val epochTimeMillis = System.currentTimeMillis()
    // The current time in milliseconds goes through a microseconds-to-seconds conversion.
    val timeShiftSeconds = TimeUnitUtils.usToSeconds(epochTimeMillis)

    val clampedSeconds = this - timeShiftSeconds
    return if (clampedSeconds > 0) 0.0 else clampedSeconds
}
