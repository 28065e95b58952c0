package com.bitmovin.player.core.errors

import com.bitmovin.player.api.deficiency.SourceWarningCode

/**
 * A lambda can be supplied because this is a fun interface.
 */
internal fun interface SourceWarningCallback {
    /**
     * Called when a warning occurs in a source.
     *
     * @param warningCode The warning code
     * @param message The warning message
     */
    fun onSourceWarning(
        warningCode: SourceWarningCode,
        message: String,
    )
}
