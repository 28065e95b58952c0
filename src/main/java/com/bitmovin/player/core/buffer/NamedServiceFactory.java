/*
 * Lazily builds ActiveSourceBufferLevelProvider objects from a source ID, a PlayerStore2 and a
 * CompositeLoaderFactory. The three providers are kept from construction and resolved again on
 * every get(). get() then hands the values to the static create overload that calls the
 * constructor, so two get() calls yield two distinct instances.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.PlayerStore2;

public final class NamedServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> sourceIdProvider;
    private final javax.inject.Provider<PlayerStore2> playerStoreProvider;
    /**
     * This class does no caching, so whether successive get() calls share one
     * CompositeLoaderFactory depends entirely on what this provider returns.
     */
    private final javax.inject.Provider<com.bitmovin.player.core.source.CompositeLoaderFactory> compositeLoaderFactoryProvider;

    public NamedServiceFactory(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<com.bitmovin.player.core.source.CompositeLoaderFactory> compositeLoaderFactoryProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.compositeLoaderFactoryProvider = compositeLoaderFactoryProvider;
    }

    @Override // javax.inject.Provider
    public ActiveSourceBufferLevelProvider get() {
        // Providers are resolved in declaration order (source ID, store, loader factory) before construction,
        // so any side effects of those get() calls happen in that order.
        return create(this.sourceIdProvider.get(), this.playerStoreProvider.get(), this.compositeLoaderFactoryProvider.get());
    }

    /**
     * Wraps the providers without calling them, so their failures are deferred to get().
     */
    public static NamedServiceFactory create(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<com.bitmovin.player.core.source.CompositeLoaderFactory> compositeLoaderFactoryProvider) {
        return new NamedServiceFactory(sourceIdProvider, playerStoreProvider, compositeLoaderFactoryProvider);
    }

    /**
     * get() calls this with freshly resolved values. It can also be called directly when the
     * dependencies are already at hand.
     */
    public static ActiveSourceBufferLevelProvider create(String sourceId, PlayerStore2 playerStore, com.bitmovin.player.core.source.CompositeLoaderFactory compositeLoaderFactory) {
        return new ActiveSourceBufferLevelProvider(sourceId, playerStore, compositeLoaderFactory);
    }
}
