/*
 * Sealed set of seek requests. Seek moves between playhead positions that carry source ids,
 * TimeShift moves between plain numbers, and Unspecified carries no data.
 */
package com.bitmovin.player.core.playback2

internal sealed class SeekRequest {

    data class Seek(
        val from: PlayheadPosition,
        val to: PlayheadPosition,
        val origin: SeekOrigin
    ) : SeekRequest()

    data class TimeShift(
        val from: Double,
        val to: Double,
        val origin: SeekOrigin
    ) : SeekRequest()

    object Unspecified : SeekRequest()
}
