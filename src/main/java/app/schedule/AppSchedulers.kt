/*
 * Supplies the app's RxJava schedulers through the Schedulers interface, backed by Android and
 * RxJava defaults.
 */
package app.schedule

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class AppSchedulers : Schedulers {

    override fun computation(): Scheduler {
        // Computation work is handed to the Android main-thread scheduler.
        return AndroidSchedulers.mainThread()
    }

    override fun io(): Scheduler {
        return io.reactivex.schedulers.Schedulers.io()
    }

}
