/*
 * Carries a code, a message, or both, each optional and mutable.
 */
package events

/**
 * An error to show on a screen: a playback or stream failure (code), or a message from the
 * travel-rights and authorization checks (message).
 */
class ConcurrencyEvent {
    /**
     * In errorCode the code wins over the message. With neither set, errorCode is the empty
     * string, never null.
     */
    var code: String? = null
    var message: String? = null

    /**
     * What the error dialogs switch on: the code when one was set, else the message.
     */
    val errorCode: String
        get() = code ?: message ?: ""
}
