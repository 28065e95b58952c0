/*
 * Hands playback between the local player and a cast receiver. While a device is awaited, it
 * records whether local playback was running and pauses it. Once the session starts, it loads the
 * whole source list on the receiver with the local speed and a resume position. When the session
 * is stopping, it resumes local playback if that was active and moves the local player to the
 * receiver's position. The handlers are registered in init, and release must be called to
 * unregister them.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.events.CastEventBus
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.factories.InternalPlaylistApi
import com.bitmovin.player.core.playback.CastPlayer
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback.PlayerController
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.playback2.isActive
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.event.PrivateCastEvent

internal class CastPlaybackCoordinator(
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val sourceProvider: SourceProvider,
    private val playlist: InternalPlaylistApi,
    private val localPlaybackService: PlaybackService,
    private val localPlayer: PlayerController,
    private val remoteSourceLoader: CastSourceLoader,
    private val remotePlayer: CastPlayer,
    private val castEventEmitter: CastEventBus
) {
    /**
     * Captured when a device is awaited and passed as autoplay once the session starts. It stays
     * false if no waiting event came first.
     */
    private var wasPlayingBeforeCast = false
    /**
     * Set on the first Playing event and never reset, so every later cast resumes from the local
     * current time.
     */
    private var hasStartedPlayback = false

    init {
        eventEmitter.on(PlayerEvent.Playing::class, ::onPlaying)
        eventEmitter.on(PlayerEvent.CastStarted::class, ::onCastStarted)
        eventEmitter.on(PlayerEvent.CastWaitingForDevice::class, ::onCastWaitingForDevice)
        castEventEmitter.subscribe(PrivateCastEvent.CastStopping::class, ::onCastStopping)
    }

    fun release() {
        eventEmitter.off(::onPlaying)
        eventEmitter.off(::onCastWaitingForDevice)
        eventEmitter.off(::onCastStarted)
        castEventEmitter.unsubscribe(::onCastStopping)
    }

    private fun onCastStopping(event: PrivateCastEvent.CastStopping) {
        // Local playback restarts only if playback was active.
        if (store.playbackState.playback.value.isActive) {
            localPlaybackService.play()
        }
        // With an active source, the playlist seeks within that source; without one, the local
        // player seeks directly. Live streams take the receiver's time shift in both branches
        // instead of its current time.
        sourceProvider.activeSource?.let {
            if (remotePlayer.isLive) {
                localPlayer.timeShift(remotePlayer.timeShift)
            } else {
                playlist.seek(it, remotePlayer.currentTime)
            }
        } ?: run {
            if (remotePlayer.isLive) {
                localPlayer.timeShift(remotePlayer.timeShift)
            } else {
                localPlayer.seek(remotePlayer.currentTime)
            }
        }
    }

    private fun onCastStarted(event: PlayerEvent.CastStarted) {
        val source = sourceProvider.activeSource
        remoteSourceLoader.loadPlaylist(
            playlistConfig = PlaylistConfig(sourceProvider.sources),
            playbackSpeed = localPlayer.playbackSpeed.toDouble(),
            autoplay = wasPlayingBeforeCast,
            startOffset = when {
                // Before any local playback, the active source's configured start offset is sent
                // instead, and it is null when there is no source or offset.
                hasStartedPlayback -> localPlayer.currentTime
                else -> source?.config?.options?.startOffset
            }
        )
    }

    private fun onCastWaitingForDevice(event: PlayerEvent.CastWaitingForDevice) {
        // Read before pausing, since pausing would make this always false.
        wasPlayingBeforeCast = localPlayer.isPlaying
        localPlaybackService.pause()
    }

    private fun onPlaying(event: PlayerEvent.Playing) {
        hasStartedPlayback = true
    }
}
