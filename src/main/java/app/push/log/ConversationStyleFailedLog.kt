/*
 * Supplies a fixed log message saying that creating a conversation push style failed.
 */
package app.push.log

internal object ConversationStyleFailedLog : Function0<String> {
    override fun invoke(): String = "Failed to create conversation push style. Returning null."
}
