/*
 * Reports player errors, either by code with optional data and message replacements, or as a
 * ready-made event.
 */
package com.bitmovin.player.core.errors

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent

internal interface ErrorReporter {

    fun reportError(errorCode: PlayerErrorCode, data: Any? = null, vararg replacements: String)

    fun reportErrorEvent(error: PlayerEvent.Error)
}
