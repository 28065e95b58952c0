package com.bitmovin.player.core.errors

import android.content.Context

import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.WarningCode

/**
 * Formatter to create long-form error and warning messages from deficiency codes and replacements.
 */
internal object MessageFormatter {

    /**
     * Returns a long-form message from the [deficiencyCode]. [replacements] can be used to replace variables in the
     * long-form message with variables.
     *
     * @param deficiencyCode the deficiency code to create the message from
     * @param replacements the values to add to the formatter message
     * @return the formatted long-form message, or an empty String if the deficiency code is not known
     */
    fun format(context: Context, deficiencyCode: DeficiencyCode, vararg replacements: String): String {
        // Codes that are neither errors nor warnings have no resource and fall through to null.
        val resourceId = when (deficiencyCode) {
            is ErrorCode -> MessageResources.getErrorResourceId(deficiencyCode)
            is WarningCode -> MessageResources.getWarningResourceId(deficiencyCode)
            else -> null
        }

        // A missing resource id gives an empty string rather than an exception.
        return resourceId?.let { MessageResources.resolveMessage(context, it, replacements.asList()) }.orEmpty()
    }
}
