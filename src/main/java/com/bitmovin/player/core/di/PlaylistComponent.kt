/*
 * Describes one playlist's scope, holding its SourceList state, its PlayerApi events and a factory
 * for per-source SourceComponents; each create call on the nested factory builds such a scope from
 * a PlaylistConfig.
 */
package com.bitmovin.player.core.di

import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.playback.PlayerApi
import com.bitmovin.player.core.playback.SourceList

internal interface PlaylistComponent {
    val playlistState: SourceList

    val playlistEvents: PlayerApi

    val sourceFactory: SourceComponent.SourceComponentFactory

    interface PlaylistComponentFactory {
        /**
         * Creates a new [PlaylistComponent] for the given [playlistConfig].
         */
        fun create(playlistConfig: PlaylistConfig): PlaylistComponent
    }
}
