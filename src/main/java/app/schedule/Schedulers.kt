/*
 * Declares the two RxJava schedulers the app obtains through this abstraction; AppSchedulers is
 * the Android implementation.
 */
package app.schedule

import io.reactivex.Scheduler

interface Schedulers {

    fun computation(): Scheduler

    fun io(): Scheduler

}
