/*
 * Supplies the scheduler provider that presenters observe on. Each call builds a new
 * AppSchedulerProvider and returns it as the SchedulerProvider interface that injection sites ask
 * for.
 */
package modules

import com.brideria.nesnplayer.providers.AppSchedulerProvider
import com.brideria.nesnplayer.providers.SchedulerProvider
import dagger.internal.Factory

/**
 * The schedulers (io, computation, main thread) that the presenters observe their requests on.
 */
class SessionStateFactory(
    private val module: NetworkModule,
    private val index: Int
) : Factory<SchedulerProvider> {
    override fun get(): SchedulerProvider = AppSchedulerProvider()
}
