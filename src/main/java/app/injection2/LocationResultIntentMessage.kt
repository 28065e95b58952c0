/*
 * Builds, only when invoked, a location result message that appends info's c value.
 */
package app.injection2

class LocationResultIntentMessage(
    private val info: BrazeActionReceiver.a_2
) : Function0<Any> {
    override fun invoke() =
        "BrazeActionReceiver received intent with location result: ${info.c}"
}
