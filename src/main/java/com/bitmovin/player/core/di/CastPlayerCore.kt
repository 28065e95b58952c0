/*
 * Declares a PlayerCore subtype for casting, with a factory taking the same context, player
 * config, license key holder and ExoPlayer config as the base factory.
 */
package com.bitmovin.player.core.di

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig
import com.bitmovin.player.core.playback.LicenseKeyHolder

internal interface CastPlayerCore : PlayerCore {
    interface CastPlayerCoreFactory {
        fun createCastPlayerCore(
            context: Context,
            playerConfig: PlayerConfig,
            licenseKey: LicenseKeyHolder,
            exoPlayerConfig: ExoPlayerConfig,
        ): CastPlayerCore
    }
}
