/*
 * Builds a new BrazeTracker over the Application on each get.
 */
package modules

import analytics2.BrazeTracker
import android.app.Application
import dagger.internal.Factory
import flow.FlowModule
import javax.inject.Provider

/**
 * Braze: the user attributes and custom events behind the push notifications and in-app
 * messages.
 */
class ProvideNotificationHelperFactory(
    private val module: FlowModule,
    private val applicationProvider: Provider<Application>
) : Factory<BrazeTracker> {
    /**
     * Nothing is cached here; whether only one tracker is shared depends on how the graph wraps
     * this factory.
     */
    override fun get(): BrazeTracker = BrazeTracker(applicationProvider.get())
}
