package com.bitmovin.player.core.offline5

import com.bitmovin.player.api.deficiency.exception.NoConnectionException
import com.bitmovin.player.api.offline.DrmLicenseInformation

/**
 * Handle for a single offline DRM license. setLicenseActive may need a network connection and
 * throws NoConnectionException without one.
 */
internal interface OfflineLicenseHandle {
    /**
     * The remaining duration of the offline license.
     */
    val remainingOfflineLicenseDuration: DrmLicenseInformation

    /**
     * Releases the offline license associated with this handle.
     */
    fun releaseLicense()

    /**
     * Sets whether the license is active.
     */
    @Throws(NoConnectionException::class)
    fun setLicenseActive(active: Boolean)

    /**
     * Releases all resources associated with this handle.
     */
    fun release()
}
