/*
 * Each call returns a new AnalyticsTracker, built without dependencies, for the search screen to
 * report with.
 */
package presentation

import analytics.AnalyticsTracker
import dagger.internal.Factory
import modules.SearchAnalyticsModule

/**
 * The analytics tracker of the search screen.
 */
class PresentationFactory(
    private val module: SearchAnalyticsModule,
    private val index: Int
) : Factory<AnalyticsTracker> {
    override fun get(): AnalyticsTracker = AnalyticsTracker()
}
