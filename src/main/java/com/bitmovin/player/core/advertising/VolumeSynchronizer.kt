package com.bitmovin.player.core.advertising

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.r.Volume
import com.bitmovin.player.core.state.PlayerStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Forwards volume and mute changes from the player store to the advertising service.
 */
internal class VolumeSynchronizer(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val advertisingService: AdvertisingService,
) : Disposable {
    /**
     * Main-thread scope, so calls into the advertising service happen on the main thread.
     */
    private val scope = scopeProvider.createMainScope()

    init {
        // Listen to volume changes in state
        store
            .store.localVolume.flow
            .onEach(::processVolumeChange)
            .launchIn(scope)
    }

    /**
     * Cancelling the scope stops the volume collection; no further calls reach the service.
     */
    override fun dispose() {
        scope.cancel()
    }

    /**
     * Applies a volume state change to the advertising service to mute or unmute ads.
     */
    private fun processVolumeChange(state: Volume) {
        // Volume is set before mute or unmute in both branches, so ads keep the last level while
        // muted.
        if (state.muted) {
            advertisingService.setVolume(state.value)
            advertisingService.mute()
        } else {
            advertisingService.setVolume(state.value)
            advertisingService.unmute()
        }
    }

}
