/*
 * Positions playback at a configured start offset when a source becomes active. Two coroutines run
 * on a main scope. One follows the active source's window information and applies an offset on
 * every update until the correction flag is set. The other waits for the playback state to reach
 * Play or Playing and applies a one-time live-edge correction for live windows. The flag is reset
 * on each source change. Live windows change the time-shift position, while static windows seek to
 * an absolute time clamped to the window.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.media.usToSeconds
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.SeekRequest
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.state.observeSource
import com.bitmovin.player.core.time.LiveTimeSource
import com.bitmovin.player.core.time.LiveWindowInformation
import com.bitmovin.player.core.time.TimeUpdateListener as SeekService
import com.bitmovin.player.core.time.StaticWindowInformation
import com.bitmovin.player.core.time.TimeShiftControl
import com.bitmovin.player.core.time.WindowInformation
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class LocalStartOffsetService(
    private val playerStore: PlayerStore,
    private val sourceProvider: SourceProvider,
    scopeProvider: ScopeProvider,
    private val timeShiftService: TimeUpdateListener,
    private val seekService: SeekService,
    private val liveEdgeProvider: TimeShiftControl,
    private val timeService: LiveTimeSource,
) : Disposable {
    private val scope = scopeProvider.createMainScope("LocalStartOffsetService")

    private var isDisposed = false

    /**
     * Reset to false by handleActiveSourceChanges on every source change, and set only by
     * applyLiveEdgeCorrection.
     */
    private var isLiveEdgeCorrectionApplied = false

    init {
        scope.launch {
            playerStore.playbackState.playback.flow
                .filter { it == PlaybackState.Play || it == PlaybackState.Playing }
                .filter { !isDisposed && !isLiveEdgeCorrectionApplied }
                .collect {
                    // Reads the source id and its window at the moment Play or Playing arrives;
                    // windows that are not live are ignored here.
                    val sourceId = playerStore.playbackState.activeSourceId.value
                    val windowInformation = playerStore.getState(SourceStateStore2::class, sourceId).windowInformation.value
                    if (windowInformation is LiveWindowInformation) {
                        applyLiveEdgeCorrection(sourceId, windowInformation)
                    }
                }
        }
        scope.launch { handleActiveSourceChanges() }
    }

    override fun dispose() {
        // Cancelling the scope stops both collectors and any per-source job launched in it.
        scope.cancel()
    }

    private suspend fun handleActiveSourceChanges() {
        var job: Job? = null
        playerStore.playbackState.observeSource { sourceId ->
            // Only the most recently activated source is observed.
            job?.cancel()
            isLiveEdgeCorrectionApplied = false
            job = scope.launch { subscribeWindowInformation(sourceId) }
        }
    }

    private suspend fun subscribeWindowInformation(sourceId: String) {
        if (isDisposed) return
        playerStore.getState(SourceStateStore2::class, sourceId).collectValues {
            if (isDisposed || isLiveEdgeCorrectionApplied) return@collectValues
            applyStartOffset(sourceId, it)
        }
    }

    private fun applyLiveEdgeCorrection(sourceId: String, windowInformation: LiveWindowInformation) {
        // Setting the flag here means the correction runs at most once per active source: the
        // collector above filters on it, and later window updates are skipped in
        // subscribeWindowInformation.
        isLiveEdgeCorrectionApplied = true
        val targetLatency = timeService.targetLatency
        // Playback counts as on the live edge when the measured latency is within 5 seconds of the
        // target; with no target latency it is never on the edge. For example, a target of 3.0 and
        // a latency of 9.0 differ by 6.0, so the correction continues.
        val isOnLiveEdge = targetLatency?.let { abs(timeService.latency - it) < 5.0 } == true
        if (isOnLiveEdge) return
        // A pending seek request other than Unspecified takes precedence over the correction.
        if (playerStore.playbackState.playheadMode.value != SeekRequest.Unspecified) return
        // A configured target latency or start offset takes priority; the window-based fallback
        // below runs only without them.
        if (applyStartOffset(sourceId, windowInformation)) {
            return
        }
        // The gap between the window start position and the suggested live edge is converted by
        // usToSeconds. A start 20 s before the edge gives a shift of -20.0, and any positive
        // result is replaced by 0.0, the live edge.
        val startOffset = windowInformation.startPositionInWindow - windowInformation.suggestedLiveEdgeInWindow
        val ts = usToSeconds(startOffset)
        timeShiftService.onTimeUpdate(if (ts > 0) 0.0 else ts, isSeeking = false)
    }

    /**
     * Returns false when the id resolves to no source, which lets applyLiveEdgeCorrection fall
     * back to its window-based shift.
     */
    private fun applyStartOffset(sourceId: String, windowInformation: WindowInformation): Boolean {
        val source = sourceProvider.getSource(sourceId) ?: return false
        return when (windowInformation) {
            is LiveWindowInformation -> applyOptionsOffset(source, source.config.options)
            is StaticWindowInformation -> applyWindowOffset(source, windowInformation)
        }
    }

    private fun applyOptionsOffset(source: PlayerSource, sourceConfigOptions: SourceOptions): Boolean {
        val startOffset = sourceConfigOptions.startOffset
        val timelineReferencePoint = sourceConfigOptions.startOffsetTimelineReference
            ?: TimelineReferencePoint.End
        val targetLatency = source.liveConfig.targetLatency
        // Target latency outranks startOffset: a target of 4.0 becomes a time shift of -4.0 from
        // the end, and the configured reference point is ignored.
        return when {
            targetLatency != null -> {
                seekTimeShift(-targetLatency, TimelineReferencePoint.End)
                true
            }
            startOffset != null -> {
                seekTimeShift(startOffset, timelineReferencePoint)
                true
            }
            else -> false
        }
    }

    private fun seekTimeShift(offset: Double, offsetRelativeTo: TimelineReferencePoint) {
        val maxTimeShift = liveEdgeProvider.maxTimeShift
        // Time shift values range from maxTimeShift (negative) up to 0.0 at the live edge.
        val startOffset = when (offsetRelativeTo) {
            // From Start, the offset is added to the negative maximum: a maxTimeShift of -60 and
            // an offset of 10 give -50. coerceIn then keeps the result in [maxTimeShift, 0.0], so
            // an End offset of 5 becomes 0.0.
            TimelineReferencePoint.Start -> offset + maxTimeShift
            TimelineReferencePoint.End -> offset
        }.coerceIn(maxTimeShift, 0.0)
        timeShiftService.onTimeUpdate(startOffset, isSeeking = false)
    }

    private fun applyWindowOffset(source: PlayerSource, windowInformation: WindowInformation): Boolean {
        val sourceConfig = source.config
        val options = sourceConfig.options
        val defaultStart = options.startOffset
        if (defaultStart != null) {
            var startOffset = defaultStart
            val duration = usToSeconds(windowInformation.duration)
            // Static windows measure from Start by default, whereas applyOptionsOffset defaults to
            // End.
            val timelineReferencePoint = options.startOffsetTimelineReference ?: TimelineReferencePoint.Start
            startOffset = when (timelineReferencePoint) {
                TimelineReferencePoint.Start ->
                    if (startOffset <= 0) {
                        return false
                    } else {
                        startOffset
                    }

                // An End offset counts back from the duration: -10 in a 120 s window gives 110.
                TimelineReferencePoint.End ->
                    startOffset + duration
            }
            // Clamping to the window means an offset past the duration seeks to its end.
            seekService.onTimeUpdate(source, startOffset.coerceIn(0.0, duration), scrubbing = false)
            return true
        }
        return false
    }
}
