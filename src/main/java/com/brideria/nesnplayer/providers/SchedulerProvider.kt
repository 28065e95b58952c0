package com.brideria.nesnplayer.providers

import io.reactivex.Scheduler

/**
 * <p>
 * Provides the execution environment for RxJava. Used to inject
 * the correct [Scheduler] for any given context.
 * </p>
 * @see AppSchedulerProvider For a concrete implementation.
 *
 */
interface SchedulerProvider {
    /**
     * Callers take schedulers from this interface rather than from RxJava directly.
     */
    fun ui(): Scheduler
    fun computation(): Scheduler
    fun io(): Scheduler
}
