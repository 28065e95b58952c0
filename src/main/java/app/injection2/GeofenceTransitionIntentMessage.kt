/*
 * Builds, only when invoked, a geofence transition message quoting info's c value.
 */
package app.injection2

class GeofenceTransitionIntentMessage(
    private val info: BrazeActionReceiver.a_2
) : Function0<Any> {
    override fun invoke() =
        "BrazeActionReceiver received intent with geofence transition: ${info.c}"
}
