/*
 * Exposes the license check as a status that callers read, a call that starts the check, and
 * dispose; the status is one of the three values below.
 */
package com.bitmovin.player.core.licensing

/**
 * Checks the player's license key with the licensing server and holds the answer.
 */
internal interface LicenseStatusManager {
    val status: LicenseStatus

    /**
     * Starts the check; [status] stays [LicenseStatus.Pending] until the server has answered.
     */
    fun validateLicense()

    fun dispose()
}

internal enum class LicenseStatus {
    Pending,
    Granted,
    Denied,
}
