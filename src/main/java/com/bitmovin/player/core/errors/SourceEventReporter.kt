/*
 * Reports source errors and warnings, either by code with message replacements, or as a ready-made
 * warning event.
 */
package com.bitmovin.player.core.errors

import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent

internal interface SourceEventReporter {
    fun reportSourceError(errorCode: SourceErrorCode, data: Any? = null, vararg replacements: String)

    fun reportSourceWarning(warningCode: SourceWarningCode, vararg replacements: String)

    fun reportSourceWarningEvent(warning: SourceEvent.Warning)
}
