package com.bitmovin.player.core.errors

import com.bitmovin.player.api.deficiency.OfflineWarningCode

/**
 * Creates and reports offline warnings.
 */
internal interface OfflineWarningReporter {
    /**
     * Creates a warning event for the [warningCode], and sends it.
     *
     * @param warningCode warning code enum
     * @param message warning message description
     */
    fun reportOfflineWarning(warningCode: OfflineWarningCode, message: String)
}
