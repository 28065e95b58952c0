/*
 * Builds the player state reducer from the player config by delegating to
 * PlayerStateReducer.create, with nothing added.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.state.PlayerStateReducer

internal abstract class SourceConfigFactory {
    companion object SourceConfigFactoryCompanion {
        fun createSourceConfig(playerConfig: PlayerConfig): PlayerStateReducer {
            return PlayerStateReducer.create(playerConfig)
        }
    }
}
