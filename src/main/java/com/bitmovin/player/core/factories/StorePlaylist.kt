/*
 * Applies playlist edits to the source registry, then the local loader, then the remote cast
 * loader if there is one. Seeks go to the remote playback service while the remote connection is
 * up, and to the local service otherwise. Invalid indices and unknown sources are ignored
 * silently. Removing the active source is refused with a warning.
 */
package com.bitmovin.player.core.factories

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.cast.CastSourceLoader
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.errors.emitSeekWarning
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback.PlaylistManager
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceList
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerStore

/**
 * An implementation of [InternalPlaylistApi] that applies playlist changes to the local and,
 * if present, the remote source loader.
 */
internal class StorePlaylist(
    private val store: PlayerStore,
    private val sourceRegistry: SourceList,
    private val sourceProvider: SourceProvider,
    private val eventEmitter: PlayerEventEmitter,
    private val localSourceLoader: PlaylistManager,
    private val remoteSourceLoader: CastSourceLoader?,
    private val localPlaybackService: PlaybackService,
    private val remotePlaybackService: PlaybackService?,
) : InternalPlaylistApi {
    override val sources: List<PlayerSource>
        get() = sourceProvider.sources

    override fun add(source: Source) {
        // lastIndex + 1 equals the current size, so with 3 sources the new one goes in at index 3.
        add(source, sources.lastIndex + 1)
    }

    override fun add(source: Source, indexAt: Int) {
        // The cast happens before any check, so callers must pass a PlayerSource.
        val playerSource = source as PlayerSource
        // Insertion is refused while no sources are registered.
        if (sources.isEmpty()) {
            return
        }

        // Valid positions run from 0 to size inclusive. With 3 sources, 3 appends and 4 is
        // ignored.
        if (indexAt < 0 || indexAt > sources.lastIndex + 1) {
            return
        }

        // All three targets get the same index, with the registry updated first.
        sourceRegistry.insertAt(playerSource, indexAt)
        localSourceLoader.addSource(playerSource, indexAt)
        remoteSourceLoader?.queueSource(playerSource, indexAt)
    }

    override fun remove(source: Source) {
        // indexOf gives -1 for an unknown source, which ends the call.
        val index = sources.indexOf(source).takeIf { it != -1 } ?: return

        removeSource(source, index)
    }

    override fun remove(index: Int) {
        if (index < 0 || index > sources.lastIndex) {
            return
        }

        val source = sources[index]

        removeSource(source, index)
    }

    override fun seek(source: Source, position: Double) {
        val playerSource = source as PlayerSource
        // Only the active live source is refused with a warning. A live source that is not active
        // can still be targeted.
        val isSeekingActiveLiveSource = source.isActive && playerSource.isLive()
        if (isSeekingActiveLiveSource) {
            eventEmitter.emitSeekWarning()
            return
        }

        val connectionState = store.store.remoteConnection.value
        // When connected but no remote service exists, the safe call makes this a no-op.
        if (connectionState == ConnectionState.Connected) {
            remotePlaybackService?.playAdAt(playerSource, position)
        } else {
            localPlaybackService.playAdAt(playerSource, position)
        }
    }

    private fun removeSource(source: Source, index: Int) {
        // Both remove overloads end up here, so neither one can drop the active source.
        if (source.isActive) {
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.IncorrectApiUsage,
                    "The current active source must not be removed.",
                ),
            )
            return
        }

        val playerSource = source as PlayerSource
        sourceRegistry.remove(playerSource)
        localSourceLoader.removeSource(playerSource, index)
        remoteSourceLoader?.removeSource(source)
    }
}
