/*
 * Backs SchedulerProvider with the standard RxJava schedulers: the Android main thread for UI, the
 * computation pool for CPU work and the io pool for blocking work.
 */
package com.brideria.nesnplayer.providers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * [SchedulerProvider] which provides the standard RxJava [Scheduler] objects.
 */
class AppSchedulerProvider : SchedulerProvider {

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
    override fun computation(): Scheduler = Schedulers.computation()
    override fun io(): Scheduler = Schedulers.io()
}
