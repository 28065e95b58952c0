/*
 * Returns a new AppSchedulers on every get, so this factory never hands out a shared scheduler
 * instance.
 */
package workers

import app.schedule.AppSchedulers
import app.schedule.Schedulers
import dagger.internal.Factory
import flow.FlowModule

/**
 * The schedulers (io, computation) that the activities and presenters of the newer screens run
 * their work on.
 */
class WorkerFactory(
    private val module: FlowModule,
    private val index: Int
) : Factory<Schedulers> {
    override fun get(): Schedulers = AppSchedulers()
}
