/*
 * Answers the EventTracker binding with a new AdjustEventTracker, built with no arguments, on
 * every get.
 */
package modules

import app.auth.dtc.AdjustEventTracker
import app.auth.dtc.EventTracker
import dagger.internal.Factory
import flow.FlowModule

/**
 * The Adjust event tracker (app open, sign-in and subscription events).
 */
class ProvideScheduledJobFactory(
    private val module: FlowModule
) : Factory<EventTracker> {
    override fun get(): EventTracker = AdjustEventTracker()
}
