/*
 * Mirrors the ExoPlayer engine's play-when-ready flag, suppression reason and playback state into
 * the PlayerStore as playback actions, and emits Play, Paused, Ready and warning events as those
 * states change. The listener callbacks and the initial sync in init both feed the two private
 * handlers. Before dispatching, the handlers compare the state already in the store to decide
 * which events fire. The getter properties read the store on every access, so two reads in one
 * callback can differ. Callbacks do nothing after dispose or while a remote connection is
 * connecting or connected.
 */
package com.bitmovin.player.core.playback

import androidx.media3.common.Player
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.r.isConnectingOrConnected
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.playback2.InterruptionReason
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.SeekRequest
import com.bitmovin.player.core.playback2.isActive
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore

/**
 * Synchronizes ExoPlayer's state with the player's store and emits associated player events.
 */
internal class ExoPlayerStateSync(
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val exoPlayer: PlayerEngine,
) : Disposable {
    /**
     * This getter and the two below read the store on every access, so they return the latest
     * dispatched value rather than a snapshot.
     */
    private val storedPlaybackState: PlaybackState
        get() = store.playbackState.playback.value

    private val currentTime: Double
        get() = store.playbackState.playbackTime.value

    private val playbackReason: SeekRequest
        get() = store.playbackState.playheadMode.value

    /**
     * Set on the first READY state and never reset, so Ready is emitted at most once per instance.
     */
    private var readyEmitted: Boolean = false
    /**
     * Checked first in every listener callback, so a callback that arrives after dispose changes
     * nothing.
     */
    private var disposed: Boolean = false

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            if (disposed || store.store.remoteConnection.value.isConnectingOrConnected()) {
                return
            }

            // The seek request is captured before handling and reset to Unspecified only if it
            // still equals this value afterwards, so a seek request set while the state change was
            // handled is kept.
            val currentPlaybackReason = playbackReason
            handlePlaybackStateChange(state)
            if (state == Player.STATE_READY && playbackReason == currentPlaybackReason) {
                /** reset the seek request so that the next buffering is reported as a stall **/
                store.dispatch(PlayerAction.SetPlayheadMode(SeekRequest.Unspecified))
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (disposed || store.store.remoteConnection.value.isConnectingOrConnected()) {
                return
            }

            // A user-requested change skips the play/pause handling; only the engine's playback
            // state is re-evaluated.
            val includeReason = reason != Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST
            if (includeReason) {
                handlePlayWhenReadyChange(
                    playWhenReady = playWhenReady,
                    playbackState = exoPlayer.playbackState,
                    suppressionReason = exoPlayer.suppressionReason
                )
            }

            handlePlaybackStateChange(exoPlayer.playbackState)
        }

        override fun onPlaybackSuppressionReasonChanged(reason: Int) {
            if (disposed || store.store.remoteConnection.value.isConnectingOrConnected()) {
                return
            }

            handlePlayWhenReadyChange(
                playWhenReady = exoPlayer.playWhenReady,
                playbackState = exoPlayer.playbackState,
                suppressionReason = reason
            )
        }
    }

    init {
        // The listener is added before the initial sync, and the two calls below push the engine's
        // current values into the store so it matches the engine from construction on.
        exoPlayer.addListener(playerListener)

        handlePlayWhenReadyChange(
            playWhenReady = exoPlayer.playWhenReady,
            playbackState = exoPlayer.playbackState,
            suppressionReason = exoPlayer.suppressionReason
        )
        handlePlaybackStateChange(playbackState = exoPlayer.playbackState)
    }

    override fun dispose() {
        // Set before the listener is removed, so any callback already in flight returns early.
        disposed = true
        exoPlayer.removeListener(playerListener)
    }

    private fun handlePlayWhenReadyChange(playWhenReady: Boolean, playbackState: Int, suppressionReason: Int) {
        // Read before any dispatch, so Play and Paused fire only when activity changes, not on
        // every callback.
        val wasActive = storedPlaybackState.isActive

        // Example: playWhenReady is true, there is no suppression and the engine is BUFFERING. The
        // store gets Play, and Play is emitted if the state was inactive, but Playing waits for a
        // later READY.
        if (playWhenReady && suppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
            store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Play))

            if (!wasActive) {
                eventEmitter.emit(PlayerEvent.Play(currentTime))
            }

            if (playbackState == Player.STATE_READY) {
                store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Playing))
            }

            return
        }

        // Reached when playWhenReady is false or playback is suppressed. Every reason other than
        // none becomes a suppressed state, and an unknown reason also emits a General warning.
        val playbackAction = when (suppressionReason) {
            Player.PLAYBACK_SUPPRESSION_REASON_UNSUITABLE_AUDIO_OUTPUT -> {
                PlayerAction.SetPlaybackSuppressed(InterruptionReason.UnsuitableAudioRoute)
            }

            Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS -> {
                PlayerAction.SetPlaybackSuppressed(InterruptionReason.TransientAudioFocusLoss)
            }

            Player.PLAYBACK_SUPPRESSION_REASON_NONE -> {
                // This option is the only one which should not be interpreted as an interruption.
                PlayerAction.UpdatePlayback(PlaybackState.Paused)
            }

            else -> {
                eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.General, "Unknown playback suppression reason detected"))
                PlayerAction.SetPlaybackSuppressed(InterruptionReason.Unknown)
            }
        }

        store.dispatch(playbackAction)

        // Paused is emitted for every outcome of the when, suppressed or not, but only if the
        // stored state was active before the dispatch.
        if (wasActive) {
            eventEmitter.emit(PlayerEvent.Paused(currentTime))
        }
    }

    private fun handlePlaybackStateChange(playbackState: Int) {
        val wasActive = storedPlaybackState.isActive
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                // Buffering caused by an external seek or time shift is not reported as a stall
                val isInternalBuffer = InternalReasonChecker.isInternalPlaybackReason(playbackReason)
                // Stalled is set only for an internal seek request and an active stored state, so
                // buffering while inactive changes nothing.
                if (isInternalBuffer && wasActive) {
                    store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Stalled))
                }
            }

            Player.STATE_READY -> {
                if (!readyEmitted) {
                    readyEmitted = true
                    eventEmitter.emit(PlayerEvent.Ready())
                }

                // Moves to Playing only if the store is already active, so a READY while paused
                // leaves the state as it is.
                if (wasActive) {
                    store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Playing))
                }
            }

            Player.STATE_ENDED -> {
                // Finished is dispatched whatever the previous state was; IDLE and other states
                // fall through to the empty branch.
                store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Finished))
            }

            else -> {}
        }
    }
}
