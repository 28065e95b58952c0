/*
 * Immutable pair linking an event name string to a uri.
 */
package ads.vast

data class Tracking(
    val event: String,
    val uri: String
)
