/*
 * Builds, when invoked, a receiver-work exception message that embeds info's c and b values.
 */
package app.injection2

class ReceiverWorkExceptionMessage(
    private val info: BrazeActionReceiver.a_2
) : Function0<Any> {
    override fun invoke() = "Caught exception while performing the BrazeActionReceiver work. Action: ${info.c} Intent: ${info.b}"
}
