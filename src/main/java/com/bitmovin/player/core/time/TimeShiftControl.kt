package com.bitmovin.player.core.time

import com.bitmovin.player.base.internal.Disposable

/**
 * Shift values and the live edge time are in seconds, while livePosition is a Long.
 */
internal interface TimeShiftControl : Disposable {
    /**
     * The amount in seconds the live stream is currently time shifted.
     */
    val timeShift: Double

    /**
     * The maximum time shift in seconds.
     */
    val maxTimeShift: Double

    /**
     * The live edge time in seconds.
     */
    val liveEdgeTime: Double

    /**
     * The live edge position.
     */
    val livePosition: Long
}
