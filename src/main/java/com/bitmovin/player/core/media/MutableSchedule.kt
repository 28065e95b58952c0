/*
 * Scheduler that also accepts new timed items and can drop all of them.
 */
package com.bitmovin.player.core.media

internal interface MutableSchedule<T> : TimedEventScheduler<T> {
    fun schedule(data: T, start: Long, duration: Long = 0)

    fun clear()
}
