/*
 * Supplies a fixed log message about failing to handle a notification delete intent.
 */
package app.push.log

internal object DeleteIntentErrorLog : Function0<String> {
    override fun invoke(): String = "Exception occurred attempting to handle notification delete intent."
}
