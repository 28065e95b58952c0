/*
 * Defines the top of a component chain: a PlayerCore exposes the Player and a playlist component
 * factory, whose products in turn expose a source factory; its factory takes context, configs and
 * license key holder.
 */
package com.bitmovin.player.core.di

import android.content.Context
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig
import com.bitmovin.player.core.playback.LicenseKeyHolder

internal interface PlayerCore {
    val player: Player

    val playlistFactory: PlaylistComponent.PlaylistComponentFactory

    interface PlayerCoreFactory {
        fun createPlayerCore(
            context: Context,
            playerConfig: PlayerConfig,
            licenseKey: LicenseKeyHolder,
            exoPlayerConfig: ExoPlayerConfig,
        ): PlayerCore
    }
}
