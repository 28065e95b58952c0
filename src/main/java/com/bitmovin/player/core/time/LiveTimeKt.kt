/*
 * Converts a time-shift timestamp in seconds into a window position by subtracting the window
 * start: the relative start for HLS and the absolute start for every other source type.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.media.usToSeconds

internal fun WindowInformation.toLiveTime(timeStamp: Double, sourceType: SourceType): Double {
    return computeLiveTime(timeStamp, sourceType)
}

private fun WindowInformation.computeLiveTime(
    liveTimeStamp: Double,
    sourceType: SourceType,
): Double {
    // For example, a timestamp of 100.0 with a start of 40 000 000 us gives 60.0.
    return liveTimeStamp - when (sourceType) {
        SourceType.Hls -> relativeWindowStartTime.usToSeconds()
        else -> windowStartTime.usToSeconds()
    }
}
