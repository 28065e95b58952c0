/*
 * Converts between live offsets in seconds, measured from the live position of a TimeShiftControl,
 * and player engine positions in microseconds, in both directions. A null offset and TIME_UNSET
 * map to each other.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media.msToSeconds
import com.bitmovin.player.core.media.msToUs
import com.bitmovin.player.core.media.secondsToMs
import com.bitmovin.player.core.media.usToMs

// Marker value for an unset time position
private const val TIME_UNSET = -9223372036854775807L

internal class ExoPlayerLiveOffset(
    private val exoPlayer: PlayerEngine,
    private val liveEdgeProvider: TimeShiftControl,
) : LiveOffsetProvider {

    override var safeLiveOffset: Double?
        get() = toLiveOffset(exoPlayer.minPossibleLiveOffsetUs)
        set(target) {
            exoPlayer.setLiveOffsetTarget(toPlayerPosition(target))
        }

    override val targetLatency: Double?
        get() = toLiveOffset(exoPlayer.targetLiveOffsetUs)

    /**
     * Example: livePosition 10000 ms and target -3 s give 7000 ms, so 7,000,000 us.
     */
    private fun toPlayerPosition(target: Double?): Long =
        target?.let {
            (liveEdgeProvider.livePosition + it.secondsToMs()).msToUs()
        } ?: TIME_UNSET

    private fun toLiveOffset(duration: Long): Double? =
        if (duration != TIME_UNSET) {
            // The inverse of toPlayerPosition: 7,000,000 us with livePosition 10000 ms gives -3000
            // ms, so -3 s.
            val value = duration.usToMs() - liveEdgeProvider.livePosition

            value.msToSeconds()
        } else {
            null
        }
}
