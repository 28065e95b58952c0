/*
 * Creates a new VolumeController on each get() from a ScopeProvider, a PlayerStateHolder, the
 * PlayerEventEmitter and the PlayerEngine, all fetched from Providers at call time. createInstance
 * is the direct route when these four values are already available.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStateHolder;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {

    private final Provider<ScopeProvider> scopeProviderProvider;

    /**
     * VolumeController receives a PlayerStateHolder, a different type from the PlayerStore taken
     * by the other factories in this package.
     */
    private final Provider<PlayerStateHolder> playerStateHolderProvider;

    private final Provider<PlayerEventEmitter> playerEventEmitterProvider;

    private final Provider<PlayerEngine> playerEngineProvider;

    /**
     * Stores the Provider references only. None of the four dependencies is obtained at construction.
     */
    public ProviderFactory(Provider<ScopeProvider> scopeProviderProvider, Provider<PlayerStateHolder> playerStateHolderProvider, Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<PlayerEngine> playerEngineProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.playerStateHolderProvider = playerStateHolderProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    public static ProviderFactory create(Provider<ScopeProvider> scopeProviderProvider, Provider<PlayerStateHolder> playerStateHolderProvider, Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<PlayerEngine> playerEngineProvider) {
        return new ProviderFactory(scopeProviderProvider, playerStateHolderProvider, playerEventEmitterProvider, playerEngineProvider);
    }

    public static VolumeController createInstance(ScopeProvider scopeProvider, PlayerStateHolder playerStateHolder, PlayerEventEmitter playerEventEmitter, PlayerEngine playerEngine) {
        return new VolumeController(scopeProvider, playerStateHolder, playerEventEmitter, playerEngine);
    }

    @Override
    public VolumeController get() {
        // The Providers are called in the order scope, state holder, emitter, engine. A Provider
        // that throws stops the sequence, and no VolumeController is created.
        return createInstance(this.scopeProviderProvider.get(), this.playerStateHolderProvider.get(), this.playerEventEmitterProvider.get(), this.playerEngineProvider.get());
    }
}
