/*
 * Fans each scheduler call out to a list of child schedulers, in list order. setListener gives
 * every child the same callback, so events from all children reach one listener, and each child
 * decides for itself when to fire. The composite keeps no time of its own.
 */
package com.bitmovin.player.core.media

internal class CompositeSchedule<T>(
    private val schedules: List<TimedEventScheduler<T>>,
) : TimedEventScheduler<T> {
    private var listener: ((Long, T) -> Unit)? = null

    override fun scheduleAt(time: Long) {
        schedules.forEach { it.scheduleAt(time) }
    }

    override fun seekTo(time: Long) {
        schedules.forEach { it.seekTo(time) }
    }

    override fun disable() {
        schedules.forEach { it.disable() }
    }

    override fun enable() {
        schedules.forEach { it.enable() }
    }

    /**
     * The listener is stored here and also handed to each child.
     */
    override fun setListener(value: (Long, T) -> Unit) {
        listener = value
        schedules.forEach { it.setListener(value) }
    }

    override fun start() {
        schedules.forEach { it.start() }
    }
}
