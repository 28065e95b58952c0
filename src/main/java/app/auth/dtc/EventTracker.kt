/*
 * Reports named analytics events; AdjustEventTracker sends them to Adjust.
 */
package app.auth.dtc

interface EventTracker {
    fun trackEvent(eventName: String)
}
