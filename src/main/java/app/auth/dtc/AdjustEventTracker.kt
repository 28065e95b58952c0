/*
 * Sends each named event to Adjust as a new AdjustEvent, for EventTracker.
 */
package app.auth.dtc

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustEventTracker : EventTracker {
    override fun trackEvent(eventName: String) {
        Adjust.trackEvent(AdjustEvent(eventName))
    }
}
