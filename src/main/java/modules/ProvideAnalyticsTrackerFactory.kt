/*
 * A Dagger factory that builds a new AnalyticsTracker on each get.
 */
package modules

import analytics.AnalyticsTracker
import android.app.Application
import dagger.internal.Factory
import flow.FlowModule
import javax.inject.Provider

/**
 * The app's analytics tracker (screen and event tracking of the screens and the player).
 */
class ProvideAnalyticsTrackerFactory(
    private val module: FlowModule,
    private val applicationProvider: Provider<Application>
) : Factory<AnalyticsTracker> {
    /**
     * The tracker is built with no arguments, a new one per call.
     */
    override fun get(): AnalyticsTracker = AnalyticsTracker()
}
