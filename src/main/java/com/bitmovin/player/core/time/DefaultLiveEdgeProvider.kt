/*
 * Computes live timing values for the active source (playhead offset from the live edge, time
 * shift and maximum time shift) from the player store's window information and the engine's
 * position. An init coroutine follows the active source. On each change it cancels the previous
 * collector, clears the stored capture and starts collecting that source's live window information
 * into a LiveEdgeCapture. The getters read the current window information on demand and derive a
 * sliding live edge from the latest capture plus the time elapsed since it. dispose cancels the
 * scope, which stops both coroutines.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media.TimeProvider
import com.bitmovin.player.core.media.msToUs
import com.bitmovin.player.core.media.resolveTime
import com.bitmovin.player.core.media.usToMs
import com.bitmovin.player.core.media.usToSeconds
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.state.getState
import com.bitmovin.player.core.state.observeSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

internal class DefaultLiveEdgeProvider(
    private val store: PlayerStore,
    private val exoPlayer: PlayerEngine,
    private val timeProvider: TimeProvider,
    scopeProvider: ScopeProvider,
    private val playerConfig: PlayerConfig,
    private val sourceProvider: SourceProvider,
) : TimeShiftControl {
    /**
     * Latest capture of the active source's live window. It is null after a source change until
     * the first LiveWindowInformation arrives, and until then getSlidingLiveEdge falls back to the
     * window's suggested live edge.
     */
    private var windowInfo: LiveEdgeCapture? = null

    private val scope = scopeProvider.createMainScope()

    /**
     * Offset of the playhead from the sliding live edge in milliseconds, or 0 when the active
     * source has no live window.
     */
    override val livePosition: Long
        get() = getLiveWindowInfo()?.let {
            val slidingLiveEdge = getSlidingLiveEdge(it)
            // The sliding edge is in microseconds, so it is converted to milliseconds before being
            // subtracted from the engine's millisecond position and live offset.
            exoPlayer.currentPosition + exoPlayer.currentLiveOffset - slidingLiveEdge.usToMs()
        } ?: 0L

    override val liveEdgeTime: Double
        get() = getLiveWindowInfo()?.let {
            // The position is converted to microseconds before subtracting the edge, and the
            // result is reported in seconds; for example, 10 000 ms against an edge of 12 000 000
            // us gives -2.0.
            val slidingLiveEdge = getSlidingLiveEdge(it)
            (exoPlayer.currentPosition.msToUs() - slidingLiveEdge).usToSeconds()
        } ?: 0.0

    override val timeShift: Double
        get() = getLiveWindowInfo()?.let {
            getSlidingLiveEdge(it).usToSeconds()
        } ?: 0.0

    override val maxTimeShift: Double
        get() = getLiveWindowInfo()?.let {
            val isTimeShiftEnabled = playerConfig.playbackConfig.isTimeShiftEnabled
            // With time shifting disabled in the playback config, the maximum is 0.0 whatever the
            // window holds.
            if (!isTimeShiftEnabled) {
                return@let 0.0
            }

            // The suggested edge is negated, so an edge 30 000 000 us into the window gives -30.0
            // seconds.
            val timeShiftSeconds = (-it.suggestedLiveEdgeInWindow).usToSeconds()
            // Throws if a live window is present but the provider has no active source.
            val minTimeShiftBufferDepth = sourceProvider.activeSource!!.liveConfig.minTimeShiftBufferDepth

            // The negative value is kept only when it is at or below the configured depth; for
            // example, -30.0 with a depth of -20.0 stays -30.0, while with a depth of -40.0 it
            // becomes 0.0.
            timeShiftSeconds.takeIf { it <= minTimeShiftBufferDepth } ?: 0.0
        } ?: 0.0

    init {
        scope.launch {
            var windowInfoJob: Job? = null

            store.playbackState.observeSource { activeSourceId ->
                windowInfoJob?.cancel()
                windowInfo = null

                windowInfoJob = scope.launch {
                    store.getState<SourceStateStore2>(activeSourceId)
                        .collectWindowInfo()
                }
            }
        }
    }

    /**
     * Reads the store directly rather than the capture; a non-live window yields null, which makes
     * every getter return 0.
     */
    private fun getLiveWindowInfo(): LiveWindowInformation? {
        val sourceId = store.playbackState.activeSourceId.value
        return store.getState<SourceStateStore2>(sourceId).windowInformation.value as? LiveWindowInformation
    }

    /**
     * Only live window values replace the capture; other window types leave the previous capture
     * in place.
     */
    private suspend fun SourceStateStore2.collectWindowInfo() {
        windowInformation.flow
            .filterIsInstance<LiveWindowInformation>()
            .collect { windowInfo = LiveEdgeCapture.capture(it) }
    }

    override fun dispose() {
        scope.cancel()
    }

    // Moves the captured live edge forward by the time passed since it was captured.
    private fun getSlidingLiveEdge(liveWindow: LiveWindowInformation): Long {
        val capture = windowInfo ?: return liveWindow.suggestedLiveEdgeInWindow

        // Converts the current time, resolved with the window's epoch offset, to microseconds and
        // subtracts the capture timestamp.
        val slidingDelta = timeProvider.resolveTime(liveWindow.elapsedRealTimeEpochOffset).msToUs() - capture.captureTimestamp

        // For example, a default position of 60 000 000, a delta of 2 000 000 and a relative
        // window start of 10 000 000 give an edge 52 000 000 us into the window.
        return capture.defaultPositionInSession + slidingDelta - liveWindow.relativeWindowStartTime
    }
}
