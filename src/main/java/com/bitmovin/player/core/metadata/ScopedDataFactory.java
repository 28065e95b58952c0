/*
 * Produces DefaultMetadataService objects wired to a ScopeProvider, a PlayerStore, a player-level
 * event emitter, a SourceProvider and a PlayerEngine. The provider-taking create overload returns
 * the factory itself, while get() calls the value-taking overload to construct the service. Unlike
 * the two translator factories in this package, it takes no source ID. It also uses PlayerStore
 * and PlayerEventEmitter where they use PlayerStore2 and a source event emitter.
 */
package com.bitmovin.player.core.metadata;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a DefaultMetadataService from five providers, all resolved on each get().
 */
public final class ScopedDataFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore> playerStoreProvider;
    /**
     * This player-level PlayerEventEmitter is a different type from the
     * SourceEventEmitterInterface that the translator factories take.
     */
    private final javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<SourceProvider> sourceProviderProvider;
    private final javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider;

    /**
     * Stores the five providers without resolving or null-checking them, so failures appear only
     * when get() runs.
     */
    public ScopedDataFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider) {
        this.scopeProvider = scopeProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    @Override // javax.inject.Provider
    public DefaultMetadataService get() {
        // Arguments are evaluated left to right, so the scope is obtained first and the engine
        // last. A throwing provider stops the chain, and no service is created.
        return create(this.scopeProvider.get(), this.playerStoreProvider.get(), this.playerEventEmitterProvider.get(), this.sourceProviderProvider.get(), this.playerEngineProvider.get());
    }

    public static ScopedDataFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider) {
        return new ScopedDataFactory(scopeProvider, playerStoreProvider, playerEventEmitterProvider, sourceProviderProvider, playerEngineProvider);
    }

    /**
     * Forwards the five values by position to the DefaultMetadataService constructor and returns
     * the new instance.
     */
    public static DefaultMetadataService create(ScopeProvider scopeProvider, PlayerStore playerStore, com.bitmovin.player.core.events.PlayerEventEmitter playerEventEmitter, SourceProvider sourceProvider, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine) {
        return new DefaultMetadataService(scopeProvider, playerStore, playerEventEmitter, sourceProvider, playerEngine);
    }
}
