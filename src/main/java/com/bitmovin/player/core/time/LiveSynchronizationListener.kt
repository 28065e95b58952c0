/*
 * Receives updated live latency, offset and target latency with the optional catch-up and fallback
 * configs, plus the playback service to act on them.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.core.playback.PlaybackService

internal interface LiveSynchronizationListener {
    fun onSynchronizationUpdated(
        liveLatency: Double,
        liveOffset: Double,
        targetLatency: Double,
        catchupConfig: TargetSynchronizationConfig?,
        fallbackConfig: TargetSynchronizationConfig?,
        playbackService: PlaybackService,
    )
}
