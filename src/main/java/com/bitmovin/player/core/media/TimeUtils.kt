/*
 * Adds epochOffset to a given offset, or falls back to currentTime when it is null.
 */
package com.bitmovin.player.core.media

internal fun TimeProvider.resolveTime(elapsedRealtimeEpochOffset: Long?): Long {
    return if (elapsedRealtimeEpochOffset != null) {
        elapsedRealtimeEpochOffset + epochOffset
    } else {
        currentTime
    }
}
