package com.bitmovin.player.core.di

import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.core.events.PlayerEventListener
import com.bitmovin.player.core.playback.MediaSource

internal interface SourceComponent {
    val sourceState: MediaSource

    interface SourceComponentFactory {
        /**
         * Creates a new [SourceComponent] for the source with the given [sourceId].
         */
        fun createSource(
            sourceId: String,
            sourceEventEmitter: PlayerEventListener,
            liveConfig: SourceLiveConfig,
        ): SourceComponent
    }
}
