/*
 * Builds, when invoked, an unknown-intent message that appends info's c value.
 */
package app.injection2

class UnknownIntentActionMessage(
    private val info: BrazeActionReceiver.a_2
) : Function0<Any> {
    override fun invoke() =
        "Unknown intent received in BrazeActionReceiver with action: ${info.c}"
}
