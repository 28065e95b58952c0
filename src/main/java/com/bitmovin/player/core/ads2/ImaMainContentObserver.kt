/*
 * Watches the player's playback state, and when it becomes Finished asks every registered
 * AdStartable to start an ad. This is skipped while a remote connection is connecting or
 * connected, unless discardAdsWhileCasting is on. Collection starts at construction and stops when
 * dispose cancels the scope.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.advertising.AdStartable
import com.bitmovin.player.core.r.isConnectingOrConnected
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.state.PlayerStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ImaMainContentObserver(
    val store: PlayerStore,
    scopeProvider: ScopeProvider,
    private val playerConfig: PlayerConfig,
) : Disposable {
    private val mainScope = scopeProvider.createMainScope()
    /**
     * The set is immutable and replaced on each add or remove, so duplicates are dropped.
     * notifyCallbacks also iterates a snapshot that stays fixed even if a callback registers or
     * removes another during notification.
     */
    private var callbacks: Set<AdStartable> = setOf()

    init {
        mainScope.launch {
            store.playbackState.playback.flow.collect {
                processPlaybackState(it)
            }
        }
    }

    private fun processPlaybackState(state: PlaybackState) {
        // Only Finished triggers ads; every other state is ignored.
        when (state) {
            PlaybackState.Finished -> notifyCallbacks()
            else -> {}
        }
    }

    fun addCallback(adStartable: AdStartable) {
        callbacks += adStartable
    }

    private fun notifyCallbacks() {
        // While casting, callbacks only run if ads are discarded during casting
        val isRemote = store.store.remoteConnection.value.isConnectingOrConnected()
        val discardAdsWhileCasting = playerConfig.tweaksConfig.discardAdsWhileCasting
        // For example, when remote is true and discardAdsWhileCasting is false, no callback is
        // notified.
        if (!isRemote || discardAdsWhileCasting) {
            callbacks.forEach {
                it.requestStartAd()
            }
        }
    }

    fun removeCallback(adStartable: AdStartable) {
        callbacks -= adStartable
    }

    override fun dispose() {
        mainScope.cancel()
    }
}
