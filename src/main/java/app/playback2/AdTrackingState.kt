package app.playback2

/**
 * The device's advertising id as the player's ad requests use it: the id, or "optout" with the
 * limit flag set when the user limits ad tracking or no id is known.
 */
object AdTrackingState {
    @JvmField
    var limitAdTracking: Boolean = false

    @JvmField
    var adId: String = "optout"
}
