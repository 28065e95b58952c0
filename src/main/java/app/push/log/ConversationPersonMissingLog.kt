/*
 * Builds, on invoke, a message noting a conversation message's person is unmapped, appending that
 * message.
 */
package app.push.log

import com.braze.models.push.BrazeNotificationPayload

internal class ConversationPersonMissingLog(private val message: BrazeNotificationPayload.ConversationMessage) : Function0<String> {
    override fun invoke(): String = "Message person does not exist in mapping. Not rendering a style. $message"
}
