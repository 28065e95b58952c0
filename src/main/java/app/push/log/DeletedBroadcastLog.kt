/*
 * Supplies a fixed log message announcing that the notification-deleted broadcast is being sent.
 */
package app.push.log

internal object DeletedBroadcastLog : Function0<String> {
    override fun invoke(): String = "Sending notification deleted broadcast"
}
