package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.playback.SourceProvider

/**
 * Utility class to check whether the buffer levels of the provided pending source exceed an acceptable threshold.
 */
internal class BufferHealthChecker(private val sourceProvider: SourceProvider) {
    /**
     * Returns true if the buffer levels of the pending source are healthy.
     * Buffer levels are considered healthy if both the audio and video buffer is greater than MIN_BUFFER_LEVEL_SECONDS.
     */
    fun hasEnoughBuffer(): Boolean {
        // With no pending source there is nothing to buffer, so the check reports unhealthy.
        with(sourceProvider.pendingSource ?: return false) {
            val audioBufferLevel = getBufferLevel(BufferType.ForwardDuration, MediaType.Audio).level
            val videoBufferLevel = getBufferLevel(BufferType.ForwardDuration, MediaType.Video).level

            // Both tracks must pass, so the smaller level decides; audio 2.0 and video 0.4 gives
            // false.
            return minOf(audioBufferLevel, videoBufferLevel) > MIN_BUFFER_LEVEL_SECONDS
        }
    }

    private companion object {
        /**
         * The comparison is strict, so a level of exactly 0.5 seconds is not healthy.
         */
        const val MIN_BUFFER_LEVEL_SECONDS = 0.5
    }
}
