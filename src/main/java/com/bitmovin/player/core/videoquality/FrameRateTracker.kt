/*
 * Measures the rendered video frame rate from a one-second sliding window of timestamps. A
 * callback registered on the engine at construction records each call's time and prunes older
 * entries. Reading currentVideoFrameRate averages the recent intervals, and dispose unregisters
 * the callback; a lock guards the list shared by both.
 */
package com.bitmovin.player.core.videoquality

import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media.TimeProvider
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class FrameRateTracker(
    private val bitmovinExoPlayer: PlayerEngine,
    private val timeProvider: TimeProvider,
) : VideoFrameRateProvider {
    private val timestamps: MutableList<Long> = mutableListOf()
    private val lock = ReentrantLock()

    init {
        bitmovinExoPlayer.addInitializedCallback(::onFrameRendered)
    }

    private fun calculateFrameRate(): Float {
        // The list is filtered again here because it is only pruned when the callback runs, so
        // stale entries remain once frames stop.
        val lastSecond = timeProvider.currentTime - 1_000L

        val validTimestamps = lock.withLock {
            timestamps.takeLastWhile { timestamp ->
                timestamp >= lastSecond
            }
        }

        // With zero or one timestamp no interval exists, so the count itself is returned.
        return if (validTimestamps.size < 2) {
            validTimestamps.size.toFloat()
        } else {
            val averageInterval = validTimestamps.averageFrameInterval()
            val frameRate = 1 / averageInterval
            // Intervals are in milliseconds: frames at 0, 40 and 80 ms average 40 ms, giving 1 /
            // 40 × 1000 = 25.
            frameRate * 1_000
        }
    }

    private fun onFrameRendered(): Boolean {
        return lock.withLock {
            val currentTime = timeProvider.currentTime
            timestamps.removeLeading { timestamp ->
                timestamp < currentTime - 1_000L
            }
            timestamps.add(currentTime)
        }
    }

    override fun dispose() {
        bitmovinExoPlayer.removeInitializedCallback(::onFrameRendered)
    }

    override val currentVideoFrameRate: Float
        get() = calculateFrameRate()
}
