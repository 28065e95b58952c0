/*
 * Samples the player's buffer state for one source and publishes audio and video buffered ranges
 * to the PlayerStore. fetchSettings runs on the main dispatcher: it reads the active source id,
 * snapshots timeline facts into an ExoPlayerInfo, queries the ExoPlayerBufferInfoProvider on a
 * dispatcher bound to the playback looper, then dispatches both ranges to the store. For
 * multi-period content it also emits two warnings the first time such content is seen by this
 * instance.
 */
package com.bitmovin.player.core.buffer

import androidx.media3.common.C
import androidx.media3.common.Timeline
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindowForSource
import com.bitmovin.player.core.media.ComponentFactory
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceOperation
import androidx.media3.exoplayer.dash.manifest.DashManifest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import androidx.media3.common.util.Util

/**
 * The [DefaultBufferRangeUpdateService] is responsible for updating the [PlayerStore]'s [BufferTimeRange] dynamically according to the current
 * state of the playback.
 *
 * @property sourceId the current source id
 * @property store the [PlayerStore]
 * @property scopeProvider the main scope
 * @property bufferPositionTranslator the [ExoPlayerBufferInfoProvider] for converting ExoPlayer buffer information to the
 *                                    appropriate local buffer levels for playback
 * @property exoplayer the ExoPlayer instance
 * @property sourceEventEmitter the [SourceEventEmitterInterface]
 * @param dependencyCreator [ComponentFactory] is used to retrieve a [CoroutineDispatcher] for the background thread when accessing the
 *                          ExoPlayer instance
 */
internal class DefaultBufferRangeUpdateService(
    private val sourceId: String,
    private val store: PlayerStore,
    private val scopeProvider: ScopeProvider,
    private val bufferPositionTranslator: ExoPlayerBufferInfoProvider,
    private val exoplayer: PlayerEngine,
    private val sourceEventEmitter: SourceEventEmitterInterface,
    dependencyCreator: ComponentFactory,
) : BufferSettingsSource {
    /**
     * Dispatcher bound to exoplayer.playbackLooper, used only by getBufferedRanges.
     */
    private val dependency = dependencyCreator.createHandlerDispatcher(exoplayer.playbackLooper)
    /**
     * Set once the multi-period warnings have been emitted and never reset, so each instance warns
     * at most once.
     */
    private var initialized = false

    override suspend fun fetchSettings(): Unit = withContext(scopeProvider.dispatchers.main) {
        val activeSourceId = store.playbackState.activeSourceId.value

        // The snapshot is taken on the main dispatcher before switching threads, so all four
        // provider queries see the same timeline values.
        val exoPlayerInfo = createPlayerInfo()
        val ranges = getBufferedRanges(activeSourceId, exoPlayerInfo)
        publishBufferedRanges(ranges)

        // Warn once about the buffer level limitations of multi-period streams
        if (exoPlayerInfo.isMultiPeriod && !initialized) {
            initialized = true
            emitSeparateBufferWarningNow()
            emitBackwardBufferWarningNow()
        }
    }

    private fun emitBackwardBufferWarningNow() {
        sourceEventEmitter.emit(SourceEvent.Warning(
            SourceWarningCode.General,
            "Reading backward buffer levels is currently not supported for multi-period streams.",
        ))
    }

    private fun emitSeparateBufferWarningNow() {
        sourceEventEmitter.emit(SourceEvent.Warning(
            SourceWarningCode.General,
            "Separate Audio & Video forward buffer levels currently aren't supported for multi-period streams. " +
                "Falling back to joint Audio & Video buffer level.",
        ))
    }

    /**
     * A missing timeline or window falls back to neutral values: zero offsets, not DASH live, and
     * null for both period indices, which makes isMultiPeriod false.
     */
    private fun createPlayerInfo(): ExoPlayerInfo {
        val currentTimeline = exoplayer.currentTimeline
        val currentWindow: Timeline.Window? = currentTimeline?.findWindowForSource(sourceId)

        val currentPeriod = currentWindow?.let {
            currentTimeline?.getPeriod(it.firstPeriodIndex, Timeline.Period())
        }

        // durationInMs holds the window start time; TIME_UNSET maps to 0 so offsets added later
        // stay finite.
        val durationInMs = currentWindow?.windowStartTimeMs?.takeIf { it != C.TIME_UNSET } ?: 0L
        // Period offset within the window, converted from microseconds; for example, 3_000_000 µs
        // gives 3000 ms.
        val periodPositionInMs = currentPeriod?.let { Util.usToMs(it.positionInWindowUs) } ?: 0L
        return ExoPlayerInfo(
            currentWindow?.firstPeriodIndex != currentWindow?.lastPeriodIndex,
            exoplayer.bufferedPosition,
            durationInMs,
            periodPositionInMs,
            currentWindow?.manifest is DashManifest && currentWindow.isLive(),
        )
    }

    /**
     * The provider calls run on the playback looper dispatcher, and the resulting BufferRanges is
     * returned to the caller's context.
     */
    private suspend fun getBufferedRanges(activeSourceId: String, exoPlayerInfo: ExoPlayerInfo): BufferRanges =
        withContext(dependency) {
            return@withContext BufferRanges(
                audio = BufferTimeRange(
                    bufferPositionTranslator.getAudioBufferedDuration(activeSourceId, exoPlayerInfo),
                    bufferPositionTranslator.getAudioPlaybackPosition(activeSourceId, exoPlayerInfo),
                ),
                video = BufferTimeRange(
                    bufferPositionTranslator.getVideoPlaybackPosition(activeSourceId, exoPlayerInfo),
                    bufferPositionTranslator.getVideoBufferedDuration(activeSourceId, exoPlayerInfo),
                ),
            )
        }

    /**
     * Video is dispatched before audio, and both actions carry this instance's sourceId rather
     * than the active source id.
     */
    private fun publishBufferedRanges(ranges: BufferRanges) {
        store.dispatch(SourceOperation.SetBufferedVideoRange(sourceId, ranges.video))
        store.dispatch(SourceOperation.SetBufferedAudioRange(sourceId, ranges.audio))
    }
}
