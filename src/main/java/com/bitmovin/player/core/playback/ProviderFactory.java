package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStateHolder;

import pq.a_2;
import to.c_2;

/**
 * Builds a VolumeController from a ScopeProvider, a PlayerStateHolder, the event emitter and the
 * PlayerEngine.
 */
public final class ProviderFactory implements c_2 {

    private final a_2<ScopeProvider> scopeProviderProvider;

    private final a_2<PlayerStateHolder> playerStateHolderProvider;

    private final a_2<PlayerEventEmitter> playerEventEmitterProvider;

    private final a_2<PlayerEngine> playerEngineProvider;

    /**
     * Stores the a_2 references only. None of the four dependencies is obtained at construction.
     */
    public ProviderFactory(a_2<ScopeProvider> scopeProviderProvider, a_2<PlayerStateHolder> playerStateHolderProvider, a_2<PlayerEventEmitter> playerEventEmitterProvider, a_2<PlayerEngine> playerEngineProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.playerStateHolderProvider = playerStateHolderProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    public static ProviderFactory create(a_2<ScopeProvider> scopeProviderProvider, a_2<PlayerStateHolder> playerStateHolderProvider, a_2<PlayerEventEmitter> playerEventEmitterProvider, a_2<PlayerEngine> playerEngineProvider) {
        return new ProviderFactory(scopeProviderProvider, playerStateHolderProvider, playerEventEmitterProvider, playerEngineProvider);
    }

    /**
     * Positional pass-through to the VolumeController constructor. Keep ScopeProvider first and
     * PlayerEngine last.
     */
    public static VolumeController createInstance(ScopeProvider scopeProvider, PlayerStateHolder playerStateHolder, PlayerEventEmitter playerEventEmitter, PlayerEngine playerEngine) {
        return new VolumeController(scopeProvider, playerStateHolder, playerEventEmitter, playerEngine);
    }

    /**
     * Each call resolves all four inputs and returns a new VolumeController.
     */
    @Override
    public VolumeController get() {
        return createInstance(this.scopeProviderProvider.get(), this.playerStateHolderProvider.get(), this.playerEventEmitterProvider.get(), this.playerEngineProvider.get());
    }
}
