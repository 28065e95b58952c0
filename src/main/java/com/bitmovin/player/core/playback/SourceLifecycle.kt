/*
 * Mirrors playback lifecycle callbacks for one source id into the store's loading state and into
 * source events. onPrepared sets the flag, runs the stored callbacks, then marks the source Loaded
 * and emits Loaded. onError moves it back to Loading and emits a Load event. onReleased only
 * clears the prepared flag.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.state.SourceOperation

/**
 * [PlaybackLifecycleListener] implementation that dispatches the corresponding store operations
 * and emits the corresponding source events.
 */
internal class SourceLifecycle(
    private val sourceId: String,
    private val eventEmitter: SourceEventEmitterInterface,
    private val store: PlayerStore2,
    private val sourceProvider: SourceProvider,
) : PlaybackLifecycleListener {
    private var prepared = false
    private val preparedCallbacks = mutableListOf<() -> Unit>()

    override fun onError() {
        store.dispatch(SourceOperation.SetLoadingState(sourceId, LoadingState.Loading))

        eventEmitter.emit(SourceEvent.Load(sourceProvider.getSource(sourceId)))
    }

    /**
     * Synchronized with onReleased so that setting the flag and running the callbacks does not
     * interleave across threads.
     */
    @Synchronized
    override fun onPrepared() {
        prepared = true
        preparedCallbacks.forEach { callback ->
            callback()
        }

        store.dispatch(SourceOperation.SetLoadingState(sourceId, LoadingState.Loaded))

        eventEmitter.emit(SourceEvent.Loaded(sourceProvider.getSource(sourceId)))
    }

    @Synchronized
    override fun onReleased() {
        prepared = false
    }
}
