/*
 * Window timing whose values all live in WindowInformation. This subclass only narrows equality to
 * its own type and names itself in toString.
 */
package com.bitmovin.player.core.time

/**
 * Timing of a window that does not move: a video-on-demand window.
 *
 * @see [WindowInformation]
 */
internal class StaticWindowInformation(
    windowStartTime: Long,
    sessionStartTime: Long,
    localSessionStartTime: Long,
    startTimesAreSynthesized: Boolean,
    duration: Long,
    elapsedRealTimeEpochOffset: Long?,
) : WindowInformation(
    windowStartTime,
    sessionStartTime,
    localSessionStartTime,
    startTimesAreSynthesized,
    duration,
    elapsedRealTimeEpochOffset,
) {
    /**
     * Only another static window can be equal; the base fields are compared as for every window.
     */
    override fun equals(other: Any?): Boolean = other is StaticWindowInformation && super.equals(other)

    /**
     * Equal objects must share a hash. equals only adds a type check on top of super.equals, so
     * the base hash stays consistent with it.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String {
        // Uses the property name areStartTimesSynthesized, while the constructor parameter is
        // startTimesAreSynthesized.
        return "StaticWindowInformation(windowStartTime=$windowStartTime, " +
            "sessionStartTime=$sessionStartTime, localSessionStartTime=$localSessionStartTime, " +
            "areStartTimesSynthesized=$areStartTimesSynthesized, duration=$duration, " +
            "elapsedRealTimeEpochOffset=$elapsedRealTimeEpochOffset)"
    }
}
