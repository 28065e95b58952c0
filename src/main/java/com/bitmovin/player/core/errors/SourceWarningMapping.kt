/*
 * Maps source warning codes to offline warning codes; every input maps to General.
 */
package com.bitmovin.player.core.errors

import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode

internal fun SourceWarningCode.toOfflineWarningCode(): OfflineWarningCode {
    return OfflineWarningCode.General
}
