package com.bitmovin.player.core.errors

import android.content.Context

import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter

/**
 * Class for creating and forwarding Player errors.
 */
internal class ErrorEmitter(
    private val context: Context,
    private val eventEmitter: PlayerEventEmitter,
) : ErrorReporter {

    /**
     * Creates an error event for the [errorCode] and formats the message with [replacements].
     */
    override fun reportError(errorCode: PlayerErrorCode, data: Any?, vararg replacements: String) {
        // The message is resolved from string resources; an unknown code yields an empty message,
        // not a failure.
        PlayerEvent.Error(
            code = errorCode,
            message = formatMessage(context, errorCode, *replacements),
            data = data,
        ).let { reportErrorEvent(it) }
    }

    /**
     * Emits the given error event.
     */
    override fun reportErrorEvent(errorEvent: PlayerEvent.Error) {
        eventEmitter.emit(errorEvent)
    }

    private fun formatMessage(context: Context, deficiencyCode: DeficiencyCode, vararg replacements: String): String {
        return MessageFormatter.format(context, deficiencyCode, *replacements)
    }
}
