package com.bitmovin.player.core.di

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig
import com.bitmovin.player.core.playback.LicenseKeyHolder

internal interface PlayerWithSourceFactory : PlayerCore {
    interface PlayerFactory {
        /**
         * Creates a [PlayerWithSourceFactory].
         *
         * @param context The context.
         * @param playerConfig The [PlayerConfig].
         * @param licenseKeyHolder The [LicenseKeyHolder].
         * @param exoPlayerConfig The [ExoPlayerConfig].
         * @return An instance of [PlayerWithSourceFactory].
         */
        fun createPlayer(
            context: Context,
            playerConfig: PlayerConfig,
            licenseKeyHolder: LicenseKeyHolder,
            exoPlayerConfig: ExoPlayerConfig,
        ): PlayerWithSourceFactory
    }
}
