/*
 * Builds a DefaultDrmService from five injected providers. The constructor stores the providers.
 * get() pulls one value from each provider at call time and hands them to createCache, which calls
 * the service constructor in the same argument order. create is a static shortcut to the
 * constructor, and createCache can be called directly when the dependencies are already at hand.
 * Only the stored providers are kept, and each get() call builds a new service.
 */
package com.bitmovin.player.core.drm2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Implements the raw Provider type, so get() can narrow its return type to DefaultDrmService
 * through a covariant override.
 */
public final class CacheFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> sourceIdProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore2> playerStoreProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider;
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

    public CacheFactory(
            javax.inject.Provider<String> sourceIdProvider,
            javax.inject.Provider<ScopeProvider> scopeProvider, 
            javax.inject.Provider<PlayerStore2> playerStoreProvider, 
            javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider, 
            javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.scopeProvider = scopeProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.sourceEventEmitterProvider = sourceEventEmitterProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    /**
     * Providers are read here rather than in the constructor, so each service gets whatever the
     * providers return at the moment of the call.
     */
    @Override
    public DefaultDrmService get() {
        return CacheFactory.createCache(
                sourceIdProvider.get(),
                scopeProvider.get(),
                playerStoreProvider.get(),
                sourceEventEmitterProvider.get(),
                playerEngineProvider.get());
    }

    public static CacheFactory create(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        return new CacheFactory(sourceIdProvider, scopeProvider, playerStoreProvider, sourceEventEmitterProvider, playerEngineProvider);
    }

    public static DefaultDrmService createCache(String sourceId, ScopeProvider scopeProv, PlayerStore2 playerStore, SourceEventEmitterInterface sourceEventEmitter, PlayerEngine engine) {
        return new DefaultDrmService(sourceId, scopeProv, playerStore, sourceEventEmitter, engine);
    }
}
