/*
 * Tracks live-stream timing for the player: latency, time shift, duration and whether playback has
 * fallen behind the DVR window. Each time the active source changes, it loads that source's live
 * config and starts a per-source coroutine that watches window information together with playback
 * state. While a real live window is playing, that coroutine reports latency to the
 * synchronization listener on every playback-time update. While paused, it pins the target live
 * offset to the current latency. All jobs run in the scope created at construction, so dispose
 * cancels every one of them, and playbackService must be assigned before duration or latency
 * adjustment is used.
 */
package com.bitmovin.player.core.time

import androidx.media3.common.C
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getWindowOrNull
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.media.msToSeconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.max

internal class DefaultTimeService(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val configService: ConfigService,
    private val exoPlayer: PlayerEngine,
    private val liveEdgeProvider: TimeShiftControl,
    private val lowLatencySeekService: LiveSynchronizationListener,
    private val targetLiveOffsetService: LiveOffsetProvider,
    private val sourceProvider: SourceProvider,
) : LiveTimeSource {

    override lateinit var playbackService: PlaybackService

    private val scope: CoroutineScope = scopeProvider.createMainScope(TAG)

    private var isDisposed: Boolean = false

    private var pendingSeekTime: Long = -1

    /**
     * The target latency taken from the live config of the current source.
     */
    private var configTargetLatency: Double? = null

    private var catchupOffset: Double = 0.0

    /**
     * Replaced from the live config on each source change and passed unchanged to the
     * synchronization listener.
     */
    override var catchupConfig: TargetSynchronizationConfig? = null

    override var fallbackConfig: TargetSynchronizationConfig? = null

    /**
     * Kept so a running job is not started twice and can be cancelled when playback leaves the
     * Playing state.
     */
    private var latencyAdjustJob: Job? = null

    private var targetFixJob: Job? = null

    /**
     * Latency is the negated live-edge time, so a live-edge time of -12 s gives 12 s of latency.
     */
    override val latency: Double
        get() = -liveEdgeProvider.liveEdgeTime

    /**
     * Also `true` when the current timeline has no window.
     */
    private val isDvrWindowExceeded: Boolean
        get() {
            val window = exoPlayer.currentTimeline?.getWindowOrNull(0) ?: return true

            // Exceeded when position plus minimum buffer depth falls below the window's default
            // position plus maxTimeShift; e.g. position 50 s, depth 5, default position 120 s and
            // maxTimeShift -60 give 55 < 60, so the window is exceeded.
            return !(exoPlayer.currentPosition.msToSeconds() + configService.minTimeShiftBufferDepth >= window.defaultPositionMs.msToSeconds() + maxTimeShift)
        }

    /**
     * POSITIVE_INFINITY for live streams, otherwise the ExoPlayer duration if available, or -1
     */
    override val duration: Double
        get() = if (playbackService.isLive) Double.POSITIVE_INFINITY else exoPlayer.duration.takeIf { it != C.TIME_UNSET }?.msToSeconds() ?: -1.0

    override val maxTimeShift: Double
        get() = liveEdgeProvider.maxTimeShift

    override val timeShift: Double
        get() {
            val currentTimeShift = clampTimeShift(liveEdgeProvider.liveEdgeTime)
            // The max keeps the result no lower than maxTimeShift: a clamped value of -90 with
            // maxTimeShift -60 yields -60.
            return max(currentTimeShift, maxTimeShift)
        }

    override val castOffset
        get() = liveEdgeProvider.timeShift

    override var targetLatency: Double?
        get() = targetLiveOffsetService.targetLatency
        set(value) {
            // The warning is given the offset still in effect and the requested value, so it must
            // run before the offset is replaced.
            warnIfTargetLatencyUnreachable(eventEmitter, targetLiveOffsetService.safeLiveOffset, value)
            targetLiveOffsetService.safeLiveOffset = value
        }

    init {
        scope.launch {
            var adjustTargetLatencyJob: Job? = null
            // Sources the provider cannot find are skipped, leaving the previous config and
            // watcher running.
            store.playbackState.activeSourceId.flow.collect { sourceId ->
                val source = sourceProvider.getSourceById(sourceId) ?: return@collect
                applyLiveConfig(source.liveConfig)
                // Cancelling the previous watcher also cancels the playback and pause jobs
                // launched inside it, so only the newest source drives latency.
                adjustTargetLatencyJob?.cancel(null)
                adjustTargetLatencyJob = startAdjustTargetLatencyWhenNeededJob(sourceId)
            }
        }
    }

    private fun applyTargetLatency() {
        targetLiveOffsetService.safeLiveOffset = configTargetLatency
    }

    override fun dispose() {
        isDisposed = true
        // Cancelling the scope ends the source watcher and every job launched inside it.
        scope.cancel()

        liveEdgeProvider.dispose()
    }

    private fun adjustLatencyToTarget() {
        // Nothing is reported while either the target latency or the safe live offset is null.
        lowLatencySeekService.onSynchronizationUpdated(
            latency,
            targetLatency ?: return,
            targetLiveOffsetService.safeLiveOffset ?: return,
            catchupConfig,
            fallbackConfig,
            playbackService,
        )
    }

    private fun checkDvrWindow(): Boolean {
        if (isDvrWindowExceeded) {
            eventEmitter.emit(PlayerEvent.DvrWindowExceeded())
        }
        return isDvrWindowExceeded
    }

    /**
     * Combine emits whenever either flow changes; a null result (no window information, not live,
     * or synthesized start times) cancels both jobs below.
     */
    private fun CoroutineScope.startAdjustTargetLatencyWhenNeededJob(sourceId: String): Job = launch {
        // Playback state is only passed on while the window is live and its start times are not synthesized
        combine(
            store.getState(SourceStateStore2::class, sourceId).windowInformation.flow,
            store.playbackState.playback.flow,
        ) { windowInformation, playbackState ->
            if (windowInformation != null && windowInformation.isLive && !windowInformation.areStartTimesSynthesized) playbackState else null
        }.collect { playbackState ->
            when (playbackState) {
                // Starting is a no-op while the job is already active, so repeated Playing
                // emissions do not stack jobs.
                PlaybackState.Playing -> startAdjustLatencyDuringPlaybackJob()
                else -> latencyAdjustJob?.cancel(null)
            }
            when (playbackState) {
                PlaybackState.Paused -> startFixingTargetLatencyToPositionJob()
                else -> targetFixJob?.cancel(null)
            }
        }
    }

    private fun CoroutineScope.startAdjustLatencyDuringPlaybackJob() {
        if (latencyAdjustJob?.isActive == true) return
        // Each playback-time emission triggers one synchronization report and one DVR check, which
        // emits DvrWindowExceeded on every tick while the window stays exceeded.
        latencyAdjustJob = launch {
            pendingSeekTime = -1
            store.playbackState.playbackTime.flow.collect {
                adjustLatencyToTarget()
                checkDvrWindow()
            }
        }
    }

    private fun CoroutineScope.startFixingTargetLatencyToPositionJob() {
        if (targetFixJob?.isActive == true) return
        targetFixJob = launch {
            // Keeps the target live offset at the current latency until the DVR window is exceeded
            while (isActive) {
                // Every 100 ms the target follows the paused position; once the window is
                // exceeded, the configured target is restored and the job cancels itself, so the
                // next delay ends it.
                targetLiveOffsetService.safeLiveOffset = latency
                if (checkDvrWindow()) {
                    applyTargetLatency()
                    cancel()
                }
                delay(100)
            }
        }
    }

    private fun applyLiveConfig(config: SourceLiveConfig) {
        // Live settings are reset per source, and applyTargetLatency pushes the configured target,
        // possibly null, into the safe live offset.
        catchupOffset = 0.0
        configTargetLatency = config.targetLatency
        catchupConfig = config.catchupConfig
        fallbackConfig = config.fallbackConfig
        applyTargetLatency()
    }

    private companion object {
        const val TAG = "DefaultTimeService"
    }
}
