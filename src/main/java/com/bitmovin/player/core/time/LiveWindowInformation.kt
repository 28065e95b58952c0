/*
 * Adds the live edge and start position, both measured inside the window, to the shared window
 * timing. Being this subtype is what makes isLive true.
 */
package com.bitmovin.player.core.time

/**
 * Live-specific information.
 *
 * @property suggestedLiveEdgeInWindow The suggested presentation time at which to start playback at the live edge.
 * @property startPositionInWindow The media start position in the source window.
 * @see [WindowInformation]
 */
internal class LiveWindowInformation(
    windowStartTime: Long,
    sessionStartTime: Long,
    localSessionStartTime: Long,
    startTimesAreSynthesized: Boolean,
    duration: Long,
    elapsedRealTimeEpochOffset: Long?,
    val suggestedLiveEdgeInWindow: Long,
    val startPositionInWindow: Long,
) : WindowInformation(
    windowStartTime,
    sessionStartTime,
    localSessionStartTime,
    startTimesAreSynthesized,
    duration,
    elapsedRealTimeEpochOffset,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveWindowInformation) return false
        // This check runs after the type test, so a live window never equals a base or static
        // window, even one with the same shared timing.
        if (!super.equals(other)) return false

        if (suggestedLiveEdgeInWindow != other.suggestedLiveEdgeInWindow) return false
        if (startPositionInWindow != other.startPositionInWindow) return false

        return true
    }

    /**
     * Extends the base hash with the same two fields that equals compares, so equal live windows
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + suggestedLiveEdgeInWindow.hashCode()
        result = 31 * result + startPositionInWindow.hashCode()
        return result
    }

    /**
     * The string is written out in full rather than calling the base toString, so the class name
     * and both live fields appear on one line.
     */
    override fun toString(): String {
        return "LiveWindowInformation(windowStartTime=$windowStartTime, " +
            "sessionStartTime=$sessionStartTime, localSessionStartTime=$localSessionStartTime, " +
            "areStartTimesSynthesized=$areStartTimesSynthesized, duration=$duration, " +
            "suggestedLiveEdgeInWindow=$suggestedLiveEdgeInWindow, " +
            "startPositionInWindow=$startPositionInWindow, " +
            "elapsedRealTimeEpochOffset=$elapsedRealTimeEpochOffset)"
    }
}
