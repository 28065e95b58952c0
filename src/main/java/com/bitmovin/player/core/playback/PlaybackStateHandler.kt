/*
 * Turns changes of the stored playback state into calls on a playback service and into play, stall
 * and finish events. It collects the store's playback flow on the scope from createMainScope. Each
 * new state is handled by comparing it with the previous one, kept in currentPlaybackState. The
 * service is chosen on every call: the remote one while a remote connection is connecting or
 * connected, the local one otherwise. Dispose cancels the scope, which stops collection.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.r.isConnectingOrConnected
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.SeekRequest
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.time.PlaybackTimeTranslator
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PlaybackStateHandler(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val localPlaybackService: PlaybackService,
    private val remotePlaybackService: PlaybackService?,
    private val playbackTimeTranslator: PlaybackTimeTranslator,
) : Disposable {
    private val scope = scopeProvider.createMainScope()
    /**
     * Starts as the store's value at construction and is updated after each state is handled, so
     * handlers see the state being left.
     */
    private var currentPlaybackState: PlaybackState = store.playbackState.playback.value

    /**
     * Recorded on entering Stalled and read on leaving it to avoid a duplicate Playing event.
     */
    private var wasPlayingBeforeStall = false

    init {
        store.playbackState.playback.flow
            .onEach { playbackState -> processPlaybackUpdate(playbackState) }
            .launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
    }

    private fun isCastActive() = store.store.remoteConnection.value.isConnectingOrConnected()

    /**
     * While a remote connection is connecting or connected, a remote service must have been
     * supplied; otherwise the !! throws NullPointerException.
     */
    private fun getActivePlaybackService() = if (isCastActive()) remotePlaybackService!! else localPlaybackService

    private val currentTime: Double get() = store.playbackState.playbackTime.value

    private fun processPlaybackUpdate(newState: PlaybackState) {
        // Reset on every update, including states without a handler.
        playbackTimeTranslator.reset()

        when (newState) {
            PlaybackState.Paused -> onPausedState()
            PlaybackState.Play -> onPlayState()
            PlaybackState.Stalled -> onStalledState()
            PlaybackState.Playing -> onPlayingState()
            PlaybackState.Finished -> onFinishedState()
            else -> {}
        }

        currentPlaybackState = newState
    }

    private fun onPlayState() {
        getActivePlaybackService().play()
    }

    private fun onStalledState() {
        wasPlayingBeforeStall = currentPlaybackState == PlaybackState.Playing
        eventEmitter.emit(PlayerEvent.StallStarted())
    }

    private fun onPausedState() {
        // Pausing out of a stall ends it, so StallStarted and StallEnded stay paired.
        if (currentPlaybackState == PlaybackState.Stalled) {
            eventEmitter.emit(PlayerEvent.StallEnded())
        }

        // The service is paused only when no seek or time shift request is pending.
        if (store.playbackState.playheadMode.value == SeekRequest.Unspecified) {
            getActivePlaybackService().pause()
        }
    }

    private fun onPlayingState() {
        getActivePlaybackService().play()

        // Example: Playing, Stalled, Playing emits StallStarted, then StallEnded without a second
        // Playing. Play, Stalled, Playing emits StallEnded followed by Playing.
        if (currentPlaybackState != PlaybackState.Stalled) {
            eventEmitter.emit(PlayerEvent.Playing(currentTime))

            if (isCastActive()) {
                eventEmitter.emit(PlayerEvent.CastPlaying())
            }
        } else {
            // A stall was reported before, so end it to keep the stall events paired.
            eventEmitter.emit(PlayerEvent.StallEnded())

            if (!wasPlayingBeforeStall) {
                // Playing was already emitted if playback was playing before the stall.

                eventEmitter.emit(PlayerEvent.Playing(time = currentTime))

                if (isCastActive()) {
                    eventEmitter.emit(PlayerEvent.CastPlaying())
                }
            }
        }
    }

    private fun onFinishedState() {
        // The active service is paused before PlaybackFinished is emitted; the cast variant
        // follows only while a remote connection is active.
        getActivePlaybackService().pause()
        eventEmitter.emit(PlayerEvent.PlaybackFinished())
        if (isCastActive()) {
            eventEmitter.emit(PlayerEvent.CastPlaybackFinished())
        }
    }
}
