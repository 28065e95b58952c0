/*
 * Builds a new FirebaseTracker over the Application on each get call, asking the provider for the
 * Application each time.
 */
package modules

import analytics2.FirebaseTracker
import android.app.Application
import dagger.internal.Factory
import flow.FlowModule
import javax.inject.Provider

/**
 * Screen views and button events to Firebase Analytics.
 */
class ProvideScreenTrackerFactory(
    private val module: FlowModule,
    private val applicationProvider: Provider<Application>
) : Factory<FirebaseTracker> {
    override fun get(): FirebaseTracker = FirebaseTracker(applicationProvider.get())
}
