/*
 * Builds, when invoked, a received-intent message that appends info's c value.
 */
package app.injection2

class ReceivedIntentActionMessage(
    private val info: BrazeActionReceiver.a_2
) : Function0<Any> {
    override fun invoke() =
        "Received intent with action ${info.c}"
}
