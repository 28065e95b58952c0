/*
 * Builds, when invoked, a single-location-update message that appends info's c value.
 */
package app.injection2

class SingleLocationUpdateIntentMessage(
    private val info: BrazeActionReceiver.a_2
) : Function0<Any> {
    override fun invoke() =
        "BrazeActionReceiver received intent with single location update: ${info.c}"
}
