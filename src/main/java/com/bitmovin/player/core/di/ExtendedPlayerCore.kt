/*
 * Declares another PlayerCore subtype whose factory builds it from a context, player config,
 * license key holder and ExoPlayer config, adding no other members beyond PlayerCore.
 */
package com.bitmovin.player.core.di

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig
import com.bitmovin.player.core.playback.LicenseKeyHolder

internal interface ExtendedPlayerCore : PlayerCore {
    interface ExtendedPlayerCoreFactory {
        fun createExtendedPlayerCore(
            context: Context,
            playerConfig: PlayerConfig,
            licenseKey: LicenseKeyHolder,
            exoPlayerConfig: ExoPlayerConfig,
        ): ExtendedPlayerCore
    }
}
