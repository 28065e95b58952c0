/*
 * Provides helpers for live latency handling. One zeroes time shifts whose magnitude is under
 * three seconds; the other emits a warning when the safe live offset exceeds the target latency.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter
import kotlin.math.abs

internal fun clampTimeShift(honestTimeShift: Double): Double {
    return ignoreSmallTimeShift(honestTimeShift)
}

// Ignores time shift differences lesser than 3 seconds.
private fun ignoreSmallTimeShift(honestTimeShift: Double): Double =
    if (abs(honestTimeShift) < 3) {
        // For example, -2.5 becomes 0 while -3 is kept as is.
        0.0
    } else {
        honestTimeShift
    }

internal fun warnIfTargetLatencyUnreachable(
    eventEmitter: PlayerEventEmitter,
    safeLiveOffset: Double?,
    targetLatency: Double?,
) {
    emitTargetLatencyWarning(eventEmitter, safeLiveOffset, targetLatency)
}

private fun emitTargetLatencyWarning(
    eventEmitter: PlayerEventEmitter,
    safeLiveOffset: Double?,
    targetLatency: Double?,
) {
    // Both values must be known. A safe offset of 4.5 against a target of 3.0 triggers the
    // warning; equal values do not.
    val targetLatencyNotReachable = safeLiveOffset != null && targetLatency != null && safeLiveOffset > targetLatency

    if (targetLatencyNotReachable) {
        val message = "Target latency $targetLatency is not currently reachable without stalling (currently estimated limit is $safeLiveOffset)"
        eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.TargetLatencyTooLowForCurrentNetworkQuality, message))
    }
}
