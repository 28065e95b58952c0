/*
 * Declares a PlayerCore subtype and a factory that builds it from a context, player config,
 * license key holder and ExoPlayer config; no further members are added.
 */
package com.bitmovin.player.core.di

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig
import com.bitmovin.player.core.playback.LicenseKeyHolder

internal interface AnalyticsPlayerCore : PlayerCore {
    interface AnalyticsPlayerCoreFactory {
        fun createAnalyticsPlayerCore(
            context: Context,
            playerConfig: PlayerConfig,
            licenseKey: LicenseKeyHolder,
            exoPlayerConfig: ExoPlayerConfig,
        ): AnalyticsPlayerCore
    }
}
