package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds an ActiveSourceBufferLevelProvider; the String is passed through unchanged as the first
 * constructor argument, and a new instance is made on every get().
 */
public final class NamedServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> name;
    private final javax.inject.Provider<PlayerStore2> source;
    private final javax.inject.Provider<com.bitmovin.player.core.source.CompositeLoaderFactory> store;

    public NamedServiceFactory(javax.inject.Provider<String> name, javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<com.bitmovin.player.core.source.CompositeLoaderFactory> store) {
        this.name = name;
        this.source = source;
        this.store = store;
    }

    @Override // javax.inject.Provider
    public ActiveSourceBufferLevelProvider get() {
        // Providers are resolved in declaration order (name, source, store) before construction,
        // so any side effects of those get() calls happen in that order.
        return create(this.name.get(), this.source.get(), this.store.get());
    }

    public static NamedServiceFactory create(javax.inject.Provider<String> name, javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<com.bitmovin.player.core.source.CompositeLoaderFactory> store) {
        return new NamedServiceFactory(name, source, store);
    }

    public static ActiveSourceBufferLevelProvider create(String str, PlayerStore2 playerStore, com.bitmovin.player.core.source.CompositeLoaderFactory compositeLoaderFactory) {
        return new ActiveSourceBufferLevelProvider(str, playerStore, compositeLoaderFactory);
    }
}
