/*
 * Applies the store's local volume to the engine: the flow is collected in a main scope created at
 * construction, and Muted and Unmuted events are emitted on transitions. dispose cancels that
 * scope, which stops the collection.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.state.PlayerStateHolder
import com.bitmovin.player.core.r.Volume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class VolumeController(
    scopeProvider: ScopeProvider,
    private val store: PlayerStateHolder,
    private val eventEmitter: PlayerEventEmitter,
    private val exoPlayer: PlayerEngine,
) : Disposable {
    private val scope: CoroutineScope = scopeProvider.createMainScope()
    /**
     * Null until the first value arrives, so the first value never triggers a Muted or Unmuted
     * event.
     */
    private var currentVolume: Volume? = null

    init {
        store.store.localVolume.flow
            .onEach(::processVolumeChange)
            .launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
    }

    private fun processVolumeChange(volume: Volume) {
        if (volume.muted) {
            exoPlayer.setVolume(0f)
            // Muted is emitted only after a known unmuted state, so repeated muted values emit
            // nothing more.
            if (currentVolume?.muted == false) eventEmitter.emit(PlayerEvent.Muted())
        } else {
            // The value is divided by 100 to give engine gain, for example 50 becomes 0.5f;
            // Unmuted is emitted only after a known muted state.
            exoPlayer.setVolume(volume.value.div(100f))
            if (currentVolume?.muted == true) eventEmitter.emit(PlayerEvent.Unmuted())
        }
        currentVolume = volume
    }
}
