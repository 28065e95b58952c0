/*
 * Supplies live time values for a cast session from the last player state received over cast
 * messaging. The constructor subscribes to player state messages. Each message replaces the stored
 * state and emits a cast time update when current time or duration differs. The getters read that
 * stored state, and dispose clears it and unsubscribes. playbackService is lateinit, so it must be
 * assigned before duration is read.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.cast.CastMessagingService
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.event.PrivateCastEvent

internal class CastTimeProvider(
    private val castMessagingService: CastMessagingService,
    private val eventEmitter: PlayerEventEmitter,
    private val configService: ConfigService,
) : LiveTimeSource {
    override lateinit var playbackService: PlaybackService

    private var playerState: PlayerState? = null

    init {
        castMessagingService.subscribe(PrivateCastEvent.PlayerState::class, ::onPlayerState)
    }

    override var targetLatency: Double? = null
    override var catchupConfig: TargetSynchronizationConfig? = null
    override var fallbackConfig: TargetSynchronizationConfig? = null

    override val castOffset: Double
        get() = 0.0

    override val latency: Double
        get() = 0.0

    override val duration: Double
        get() {
            // Live content always reports infinite duration; otherwise -1 means no state has
            // arrived yet.
            if (playbackService.isLive) {
                return Double.POSITIVE_INFINITY
            }

            return playerState?.duration ?: -1.0
        }

    /**
     * Stays zero unless time shift is enabled and the reported value does not exceed the
     * configured minimum time shift buffer depth.
     */
    override val maxTimeShift: Double
        get() = playerState?.maxTimeShift
            ?.takeIf { configService.config.playbackConfig.isTimeShiftEnabled }
            ?.takeIf { it <= configService.minTimeShiftBufferDepth }
            ?: 0.0

    override val timeShift: Double
        get() = playerState?.timeShift ?: 0.0

    override fun dispose() {
        playerState = null

        castMessagingService.unsubscribe(::onPlayerState)
    }

    private fun onPlayerState(event: PrivateCastEvent.PlayerState) {
        // The check runs before the assignment below so it compares against the previous state;
        // the first message always counts as a change.
        val hasPlayerStateChanged = event.playerState.hasPlayerStateChanged(playerState)

        playerState = event.playerState

        if (hasPlayerStateChanged) eventEmitter.emit(PlayerEvent.CastTimeUpdated())
    }
}
