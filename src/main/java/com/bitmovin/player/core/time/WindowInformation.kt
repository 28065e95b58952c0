/*
 * Holds the timing of one source window as plain values, with the live or static kind fixed by the
 * sealed subclass. Position and copy helpers are extension functions on it.
 */
package com.bitmovin.player.core.time

internal sealed class WindowInformation(
    val windowStartTime: Long,
    val sessionStartTime: Long,
    val localSessionStartTime: Long,
    val areStartTimesSynthesized: Boolean,
    val duration: Long,
    val elapsedRealTimeEpochOffset: Long?,
) {

    /**
     * Compares the shared timing values field by field. LiveWindowInformation calls this after its
     * type test and then compares its own fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowInformation) return false

        if (windowStartTime != other.windowStartTime) return false
        if (sessionStartTime != other.sessionStartTime) return false
        if (localSessionStartTime != other.localSessionStartTime) return false
        if (areStartTimesSynthesized != other.areStartTimesSynthesized) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * Combines the same fields that equals compares with the usual 31 multiplier, so equal windows
     * get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = windowStartTime.hashCode()
        result = 31 * result + sessionStartTime.hashCode()
        result = 31 * result + localSessionStartTime.hashCode()
        result = 31 * result + areStartTimesSynthesized.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowInformation(windowStartTime=$windowStartTime, " +
            "sessionStartTime=$sessionStartTime, localSessionStartTime=$localSessionStartTime, " +
            "areStartTimesSynthesized=$areStartTimesSynthesized, duration=$duration, " +
            "elapsedRealTimeEpochOffset=$elapsedRealTimeEpochOffset)"
    }
}
