/*
 * Holds one tracking event's type, URL and optional offset string.
 */
package ads.vast

data class TrackingEvent(
    val event: TrackingEventType,
    val url: String,
    val offset: String?
)
