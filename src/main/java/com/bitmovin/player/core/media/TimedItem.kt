/*
 * Holds data with a start time; endTime is start plus duration, fixed once.
 */
package com.bitmovin.player.core.media

internal class TimedItem<T>(
    val data: T,
    val startTime: Long,
    private val duration: Long,
) {
    val endTime: Long = startTime + duration
}
