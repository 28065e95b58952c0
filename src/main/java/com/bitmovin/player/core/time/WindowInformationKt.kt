/*
 * Converts positions and timestamps between window, session and absolute time lines for a
 * WindowInformation. HLS gets session-relative values and other source types get absolute ones. It
 * also rebuilds windows with new session start times through copyWindow, which dispatches to the
 * live or static copy so the subtype and its live fields survive.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.media.usToSeconds

/**
 * This is the window's start measured from the session start: for example, 10_000_000 minus
 * 4_000_000 gives 6_000_000.
 */
internal val WindowInformation.relativeWindowStartTime get() = windowStartTime - sessionStartTime
/**
 * Both flags are plain type checks on the sealed subclass.
 */
internal val WindowInformation.isLive get() = this is LiveWindowInformation

internal val WindowInformation.isVod get() = this is StaticWindowInformation

internal fun WindowInformation.toAbsolutePosition(positionInWindow: Long) = windowStartTime + positionInWindow

internal fun WindowInformation.toRelativePosition(positionInWindow: Long) = relativeWindowStartTime + positionInWindow

internal fun WindowInformation.toSessionRelativePosition(positionInWindow: Long) = toRelativePosition(positionInWindow)

/**
 * With windowStartTime 10_000_000, sessionStartTime 4_000_000 and positionInWindow 2_000_000, HLS
 * gets 8_000_000 and any other type gets 12_000_000.
 */
internal fun WindowInformation.toPositionForSource(
    positionInWindow: Long,
    sourceType: SourceType,
): Long = if (sourceType == SourceType.Hls) {
    // HLS positions are relative to the session start time.
    toRelativePosition(positionInWindow)
} else {
    toAbsolutePosition(positionInWindow)
}

/**
 * sessionStartTime is converted from microseconds to seconds before the relative seconds are
 * added, so 4_000_000 and 3.5 give 7.5.
 */
private fun WindowInformation.toEpochTimestampSeconds(relativeTimestamp: Double) =
    sessionStartTime.usToSeconds() + relativeTimestamp

/**
 * Mirrors toPositionForSource for timestamps in seconds: HLS keeps the session-relative value,
 * while other types are shifted by the session start.
 */
internal fun WindowInformation.toTimestampForSource(
    relativeTimestamp: Double,
    sourceType: SourceType,
): Double = if (sourceType == SourceType.Hls) {
    // HLS timestamps stay relative to the session start time.
    relativeTimestamp
} else {
    toEpochTimestampSeconds(relativeTimestamp)
}

/**
 * @param sessionStartTime The global start time of the current period session.
 * @param localSessionStartTime The local start time of the current period session.
 */
internal fun WindowInformation.withSessionStartTimes(
    sessionStartTime: Long,
    localSessionStartTime: Long,
): WindowInformation {
    // Only synthesized start times shift: windowStartTime 5_000, old localSessionStartTime 1_000
    // and new sessionStartTime 3_000 give 7_000. Otherwise the window start is kept as it is.
    return copyWindow(
        // Synthesized start times move the window start along with the new session start.
        windowStartTime =
            if (areStartTimesSynthesized) windowStartTime + sessionStartTime - this.localSessionStartTime
            else windowStartTime,
        sessionStartTime = sessionStartTime,
        localSessionStartTime = localSessionStartTime,
    )
}

/**
 * Each parameter defaults to the receiver's value, so callers name only what changes. The when
 * covers both sealed subclasses and carries the live-only fields over unchanged.
 */
internal fun WindowInformation.copyWindow(
    windowStartTime: Long = this.windowStartTime,
    sessionStartTime: Long = this.sessionStartTime,
    localSessionStartTime: Long = this.localSessionStartTime,
    startTimesAreSynthesized: Boolean = this.areStartTimesSynthesized,
    duration: Long = this.duration,
    elapsedRealTimeEpochOffset: Long? = this.elapsedRealTimeEpochOffset,
): WindowInformation = when (this) {
    is LiveWindowInformation -> copyLive(
        windowStartTime = windowStartTime,
        sessionStartTime = sessionStartTime,
        localSessionStartTime = localSessionStartTime,
        startTimesAreSynthesized = startTimesAreSynthesized,
        duration = duration,
        elapsedRealTimeEpochOffset = elapsedRealTimeEpochOffset,
        suggestedLiveEdgeInWindow = suggestedLiveEdgeInWindow,
        startPositionInWindow = startPositionInWindow,
    )
    is StaticWindowInformation -> copyVod(
        windowStartTime = windowStartTime,
        sessionStartTime = sessionStartTime,
        localSessionStartTime = localSessionStartTime,
        startTimesAreSynthesized = startTimesAreSynthesized,
        duration = duration,
        elapsedRealTimeEpochOffset = elapsedRealTimeEpochOffset,
    )
}

internal fun StaticWindowInformation.copyVod(
    windowStartTime: Long,
    sessionStartTime: Long,
    localSessionStartTime: Long,
    startTimesAreSynthesized: Boolean,
    duration: Long,
    elapsedRealTimeEpochOffset: Long?,
) = StaticWindowInformation(
    windowStartTime = windowStartTime,
    sessionStartTime = sessionStartTime,
    localSessionStartTime = localSessionStartTime,
    startTimesAreSynthesized = startTimesAreSynthesized,
    duration = duration,
    elapsedRealTimeEpochOffset = elapsedRealTimeEpochOffset,
)

/**
 * Builds a new instance from explicit values. copyWindow supplies suggestedLiveEdgeInWindow and
 * startPositionInWindow from the receiver.
 */
internal fun LiveWindowInformation.copyLive(
    windowStartTime: Long,
    sessionStartTime: Long,
    localSessionStartTime: Long,
    startTimesAreSynthesized: Boolean,
    duration: Long,
    elapsedRealTimeEpochOffset: Long?,
    suggestedLiveEdgeInWindow: Long,
    startPositionInWindow: Long,
) = LiveWindowInformation(
    windowStartTime = windowStartTime,
    sessionStartTime = sessionStartTime,
    localSessionStartTime = localSessionStartTime,
    startTimesAreSynthesized = startTimesAreSynthesized,
    duration = duration,
    elapsedRealTimeEpochOffset = elapsedRealTimeEpochOffset,
    suggestedLiveEdgeInWindow = suggestedLiveEdgeInWindow,
    startPositionInWindow = startPositionInWindow,
)
