/*
 * Turns playhead mode changes from the player store into engine seeks and seek or time-shift
 * events. Each change first resets the time translator. Seek requests seek to the target source's
 * window and position, while TimeShift requests translate the target into a live-window position
 * and seek there. Public requests emit Seek or TimeShift at once and are remembered, so the next
 * Unspecified change emits the matching Seeked or TimeShifted event and clears that record.
 */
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
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.state.getState
import com.bitmovin.player.core.playback2.SeekOrigin
import com.bitmovin.player.core.playback2.SeekRequest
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

    /**
     * Holds the last public request still awaiting its completion event, or null when none is
     * pending; non-public requests never set it.
     */
    private var playheadMode: SeekRequest? = null

    init {
        store.playbackState.playheadMode.flow.onEach(::processPlayheadModeChange).launchIn(scope)
    }

    private fun processPlayheadModeChange(request: SeekRequest) {
        // The reset runs for every change, including Unspecified.
        playbackTimeTranslator.reset()
        if (request is SeekRequest.Seek) {
            handleSeek(request)
        } else if (request is SeekRequest.TimeShift) {
            handleTimeShift(request)
        } else if (request is SeekRequest.Unspecified) {
            emitPendingEvent()
        }
    }

    private fun handleSeek(request: SeekRequest.Seek) {
        // Only public requests emit an event and are tracked; other origins still seek, but
        // silently.
        if (request.origin == SeekOrigin.Public) {
            playheadMode = request
            val seekEvent = PlayerEvent.Seek(
                from = request.from.let { SeekPosition(sourceProvider.getSource(it.sourceId)!!, it.position) },
                to = request.to.let { SeekPosition(sourceProvider.getSource(it.sourceId)!!, it.position) },
            )
            eventEmitter.emit(seekEvent)
        }

        // Fails with an error if there is no timeline or the target source has no window in it.
        val windowIndex = exoPlayer.currentTimeline?.findWindowIndexForSource(request.to.sourceId)
            ?: error("No window index found for seek target ${request.to}")
        // The position is converted from seconds to the milliseconds the engine expects.
        exoPlayer.seekTo(windowIndex, request.to.position.secondsToMs())
    }

    private fun handleTimeShift(request: SeekRequest.TimeShift) {
        if (request.origin == SeekOrigin.Public) {
            playheadMode = request
            eventEmitter.emit(PlayerEvent.TimeShift(position = request.from, target = request.to))
        }

        val sourceId = store.playbackState.activeSourceId.value
        // The cast throws if the active source's window is not live.
        val liveWindow = store.getState<SourceStateStore2>(sourceId).windowInformation.value as LiveWindowInformation

        // Translate the requested time shift into a position in the live window.
        val sourceType = sourceProvider.activeSource!!.config.type
        // Seeks without a window index, so the target is always within the current window.
        liveWindow.toLiveTime(request.to, sourceType).also { seekTime ->
            exoPlayer.seekTo(seekTime.secondsToMs())
        }
    }

    private fun emitPendingEvent() {
        // With no public request pending, an Unspecified change emits nothing. Clearing afterwards
        // means each public request yields at most one completion event.
        when (playheadMode) {
            is SeekRequest.Seek -> eventEmitter.emit(PlayerEvent.Seeked())
            is SeekRequest.TimeShift -> eventEmitter.emit(PlayerEvent.TimeShifted())
            else -> Unit
        }
        playheadMode = null
    }

    override fun dispose() {
        scope.cancel()
    }
}
