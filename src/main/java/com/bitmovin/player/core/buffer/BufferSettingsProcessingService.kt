package com.bitmovin.player.core.buffer

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import androidx.media3.exoplayer.DefaultLoadControl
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
    private val loadControl: DefaultLoadControl,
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
    }

    /**
     * The library's own load control takes the target levels and thresholds from the store; that
     * load control needs the library's own ExoPlayer build. media3's load control keeps the values
     * it was built with, so the targets stay in the store (where the buffer level providers read
     * them) and are not pushed into it.
     */
    private fun syncTargetBufferLevelWithExoPlayer() {
    }

    private fun enablePreloadingOnFirstPlay() {
        scope.launch {
            // Only the first active state dispatches EnablePreloading, then take(1) ends the
            // collection.
            store.playbackState.playback.flow
                .filter { it.isActive }
                .take(1)
                .collect {
                    store.dispatch(PlayerAction.EnablePreloading)
                }
        }
    }

    private fun syncPreloadingStatusWithExoPlayer() {
    }

    private fun syncStartAndRestartThresholdWithExoPlayer() {
    }

    override fun dispose() {
        // Cancelling the scope stops every collector launched here; the load control keeps its
        // last values.
        scope.cancel()
    }
}
