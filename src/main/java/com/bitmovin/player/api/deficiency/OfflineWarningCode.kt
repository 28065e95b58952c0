/*
 * Offline warning codes, with the DRM warnings grouped from 3910.
 */
package com.bitmovin.player.api.deficiency

/**
 * Warning codes of the offline module.
 */
enum class OfflineWarningCode(override val value: Int) : WarningCode {
    General(3900),
    DrmGeneral(3910),
    DrmLicenseReleaseFailed(3911),
}
