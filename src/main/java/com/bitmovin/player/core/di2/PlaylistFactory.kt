/*
 * Builds the playlist state store and links a playback controller to the live time source.
 * createPlaylistStore reads the internal sources once to seed three state holders: the ordered
 * ids, the active id, and the preload flag from the adaptation config. attachTimeService sets the
 * time source's playbackService and returns the same controller as a PlaybackService.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.playback.PlaybackController
import com.bitmovin.player.core.player.getInternalSources
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.state.MutableStateHolder
import com.bitmovin.player.core.state.PlayerStateStore2
import com.bitmovin.player.core.time.LiveTimeSource

internal abstract class PlaylistFactory {
    companion object PlaylistFactoryCompanion {
        /**
         * The source ids keep the playlist order, and the first source starts as the active one.
         */
        fun createPlaylistStore(
            playerConfig: PlayerConfig,
            playlistConfig: PlaylistConfig,
        ): PlayerStateStore2 {
            // Ids keep playlist order; the player refuses an empty playlist before this point.
            val sourceIds = playlistConfig.getInternalSources()
                .map {
                    it.id
                }
            // sourceIds.first() throws NoSuchElementException on an empty list. For example,
            // sources with ids a, b and c give sourceIds [a, b, c] and activeSourceId a.
            return PlayerStateStore2(
                sourceIds = MutableStateHolder(
                    initialValue = sourceIds,
                ),
                activeSourceId = MutableStateHolder(
                    initialValue = sourceIds.first(),
                ),
                isPreloadingEnabled = MutableStateHolder(
                    initialValue = playerConfig.adaptationConfig.preload,
                ),
            )
        }

        fun attachTimeService(
            playbackService: PlaybackController,
            timeService: LiveTimeSource,
        ): PlaybackService {
            timeService.playbackService = playbackService

            return playbackService
        }
    }
}
