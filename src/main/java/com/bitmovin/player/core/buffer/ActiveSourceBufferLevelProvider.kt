/*
 * Turns ExoPlayer and loader buffer positions for one source into seconds for the buffer-range
 * service. When not multi-period, the getters read the composite loader held by loaderFactory.
 * Without a loader, the end getters fall back to the player's buffered position. For multi-period
 * timelines, the end getters use the player's joint buffered position plus the window start, and
 * the start getters return null. Each raw microsecond value passes through toBufferPosition, and
 * DASH live values are shifted by the period and window offsets before conversion to seconds.
 */
package com.bitmovin.player.core.buffer

import androidx.media3.common.C
import com.bitmovin.player.core.media.msToUs
import com.bitmovin.player.core.media.secondsToUs
import com.bitmovin.player.core.media.usToSeconds
import com.bitmovin.player.core.source.CompositeLoaderFactory
import com.bitmovin.player.core.source.TrackTypeCompositeLoader
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.state.localDuration

internal class ActiveSourceBufferLevelProvider(
    private val sourceId: String,
    private val sourceStore: PlayerStore2,
    private val loaderFactory: CompositeLoaderFactory,
) : ExoPlayerBufferInfoProvider {

    /**
     * Reads the factory on every call, so whichever loader it holds at that moment is used; null
     * means no composite loader is present.
     */
    private fun getLoader(): TrackTypeCompositeLoader? {
        return loaderFactory.compositeLoader
    }

    /**
     * Adds the window start time to the player's buffered position before converting to
     * microseconds; for a source that is not active, the TIME_UNSET branch turns the result into
     * null.
     */
    private fun getMultiPeriodBufferEnd(activeSourceId: String, exoPlayerInfo: ExoPlayerInfo): Long? {
        val bufferEnd = if (activeSourceId == sourceId) {
            msToUs(exoPlayerInfo.windowStartTime + exoPlayerInfo.bufferedPosition)
        } else {
            C.TIME_UNSET
        }
        return bufferEnd.toBufferPosition()
    }

    private fun getSingleSourceBufferEnd(activeSourceId: String, exoPlayerInfo: ExoPlayerInfo): Long? {
        val bufferEnd = if (activeSourceId == sourceId) {
            msToUs(exoPlayerInfo.bufferedPosition)
        } else {
            C.TIME_UNSET
        }
        return bufferEnd.toBufferPosition()
    }

    /**
     * Returns the loader's audio buffer start position in seconds, or null for multi-period
     * streams, a missing loader or an unset position.
     */
    override fun getAudioBufferedDuration(activeSourceId: String, exoPlayerInfo: ExoPlayerInfo): Double? {
        if (exoPlayerInfo.isMultiPeriod) return null
        return getLoader()
            ?.audioBufferStartPositionUs
            ?.toBufferPosition()
            ?.addPeriodOffset(exoPlayerInfo)
            ?.usToSeconds()
    }

    override fun getVideoBufferedDuration(activeSourceId: String, exoPlayerInfo: ExoPlayerInfo): Double? {
        val loader = getLoader()
        val bufferEnd = when {
            exoPlayerInfo.isMultiPeriod -> getMultiPeriodBufferEnd(activeSourceId, exoPlayerInfo)
            // Without a loader, falls back to the player's buffered position, which only yields a
            // value when this source is the active one.
            loader == null -> getSingleSourceBufferEnd(activeSourceId, exoPlayerInfo)
            else -> loader.videoBufferedPositionUs
                .toBufferPosition()
                ?.addPeriodOffset(exoPlayerInfo)
        }
        return bufferEnd?.usToSeconds()
    }

    override fun getAudioPlaybackPosition(activeSourceId: String, exoPlayerInfo: ExoPlayerInfo): Double? {
        val loader = getLoader()
        val bufferEnd = when {
            exoPlayerInfo.isMultiPeriod -> getMultiPeriodBufferEnd(activeSourceId, exoPlayerInfo)
            loader == null -> getSingleSourceBufferEnd(activeSourceId, exoPlayerInfo)
            else -> loader.audioBufferedPositionUs
                .toBufferPosition()
                ?.addPeriodOffset(exoPlayerInfo)
        }
        return bufferEnd?.usToSeconds()
    }

    override fun getVideoPlaybackPosition(activeSourceId: String, exoPlayerInfo: ExoPlayerInfo): Double? {
        if (exoPlayerInfo.isMultiPeriod) return null
        return getLoader()
            ?.videoBufferStartPositionUs
            ?.toBufferPosition()
            ?.addPeriodOffset(exoPlayerInfo)
            ?.usToSeconds()
    }

    /**
     * Example for a DASH live stream: 2 s of buffered position, a 1 s period offset and a 5 s
     * window start add up to 8 s. Any other stream keeps the value unchanged.
     */
    private fun Long.addPeriodOffset(exoPlayerInfo: ExoPlayerInfo): Long {
        return if (exoPlayerInfo.isDashLiveStream) {
            this + msToUs(exoPlayerInfo.periodPositionInWindow) + msToUs(exoPlayerInfo.windowStartTime)
        } else {
            this
        }
    }

    // The end-of-source marker resolves to the source duration, an unset position to null
    private fun Long.toBufferPosition(): Long? {
        return when (this) {
            // If the store has no local duration, the whole position becomes null.
            C.TIME_END_OF_SOURCE -> sourceStore.sourceState.localDuration()?.secondsToUs()
            C.TIME_UNSET -> null
            else -> this
        }
    }
}
