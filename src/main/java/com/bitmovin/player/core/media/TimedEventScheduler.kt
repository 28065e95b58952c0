/*
 * Declares a scheduler driving a (Long, T) listener, with start, scheduleAt, seekTo and enable or
 * disable controls.
 */
package com.bitmovin.player.core.media

internal interface TimedEventScheduler<T> {
    fun setListener(listener: (Long, T) -> Unit)

    fun start()

    fun scheduleAt(time: Long)

    fun seekTo(time: Long)

    fun enable()

    fun disable()
}
