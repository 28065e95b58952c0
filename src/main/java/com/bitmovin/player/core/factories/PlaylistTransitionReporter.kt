/*
 * Keeps the store's active source id in step with playback and emits a PlaylistTransition event
 * when that id moves between two sources. Media item transitions from the engine and direct
 * onPlaylistTransition calls both reach updateActiveSource. The old id is always read from the
 * store before the new one is dispatched.
 */
package com.bitmovin.player.core.factories

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getSourceId
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore

/**
 * This class is responsible for:
 *   - Dispatch playlist transition event.
 *   - Dispatch setActiveSourceId action.
 *
 * When playback transitions to the next source in the playlist,
 * it notifies the listeners with the previous and new source data.
 *
 * It notifies listeners in two ways:
 *   - Through [PlayerEngine] listener completion.
 *   - Through [onPlaylistTransition] calls.
 */
internal class PlaylistTransitionReporter(
    private val store: PlayerStore,
    private val exoPlayer: PlayerEngine,
    private val eventEmitter: PlayerEventEmitter,
    private val sourceProvider: SourceProvider,
) : PlaylistTransitionListener {

    /**
     * Held in a field so the same instance is passed to both addListener and removeListener.
     */
    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // A null media item, or one that yields no source id, is dropped in
            // updateActiveSource.
            onPlaybackSourceChanged(
                oldSourceId = store.playbackState.activeSourceId.value,
                newSourceId = mediaItem?.getSourceId(),
            )
        }
    }

    init {
        exoPlayer.addListener(listener)
    }

    override fun dispose() {
        exoPlayer.removeListener(listener)
    }

    override fun onPlaylistTransition(from: PlayerSource?, to: PlayerSource?) {
        // The from argument is not used, and the previous id is taken from the store instead.
        updateActiveSource(
            oldSourceId = store.playbackState.activeSourceId.value,
            newSourceId = to?.id,
        )
    }

    private fun updateActiveSource(oldSourceId: String?, newSourceId: String?) {
        // With no new id nothing is dispatched, so the active id keeps its last value.
        if (newSourceId == null) return

        store.dispatch(PlayerAction.SetActiveSourceId(newSourceId))
        // For example, null→A only sets A, A→A only re-dispatches A, and A→B sets B and emits an
        // event from A to B.
        if (oldSourceId != null && oldSourceId != newSourceId) {
            emitPlaylistTransition(oldSourceId, newSourceId)
        }
    }

    private fun onPlaybackSourceChanged(oldSourceId: String?, newSourceId: String?) {
        updateActiveSource(oldSourceId, newSourceId)
    }

    private fun emitPlaylistTransition(oldSourceId: String, newSourceId: String) {
        // If either id does not resolve to a source, the event is dropped, even though the store
        // was already updated.
        val oldSource = sourceProvider.getSourceById(oldSourceId) ?: return
        val newSource = sourceProvider.getSourceById(newSourceId) ?: return

        eventEmitter.emit(PlayerEvent.PlaylistTransition(from = oldSource, to = newSource))
    }
}
