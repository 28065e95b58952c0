/*
 * Supplies a fixed log message about failing to handle a cancel-notification intent.
 */
package app.push.log

internal object CancelIntentErrorLog : Function0<String> {
    override fun invoke(): String = "Exception occurred handling cancel notification intent."
}
