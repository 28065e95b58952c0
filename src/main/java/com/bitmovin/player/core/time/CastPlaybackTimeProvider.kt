package com.bitmovin.player.core.time

import com.bitmovin.player.core.cast.CastMessagingService
import com.bitmovin.player.event.PrivateCastEvent

/** Tracks the playback time of a cast player from player state events of the cast messaging service. */
internal class CastPlaybackTimeProvider(
    private val castMessagingService: CastMessagingService,
) : LiveTimeProvider {

    /**
     * Stays 0.0 until the first player state event arrives.
     */
    override var currentTime: Double = 0.0
        private set

    init {
        castMessagingService.subscribe(PrivateCastEvent.PlayerState::class, ::onPlayerState)
    }

    override fun dispose() {
        // Unsubscribes with a new function reference, which equals the one passed to subscribe.
        castMessagingService.unsubscribe(::onPlayerState)
    }

    /**
     * A cast player reports no live offset or latency, so both are fixed at zero.
     */
    override val liveOffset: Double
        get() = 0.0

    override val liveLatency: Double
        get() = 0.0

    private fun onPlayerState(playerStateEvent: PrivateCastEvent.PlayerState) {
        currentTime = playerStateEvent.playerState.currentTime
    }
}
