/*
 * Wraps a LivePlaybackSpeedControl. On every speed request it feeds the live offset less the
 * buffered duration into exponential smoothing, then passes the request on unchanged. The smoothed
 * value and its smoothed deviation start unset and are seeded by the first sample. Both are
 * cleared whenever a new live configuration arrives. All other calls go straight to the delegate
 * through Kotlin delegation, and the default delegate is built with the same smoothing factor.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl
import androidx.media3.exoplayer.LivePlaybackSpeedControl
import kotlin.math.abs

/**
 * media3's live speed control, which also keeps the smoothed minimum possible live offset (live
 * offset less buffered duration) and its smoothed deviation, as the engine reports them. media3
 * computes the same values but keeps them private.
 */
internal class SmoothingLivePlaybackSpeedControl(
    private val smoothingFactor: Float = DEFAULT_SMOOTHING_FACTOR,
    private val delegate: LivePlaybackSpeedControl = DefaultLivePlaybackSpeedControl.Builder()
        .setMinPossibleLiveOffsetSmoothingFactor(smoothingFactor)
        .build(),
) : LivePlaybackSpeedControl by delegate {

    /**
     * Stays C.TIME_UNSET until the first speed request after a configuration.
     */
    var smoothedMinPossibleLiveOffsetUs: Long = C.TIME_UNSET
        private set

    var smoothedMinPossibleLiveOffsetDeviationUs: Long = C.TIME_UNSET
        private set

    override fun setLiveConfiguration(liveConfiguration: MediaItem.LiveConfiguration) {
        // A new live stream starts its smoothing afresh.
        smoothedMinPossibleLiveOffsetUs = C.TIME_UNSET
        smoothedMinPossibleLiveOffsetDeviationUs = C.TIME_UNSET
        delegate.setLiveConfiguration(liveConfiguration)
    }

    override fun getAdjustedPlaybackSpeed(liveOffsetUs: Long, bufferedDurationUs: Long): Float {
        // For example, a live offset of 5,000,000 with 3,000,000 buffered gives a sample of
        // 2,000,000.
        updateSmoothedMinPossibleLiveOffset(liveOffsetUs - bufferedDurationUs)
        return delegate.getAdjustedPlaybackSpeed(liveOffsetUs, bufferedDurationUs)
    }

    private fun updateSmoothedMinPossibleLiveOffset(minPossibleLiveOffsetUs: Long) {
        if (smoothedMinPossibleLiveOffsetUs == C.TIME_UNSET) {
            smoothedMinPossibleLiveOffsetUs = minPossibleLiveOffsetUs
            // The first sample has no history, so it becomes the smoothed value and the deviation
            // starts at 0.
            smoothedMinPossibleLiveOffsetDeviationUs = 0
            return
        }
        // The smoothed value never falls below a new sample: a higher offset is taken at once, a
        // lower one only gradually.
        smoothedMinPossibleLiveOffsetUs = maxOf(
            minPossibleLiveOffsetUs,
            smooth(smoothedMinPossibleLiveOffsetUs, minPossibleLiveOffsetUs),
        )
        // The deviation is measured against the new smoothed value, so it is 0 whenever the sample
        // itself was taken.
        val deviationUs = abs(minPossibleLiveOffsetUs - smoothedMinPossibleLiveOffsetUs)
        smoothedMinPossibleLiveOffsetDeviationUs = smooth(smoothedMinPossibleLiveOffsetDeviationUs, deviationUs)
    }

    /**
     * Weights the old value by the factor: with 0.999, an old value of 10,000 and a new value of 0
     * give 9,990, and toLong then truncates.
     */
    private fun smooth(smoothedValue: Long, newValue: Long): Long =
        (smoothingFactor * smoothedValue + (1f - smoothingFactor) * newValue).toLong()

    private companion object {
        const val DEFAULT_SMOOTHING_FACTOR = 0.999f
    }
}
