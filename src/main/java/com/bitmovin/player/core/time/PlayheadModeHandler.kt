package com.bitmovin.player.core.time

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindowIndexForSource
import com.bitmovin.player.core.media.secondsToMs
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore
import com.bitmovin.player.core.state.playback.PlayheadMode
import com.bitmovin.player.core.playback2.SeekOrigin
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PlayheadModeHandler(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val sourceProvider: SourceProvider,
    private val exoPlayer: PlayerEngine,
    private val playbackTimeTranslator: PlaybackTimeTranslator,
) : Disposable {
    private val scope = scopeProvider.createMainScope()

    private var playheadMode: PlayheadMode? = null

    init {
        store.playbackState.playheadMode.flow.onEach(::processPlayheadModeChange).launchIn(scope)
    }

    /**
     * Reset runs before the seek or time shift is issued, so translation never mixes positions
     * from before and after the jump.
     */
    private fun processPlayheadModeChange(request: PlayheadMode) {
        playbackTimeTranslator.reset()
        if (request is PlayheadMode.Seek) {
            handleSeek(request)
        } else if (request is PlayheadMode.TimeShift) {
            handleTimeShift(request)
        } else if (request is PlayheadMode.Unspecified) {
            emitPendingEvent()
        }
    }

    /**
     * Only public seeks are recorded and announced; internal ones still move the player but
     * produce no Seek or Seeked event.
     */
    private fun handleSeek(request: PlayheadMode.Seek) {
        if (request.origin == SeekOrigin.Public) {
            playheadMode = request
            val seekEvent = PlayerEvent.Seek(
                from = request.from.let { SeekPosition(sourceProvider.getSource(it.sourceId), it.time) },
                to = request.to.let { SeekPosition(sourceProvider.getSource(it.sourceId), it.time) },
            )
            eventEmitter.emit(seekEvent)
        }

        // Throws when the target source has no window in the current timeline.
        val windowIndex = exoPlayer.currentTimeline.findWindowIndexForSource(request.to.sourceId)
            ?: error("No window index found for seek target ${request.to}")
        exoPlayer.seekTo(windowIndex, request.to.time.secondsToMs())
    }

    private fun handleTimeShift(request: PlayheadMode.TimeShift) {
        if (request.origin == SeekOrigin.Public) {
            playheadMode = request
            eventEmitter.emit(PlayerEvent.TimeShift(from = request.from, to = request.to))
        }

        val sourceId = store.playbackState.activeSourceId.value
        // This cast throws unless the active source currently has a live window.
        val liveWindow = store.getState<SourceStateStore>(sourceId).windowInformation.value as LiveWindowInformation

        // Translate the requested time shift into a position in the live window.
        val sourceType = sourceProvider.activeSource.config.type
        liveWindow.toLiveTime(request.to, sourceType).also { seekTime ->
            exoPlayer.seekTo(seekTime.secondsToMs())
        }
    }

    /**
     * Unspecified marks the end of a jump; the finished event matches the recorded public request,
     * and clearing it keeps a repeat from emitting twice.
     */
    private fun emitPendingEvent() {
        when (playheadMode) {
            is PlayheadMode.Seek -> eventEmitter.emit(PlayerEvent.Seeked())
            is PlayheadMode.TimeShift -> eventEmitter.emit(PlayerEvent.TimeShifted())
            else -> Unit
        }
        playheadMode = null
    }

    override fun dispose() {
        scope.cancel()
    }
}
