/*
 * Drives playback on the player engine. Play, pause, seeks, time shifts, replay, speed and seek
 * mode end in engine calls, store updates or one of the two injected time-update services. Seeks
 * tied to a source go through seekToSourceInternal to seekService, while time shifts go straight
 * to timeShiftService. A DVR-exceeded flag is shared by the event handler, play() and the seek
 * paths. Engine and analytics listeners turn first-frame, dropped-frame and video-size callbacks
 * into player events until dispose detaches them.
 */
package com.bitmovin.player.core.playback

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.ReplayMode
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media.TimeUnitUtils
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.isActive
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.initialize
import com.bitmovin.player.core.state.play
import com.bitmovin.player.core.time.TimeUpdateListener as SeekService
import com.bitmovin.player.core.playback.TimeUpdateListener as TimeShiftService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class PlaybackController(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val configService: ConfigService,
    private val exoPlayer: PlayerEngine,
    private val sourceProvider: SourceProvider,
    private val timeShiftService: TimeShiftService,
    private val seekService: SeekService,
) : PlaybackService {
    /**
     * Set by onDvrWindowExceeded and stays true only while playback is inactive, so the next
     * play() jumps to the live edge; each seek or time shift clears it.
     */
    private var dvrWindowExceeded = false
    private val scope: CoroutineScope = scopeProvider.createMainScope()
    /**
     * Running total behind droppedFrames; resetState is its only reset and runs only in init, so
     * it counts from construction.
     */
    private var droppedVideoFrames = 0
    private var pendingSeek = false
    /**
     * Set last in dispose so DVR events that still arrive are ignored.
     */
    private var disposed = false

    /**
     * Read from the store on each access, never cached.
     */
    private val currentPlaybackState: PlaybackState
        get() = store.playbackState.playback.value

    private val playerListener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            eventEmitter.emit(PlayerEvent.RenderFirstFrame())
        }
    }

    private val analyticsListener = object : AnalyticsListener {
        override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
            // Each batch is added to the running total before the per-batch event is emitted.
            droppedVideoFrames += droppedFrames
            // elapsedMs times 1000 passes microseconds, e.g. 500 ms becomes 500000 µs.
            eventEmitter.emit(
                PlayerEvent.DroppedVideoFrames(droppedFrames, TimeUnitUtils.usToSeconds(elapsedMs * 1000)),
            )
        }

        @Suppress("MagicNumber")
        override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
            val isSizeUnknown = videoSize == VideoSize.UNKNOWN
            val width = videoSize.width
            val height = videoSize.height
            // Display aspect ratio: 1920x1080 with pixel ratio 1.0 gives about 1.78. Height 0
            // yields 1.0 instead of dividing by zero, and an unknown size yields null so no event
            // is sent.
            val aspectRatio = when {
                isSizeUnknown -> null
                height == 0 -> 1.0f
                else -> width * videoSize.pixelWidthHeightRatio / height
            }

            aspectRatio?.also {
                eventEmitter.emit(PlayerEvent.VideoSizeChanged(width, height, it))
            }
        }
    }

    init {
        eventEmitter.on(PlayerEvent.DvrWindowExceeded::class, ::onDvrWindowExceeded)
        resetState()
        exoPlayer.addListener(playerListener)
        exoPlayer.addAnalyticsListener(analyticsListener)
    }

    override val droppedFrames: Int get() = droppedVideoFrames
    override val isLive: Boolean get() = exoPlayer.isCurrentMediaItemLive

    private fun resetState() {
        droppedVideoFrames = 0
        dvrWindowExceeded = false
        pendingSeek = false
    }

    private fun resumeAtLiveEdge() {
        dvrWindowExceeded = false
        // Passes 0.0 to timeShift, which reaches timeShiftService as an exact seek.
        timeShift(0.0)
    }

    private fun onDvrWindowExceeded(@Suppress("UnusedPrivateProperty") event: PlayerEvent.DvrWindowExceeded) {
        if (disposed) {
            return
        }
        dvrWindowExceeded = true
        // Active playback jumps at once; otherwise the flag waits for play().
        if (currentPlaybackState.isActive) {
            resumeAtLiveEdge()
        }
    }

    private fun seekToSourceInternal(source: PlayerSource, time: Double, forceExactSeek: Boolean) {
        // When playback is Finished the store goes through initialize before the seek is
        // forwarded; other states seek directly.
        if (currentPlaybackState == PlaybackState.Finished) {
            initialize(store)
        }
        seekService.onTimeUpdate(source, time, forceExactSeek)
    }

    override fun playAdAt(to: PlayerSource, position: Double) {
        // Ad positions always seek exactly.
        seekToSourceInternal(to, position, true)
    }

    override fun pause() {
        exoPlayer.playWhenReady = false
    }

    override fun play() {
        exoPlayer.playWhenReady = true
        if (dvrWindowExceeded) {
            resumeAtLiveEdge()
        }
    }

    override fun seek(time: Double) {
        // Uses the source-based path on the active source with exact accuracy.
        timeShiftWithAccuracy(time, true)
    }

    override fun seekWithAccuracy(position: Double, exactSeek: Boolean) {
        timeShiftService.onTimeUpdate(position, exactSeek)
        dvrWindowExceeded = false
    }

    override fun timeShift(time: Double) {
        seekWithAccuracy(time, true)
    }

    override fun timeShiftWithAccuracy(time: Double, exactSeek: Boolean) {
        // Throws NullPointerException when there is no active source.
        seekToSourceInternal(sourceProvider.activeSource!!, time, exactSeek)
        dvrWindowExceeded = false
    }

    override fun reset() {
        // LastSource restarts from the last playlist entry, any other mode from the first; an
        // empty source list makes last() or first() throw NoSuchElementException.
        val targetSource = when (configService.playlistOptions.replayMode) {
            ReplayMode.LastSource -> sourceProvider.sources.last()
            else -> sourceProvider.sources.first()
        }

        // Seeks to 0.0 without exact accuracy, then starts playback through the store rather than
        // setting playWhenReady.
        seekService.onTimeUpdate(targetSource, 0.0, false)
        play(store, eventEmitter)
    }

    override fun dispose() {
        // Cancels the main scope, then undoes each subscription made in init.
        scope.cancel()
        eventEmitter.off(::onDvrWindowExceeded)
        exoPlayer.removeListener(playerListener)
        exoPlayer.removeAnalyticsListener(analyticsListener)
        disposed = true
    }

    override var playbackSpeed: Float = 1.0f
        set(playbackSpeed) {
            // Zero or negative speeds are ignored and the old value is kept; e.g. 2.0 is stored
            // and sent to the engine with its current pitch.
            if (playbackSpeed <= 0) {
                return
            }

            field = playbackSpeed
            exoPlayer.playbackParameters = PlaybackParameters(playbackSpeed, exoPlayer.playbackParameters.pitch)
        }

    override fun setSeekMode(seekMode: SeekMode) {
        val finalSeekMode = seekMode ?: SeekMode.Exact
        // Maps each SeekMode one-to-one onto the engine's matching SeekParameters constant.
        val exoPlayerSeekParameters = when (finalSeekMode) {
            SeekMode.Exact -> SeekParameters.EXACT
            SeekMode.NextSync -> SeekParameters.NEXT_SYNC
            SeekMode.ClosestSync -> SeekParameters.CLOSEST_SYNC
            SeekMode.PreviousSync -> SeekParameters.PREVIOUS_SYNC
        }
        exoPlayer.setSeekParameters(exoPlayerSeekParameters)
    }
}
