package com.bitmovin.player.core.errors

import android.content.Context

import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.events.SourceEventEmitterInterface

/**
 * Class for creating and forwarding Source errors and warnings.
 */
internal class SourceEmitter(
    private val context: Context,
    private val eventEmitter: SourceEventEmitterInterface,
) : SourceEventReporter {

    /**
     * Creates an error event for the [errorCode] and formats the message with [replacements].
     */
    override fun reportSourceError(errorCode: SourceErrorCode, data: Any?, vararg replacements: String) {
        // Same formatting path as player errors; data is passed through unchanged.
        SourceEvent.Error(
            code = errorCode,
            message = formatMessage(context, errorCode, *replacements),
            data = data,
        ).let { emitErrorEvent(it) }
    }

    /**
     * Emits the given error event.
     */
    fun emitErrorEvent(errorEvent: SourceEvent.Error) {
        eventEmitter.emit(errorEvent)
    }

    /**
     * Creates a warning event for the [warningCode] and formats the message with [replacements].
     */
    override fun reportSourceWarning(warningCode: SourceWarningCode, vararg replacements: String) {
        // Warnings carry no data payload, only code and message.
        SourceEvent.Warning(
            code = warningCode,
            message = formatMessage(context, warningCode, *replacements),
        ).let { reportSourceWarningEvent(it) }
    }

    /**
     * Emits the given warning event.
     */
    override fun reportSourceWarningEvent(warningEvent: SourceEvent.Warning) {
        eventEmitter.emit(warningEvent)
    }

    private fun formatMessage(context: Context, deficiencyCode: DeficiencyCode, vararg replacements: String): String {
        return MessageFormatter.format(context, deficiencyCode, *replacements)
    }
}
