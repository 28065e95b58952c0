/*
 * Drives playback on a cast receiver and mirrors the receiver's reported state into the local
 * player store. Play, pause and seek go to the remote media client of the current cast session on
 * the main handler, while time shift, playback speed and ad jumps go through the cast messaging
 * service. Each incoming PlayerState message replaces the cached state and is turned into store
 * updates and Play/Paused events. When the store says playback has finished, seek, playAdAt and
 * reset reload the whole playlist on the receiver instead. Subscriptions are set up in init and
 * removed in dispose.
 */
package com.bitmovin.player.core.playback

import android.os.Handler
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.playlist.ReplayMode
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.cast.CastMessagingService
import com.bitmovin.player.core.cast.CastSourceLoader
import com.bitmovin.player.core.cast.getCastSession
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.events.emitIncorrectApiUsageWarning
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.initialize
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.isActive
import com.bitmovin.player.core.media.TimeUnitUtils
import com.bitmovin.player.event.PrivateCastEvent
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener

internal class CastPlaybackService(
    private val store: PlayerStore,
    private val sourceProvider: SourceProvider,
    private val remoteSourceLoader: CastSourceLoader,
    private val castContext: CastContext,
    private val castMessagingService: CastMessagingService,
    private val mainHandler: Handler,
    private val eventEmitter: PlayerEventEmitter,
    private val configService: ConfigService
) : PlaybackService {

    /**
     * Last state pushed by the receiver, and the source of isLive and droppedFrames; until the
     * first message arrives it is a default PlayerState.
     */
    private var playerState = PlayerState()
    /**
     * Speed is held locally because the getter never asks the receiver; it is set back to 1 on
     * creation, on CastStarted and on dispose.
     */
    private var castPlaybackSpeed: Float = 1.0F

    /**
     * Keeps its own copy of the previous cast state, starting at NO_DEVICES_AVAILABLE, so repeated
     * callbacks with the same state are ignored and an event is emitted only on a transition that
     * leaves or enters NO_DEVICES_AVAILABLE.
     */
    private val castStateListener = object : CastStateListener {
        var state: Int = CastState.NO_DEVICES_AVAILABLE
        override fun onCastStateChanged(newState: Int) {
            if (newState == state) {
                return
            }
            val oldState = state
            if (oldState == CastState.NO_DEVICES_AVAILABLE) {
                eventEmitter.emit(PlayerEvent.CastAvailable())
            } else if (newState == CastState.NO_DEVICES_AVAILABLE) {
                eventEmitter.emit(PlayerEvent.CastAvailable())
            }
            state = newState
        }
    }

    /**
     * Registers the listeners that dispose removes again, so every instance needs a matching
     * dispose call.
     */
    init {
        resetPlaybackSpeed()
        eventEmitter.on(PlayerEvent.CastStarted::class, ::castStarted)
        castMessagingService.subscribe(PrivateCastEvent.PlayerState::class, ::syncRemotePlayerState)
        castContext.addCastStateListener(castStateListener)
    }

    override fun seekWithAccuracy(time: Double, isAccurate: Boolean) {
        seek(time)
    }

    override fun timeShiftWithAccuracy(time: Double, isAccurate: Boolean) {
        timeShift(time)
    }

    override fun setSeekMode(seekMode: SeekMode) = Unit

    /**
     * With no cast session or no remote media client the posted block does nothing.
     */
    override fun play() {
        ThreadingUtil.runOnMainThread(mainHandler) {
            resumeRemote()
        }
    }

    override fun pause() {
        ThreadingUtil.runOnMainThread(mainHandler) {
            pauseRemote()
        }
    }

    private fun resumeRemote() {
        castContext.getCastSession()?.remoteMediaClient?.let {
            // An already playing receiver gets no second play request; pauseRemote checks isPaused
            // the same way.
            if (!it.isPlaying) {
                it.play()
            }
        }
    }

    private fun pauseRemote() {
        castContext.getCastSession()?.remoteMediaClient?.let {
            if (!it.isPaused) {
                it.pause()
            }
        }
    }

    override fun seek(time: Double) {
        // Live streams cannot be seeked, so the call returns with no effect.
        if (isLive) return

        val currentPlaybackState = playbackState
        // A finished receiver is reloaded rather than seeked: the playlist is loaded again at its
        // last source, paused, starting at the requested time, and the store is then passed to
        // initialize.
        if (currentPlaybackState == PlaybackState.Finished) {
            val sources = sourceProvider.sources
            loadPlaylist(
                loader = remoteSourceLoader,
                sources = sources,
                index = sources.lastIndex,
                autoPlay = false,
                startTime = time,
            )
            initialize(store)
        } else {
            ThreadingUtil.runOnMainThread(mainHandler) {
                seekRemote(time)
            }
        }
    }

    override fun timeShift(time: Double) {
        castMessagingService.timeShift(time)
    }

    /**
     * Uses the same reload as seek, but at the index of the given source, found by identity (===),
     * so an equal but distinct source object is not found and only a warning is emitted.
     */
    override fun playAdAt(to: PlayerSource, time: Double) {
        val currentPlaybackState = playbackState
        if (currentPlaybackState == PlaybackState.Finished) {
            val adSources = sourceProvider.sources
            val adSourceIndex = adSources.indexOfFirst { it === to }
            if (adSourceIndex == -1) {
                eventEmitter.emitIncorrectApiUsageWarning("cannot see to non existing source")
                return
            }
            loadPlaylist(
                loader = remoteSourceLoader,
                sources = adSources,
                index = adSourceIndex,
                autoPlay = false,
                startTime = time,
            )
            initialize(store)
        } else {
            castMessagingService.playAdAt(to, time)
        }
    }

    override val droppedFrames: Int
        get() = playerState.droppedFrames

    /**
     * Values of 0 or below are dropped silently: 0.0f keeps the old speed and sends nothing, while
     * 2.0f is stored and sent to the receiver.
     */
    override var playbackSpeed: Float
        get() = castPlaybackSpeed
        set(speed) {
            if (speed <= 0) return

            castPlaybackSpeed = speed
            castMessagingService.setPlaybackSpeed(speed)
        }

    override val isLive: Boolean
        get() = playerState.isLive

    private val playbackState: PlaybackState
        get() = store.playbackState.playback.value

    /**
     * Reloads from the start and plays: with ReplayMode.LastSource and three sources the index is
     * 2, otherwise it is 0, always at time 0.0.
     */
    override fun reset() {
        val sources = sourceProvider.sources
        loadPlaylist(
            loader = remoteSourceLoader,
            sources = sources,
            index = if (configService.playlistOptions.replayMode == ReplayMode.LastSource) {
                sources.lastIndex
            } else {
                0
            },
            autoPlay = true,
            startTime = 0.0,
        )
    }

    private fun seekRemote(time: Double) {
        castContext.getCastSession()?.remoteMediaClient?.let { remoteMediaClient ->
            val timeMS = TimeUnitUtils.secondsToMs(if (time < 0) 0.0 else time)
            remoteMediaClient.seek(MediaSeekOptions.Builder().setPosition(timeMS).build())
        }
    }

    private fun castStarted(event: PlayerEvent.CastStarted) {
        resetPlaybackSpeed()
    }

    /**
     * Reacts only to flags that turned true since the previous message, and at most one branch
     * runs: ended takes precedence over playing, and playing over paused.
     */
    private fun syncRemotePlayerState(event: PrivateCastEvent.PlayerState) {
        // Read before any dispatch, because the dispatches below change the playback state that
        // isActive checks.
        val wasPlaying = playbackState.isActive
        val previousPlayerState = playerState
        playerState = event.playerState

        when {
            playerState.hasEnded && !previousPlayerState.hasEnded -> {
                store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Finished))
            }
            // Play is dispatched before Playing, and the Play event is emitted between them only
            // if the store was not already active, so a resume while the store already plays
            // brings no duplicate event.
            playerState.isPlaying && !previousPlayerState.isPlaying -> {
                store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Play))

                if (!wasPlaying) {
                    eventEmitter.emit(PlayerEvent.Play(event.playerState.currentTime))
                }
                store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Playing))
            }

            playerState.isPaused && !previousPlayerState.isPaused -> {
                store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Paused))
                // Paused and CastPaused are emitted only if the store was active beforehand; the
                // store is set to Paused either way.
                if (wasPlaying) {
                    eventEmitter.emit(PlayerEvent.Paused(event.playerState.currentTime))
                    eventEmitter.emit(PlayerEvent.CastPaused())
                }
            }
        }
    }

    override fun dispose() {
        eventEmitter.off(::castStarted)
        castContext.removeCastStateListener(castStateListener)
        castMessagingService.unsubscribe<PrivateCastEvent.PlayerState>(::syncRemotePlayerState)
        resetPlaybackSpeed()
    }

    private fun loadPlaylist(
        loader: CastSourceLoader,
        sources: List<PlayerSource>,
        index: Int,
        autoPlay: Boolean,
        startTime: Double
    ) {
        // Passes the current playbackSpeed so the reloaded playlist keeps the speed set earlier;
        // the last argument is always true here.
        loader.loadPlaylist(PlaylistConfig(sources), playbackSpeed.toDouble(), autoPlay, index, startTime, true)
    }

    private fun resetPlaybackSpeed() {
        castPlaybackSpeed = 1f
    }
}
