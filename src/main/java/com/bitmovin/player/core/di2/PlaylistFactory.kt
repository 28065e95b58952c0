package com.bitmovin.player.core.di2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.playback.PlaybackController
import com.bitmovin.player.core.player.getInternalSources
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.state.MutableStateHolder
import com.bitmovin.player.core.state.PlayerStateStore2
import com.bitmovin.player.core.time.LiveTimeSource

abstract class PlaylistFactory {
    companion object PlaylistFactoryCompanion {
        /**
         * The shuffled playlist starts as a separate copy of the source ids, in the same order as
         * the playlist.
         */
        fun createPlaylistStore(
            playerConfig: PlayerConfig,
            playlistConfig: PlaylistConfig,
        ): PlayerStateStore2 {
            // Ids keep playlist order; an empty playlist yields two empty lists.
            val sourceIds = getInternalSources(playlistConfig)
                .map {
                    it.id
                }
            return PlayerStateStore2(
                playlist = MutableStateHolder(
                    initialValue = sourceIds,
                ),
                shuffledPlaylist = MutableStateHolder(
                    initialValue = sourceIds.toList(),
                ),
                throughputEstimate2 = MutableStateHolder(
                    initialValue = playerConfig.adaptationConfig.preload,
                ),
            )
        }

        /**
         * Links the time source to the playback service before returning it, so the time source is
         * wired by the time the service is injected.
         */
        fun attachTimeService(
            playbackService: PlaybackController,
            timeService: LiveTimeSource,
        ): PlaybackService {
            timeService.setPlaybackService(playbackService)

            return playbackService
        }
    }
}
