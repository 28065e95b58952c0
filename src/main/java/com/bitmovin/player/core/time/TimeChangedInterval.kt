/*
 * Raises any configured interval below the floor computed from 25L.microsToSeconds() up to that
 * floor; values at or above it pass unchanged.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.core.media.microsToSeconds

internal fun clampTimeChangedInterval(timeChangedInterval: Double): Double = enforceMinimumInterval(timeChangedInterval)

private fun enforceMinimumInterval(timeChangedEventInterval: Double): Double {
    val minimumTimeChangedEventIntervalSeconds = 25L.microsToSeconds()

    return if (timeChangedEventInterval < minimumTimeChangedEventIntervalSeconds) {
        minimumTimeChangedEventIntervalSeconds
    } else {
        timeChangedEventInterval
    }
}
