/*
 * Supplies ExoMediaDrm instances for DRM playback. It creates a platform MediaDrm for the scheme
 * UUID and, when the config is a Widevine config with a preferred security level, tries to apply
 * that level. An unsupported scheme yields a DummyExoMediaDrm and a warning log rather than an
 * exception. A failure to set the level is reported as a source warning, and playback setup
 * continues with the instance as created.
 */
package com.bitmovin.player.core.drm

import androidx.media3.exoplayer.drm.DummyExoMediaDrm
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.core.errors.SourceEventReporter
import java.util.UUID
import androidx.media3.common.util.Log

internal class DrmLicenseRequest(
    private val deficiencyService: SourceEventReporter,
    private val drmConfig: DrmConfig,
) : ExoMediaDrm.Provider {
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        val mediaDrm = try {
            FrameworkMediaDrm.newInstance(uuid)
        } catch (e: UnsupportedDrmException) {
            Log.w("Player", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
            // The early return skips the security-level step, so a dummy instance never gets the
            // property.
            return DummyExoMediaDrm()
        }

        (drmConfig as? WidevineConfig)?.preferredSecurityLevel?.let { securityLevel ->
            @Suppress("SwallowedException")
            try {
                mediaDrm.setPropertyString("securityLevel", securityLevel)
            } catch (ex: Exception) {
                // Any exception is reduced to this warning, with the requested level as its
                // detail; the same mediaDrm is still returned below.
                deficiencyService.reportSourceWarning(SourceWarningCode.DrmSecurityLevelEnforcementFailed, securityLevel)
            }
        }

        return mediaDrm
    }
}
