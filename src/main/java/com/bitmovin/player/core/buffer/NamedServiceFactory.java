package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds an ActiveSourceBufferLevelProvider; the String is passed through unchanged as the first
 * constructor argument, and a new instance is made on every get().
 */
public final class NamedServiceFactory implements to.c_2 {
    private final pq.a_2<String> name;
    private final pq.a_2<PlayerStore2> source;
    private final pq.a_2<com.bitmovin.player.core.source.CompositeLoaderFactory> store;

    public NamedServiceFactory(pq.a_2<String> name, pq.a_2<PlayerStore2> source, pq.a_2<com.bitmovin.player.core.source.CompositeLoaderFactory> store) {
        this.name = name;
        this.source = source;
        this.store = store;
    }

    @Override // pq.a_2
    public ActiveSourceBufferLevelProvider get() {
        // Providers are resolved in declaration order (name, source, store) before construction,
        // so any side effects of those get() calls happen in that order.
        return create(this.name.get(), this.source.get(), this.store.get());
    }

    public static NamedServiceFactory create(pq.a_2<String> name, pq.a_2<PlayerStore2> source, pq.a_2<com.bitmovin.player.core.source.CompositeLoaderFactory> store) {
        return new NamedServiceFactory(name, source, store);
    }

    public static ActiveSourceBufferLevelProvider create(String str, PlayerStore2 playerStore, com.bitmovin.player.core.source.CompositeLoaderFactory compositeLoaderFactory) {
        return new ActiveSourceBufferLevelProvider(str, playerStore, compositeLoaderFactory);
    }
}
