/*
 * Lets callers read the tracking events of any linear creative, inline or wrapper alike.
 */
package ads.vast

/**
 * What inline and wrapper linear creatives share: their tracking events.
 */
interface Linear {
    val trackingEvents: List<TrackingEvent>
}
