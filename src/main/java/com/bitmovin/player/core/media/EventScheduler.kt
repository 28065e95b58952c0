/*
 * Keeps timed items and reports them to one listener as playback time moves. All calls except
 * setListener and currentListener hold the instance lock. lastTime links the calls: a forward
 * seekTo fires items lying between the previous and the new time, and scheduleAt fires items that
 * now cover the time but did not cover the previous one. start resets lastTime so the next move
 * only records a time. While disabled, nothing fires, but lastTime still updates.
 */
package com.bitmovin.player.core.media

internal class EventScheduler<T> : MutableSchedule<T> {
    private var disabled: Boolean = false
    private var listener: ((Long, T) -> Unit)? = null
    private val scheduled = mutableListOf<TimedItem<T>>()
    /**
     * -1 means no time has been seen since construction or start.
     */
    private var lastTime: Long = -1


    override fun setListener(value: (Long, T) -> Unit) {
        listener = value
    }

    fun currentListener(): ((Long, T) -> Unit)? = listener

    @Synchronized
    override fun clear() {
        scheduled.clear()
    }

    @Synchronized
    override fun disable() {
        disabled = true
    }

    @Synchronized
    override fun enable() {
        disabled = false
    }

    @Synchronized
    override fun schedule(data: T, start: Long, duration: Long) {
        scheduled.insertSorted(TimedItem(data, start, duration))
    }

    @Synchronized
    override fun seekTo(time: Long) {
        // Backward moves and the first move after start only record the time; for example, with
        // lastTime 5000, seekTo(3000) fires nothing.
        if (!disabled && lastTime != -1L && lastTime <= time) {
            if (scheduled.isEmpty()) {
                lastTime = time
                return
            }
            // fires every item lying between the last known time and the new one
            for (item in scheduled.sliceRange(lastTime, time).toList()) {
                currentListener()?.invoke(item.startTime, item.data)
            }
        }
        lastTime = time
    }

    @Synchronized
    override fun scheduleAt(time: Long) {
        if (!disabled) {
            // An item whose span already held lastTime is skipped, so one that stays active across
            // calls fires only once.
            scheduled.filter { it.containsTime(time) && !it.containsTime(lastTime) }
                .toList()
                .forEach { currentListener()?.invoke(it.startTime, it.data) }
        }
        lastTime = time
    }

    @Synchronized
    override fun start() {
        lastTime = -1
    }
}
