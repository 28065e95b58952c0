/*
 * Reacts to live synchronization updates by picking the catch-up or deceleration settings and
 * time-shifting to the negated target offset, but only when the gap reaches that setting's seek
 * threshold.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.core.buffer.BufferHealthChecker
import com.bitmovin.player.core.playback.PlaybackService
import kotlin.math.abs

internal class LiveSyncCorrector(
    private val bufferGuard: BufferHealthChecker
) : LiveSynchronizationListener {
    override fun onSynchronizationUpdated(
        currentLiveOffset: Double,
        targetLiveOffset: Double,
        maxLiveOffset: Double,
        targetCatchupSynchronization: TargetSynchronizationConfig?,
        targetDecelerationSynchronization: TargetSynchronizationConfig?,
        playbackService: PlaybackService
    ) {
        val targetSynchronizationConfig = when {
            // Catch-up applies only when the current offset exceeds the target, the target exceeds
            // the maximum offset, and the buffer checker reports enough buffer.
            currentLiveOffset > targetLiveOffset && targetLiveOffset > maxLiveOffset && bufferGuard.hasEnoughBuffer() -> {
                targetCatchupSynchronization
            }

            targetLiveOffset > currentLiveOffset -> {
                targetDecelerationSynchronization
            }

            else -> null
        } ?: return

        // For example, a current offset of 5.0 and a target of 3.0 with a threshold of 1.0 leave a
        // gap of 2.0, so the player shifts to -3.0.
        if (abs(targetLiveOffset - currentLiveOffset) < targetSynchronizationConfig.seekThreshold) {
            return
        }
        playbackService.timeShift(-targetLiveOffset)
    }
}
