package com.bitmovin.player.core.buffer

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.exoplayer.BufferingLoadControl
import com.bitmovin.player.core.playback2.isActive
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

internal class BufferSettingsProcessingService(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val loadControl: BufferingLoadControl,
) : Disposable {
    private val scope: CoroutineScope = scopeProvider.createMainScope()

    /**
     * Initial values are pushed synchronously before the reset, so the load control starts from
     * the current settings rather than waiting for the collectors to run.
     */
    init {
        enablePreloadingOnFirstPlay()
        syncPreloadingStatusWithExoPlayer()
        syncTargetBufferLevelWithExoPlayer()
        syncStartAndRestartThresholdWithExoPlayer()
        // Only this first reset releases the allocator; later resets on target changes keep it.
        loadControl.reset(releaseAllocator = true)
    }

    private fun syncTargetBufferLevelWithExoPlayer() {
        loadControl.setMaxBufferDuration(store.bufferSettings.targetBufferLevel.value)
        // Min and max both get the target level, so the load control aims at a single fixed buffer
        // size.
        loadControl.setMinBufferDuration(store.bufferSettings.targetBufferLevel.value)
        loadControl.setBackBufferDuration(store.bufferSettings.backBufferDuration.value)
        scope.launch {
            store.bufferSettings.targetBufferLevel.collect {
                loadControl.setMaxBufferDuration(it)
                loadControl.setMinBufferDuration(it)
                // Reset after a target change so the new min and max take effect; the allocator is
                // kept.
                loadControl.reset(releaseAllocator = false)
            }
        }
        scope.launch {
            store.bufferSettings.backBufferDuration.collect {
                loadControl.setBackBufferDuration(it)
            }
        }
    }

    private fun enablePreloadingOnFirstPlay() {
        scope.launch {
            // Only the first active state dispatches EnablePreloading, then take(1) ends the
            // collection.
            store.playbackState.states
                .filter { it.isActive }
                .take(1)
                .collect {
                    store.dispatch(PlayerAction.EnablePreloading)
                }
        }
    }

    private fun syncPreloadingStatusWithExoPlayer() {
        // Set the initial preloading value
        loadControl.setLoadingEnabled(store.playbackState.preloadingStatus.value)
        // Every later change to the preloading status is mirrored into whether loading is enabled.
        scope.launch {
            store.playbackState.preloadingStatus.collect {
                loadControl.setLoadingEnabled(it)
            }
        }
    }

    private fun syncStartAndRestartThresholdWithExoPlayer() {
        loadControl.setBufferForPlaybackDuration(store.bufferSettings.startThreshold.value)
        loadControl.setBufferForPlaybackAfterRebuffer(store.bufferSettings.restartThreshold.value)
        scope.launch {
            store.bufferSettings.startThreshold.collect {
                loadControl.setBufferForPlaybackDuration(it)
            }
        }
        scope.launch {
            store.bufferSettings.restartThreshold.collect {
                loadControl.setBufferForPlaybackAfterRebuffer(it)
            }
        }
    }

    override fun dispose() {
        // Cancelling the scope stops every collector launched here; the load control keeps its
        // last values.
        scope.cancel()
    }
}
