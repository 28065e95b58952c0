package com.bitmovin.player.core.time

/**
 * Represents a reference to the suggested live edge position.
 *
 * @property defaultPositionInSession The timestamp of the edge of the live stream in the current session at time of capture.
 * @property captureTimestamp The timestamp at which the edge of the stream was captured.
 */
internal class LiveEdgeCapture(
    val defaultPositionInSession: Long,
    val captureTimestamp: Long,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveEdgeCapture) return false

        if (defaultPositionInSession != other.defaultPositionInSession) return false
        if (captureTimestamp != other.captureTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = defaultPositionInSession.hashCode()
        result = 31 * result + captureTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveEdgeCapture(defaultPositionInSession=$defaultPositionInSession, captureTimestamp=$captureTimestamp)"
    }

    companion object {
        /**
         * Captures a reference to the live edge from the given [LiveWindowInformation].
         */
        fun capture(windowInformation: LiveWindowInformation): LiveEdgeCapture {
            // The edge position is made session relative by adding the window's offset from the
            // session start. The capture time is the local session start plus the window duration.
            return LiveEdgeCapture(
                windowInformation.suggestedLiveEdgeInWindow + windowInformation.relativeWindowStartTime,
                windowInformation.localSessionStartTime + windowInformation.duration,
            )
        }
    }
}
