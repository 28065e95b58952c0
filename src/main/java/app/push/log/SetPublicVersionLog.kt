/*
 * Builds, on invoke, a message about setting a notification's public version, appending the
 * payload.
 */
package app.push.log

import com.braze.models.push.BrazeNotificationPayload

internal class SetPublicVersionLog(private val payload: BrazeNotificationPayload) : Function0<String> {
    override fun invoke(): String = "Setting public version of notification with payload: $payload"
}
