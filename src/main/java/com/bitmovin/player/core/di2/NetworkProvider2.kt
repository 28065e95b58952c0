/*
 * Exposes a LicenseStatusManager slot named networkState, a val fixed at null.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.core.licensing.LicenseStatusManager

internal class NetworkProvider2 {
    val networkState: LicenseStatusManager? = null
}
