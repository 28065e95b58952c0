package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a StoreBufferLevelProvider that wraps a LocalBufferLevelProvider obtained from its own
 * provider, so each get() may also trigger construction of that inner provider.
 */
public final class PairServiceFactory implements to.c_2 {
    private final pq.a_2<PlayerStore2> source;
    private final pq.a_2<LocalBufferLevelProvider> handler;

    public PairServiceFactory(pq.a_2<PlayerStore2> source, pq.a_2<LocalBufferLevelProvider> handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override // pq.a_2
    public StoreBufferLevelProvider get() {
        // The handler provider is resolved here, so any new LocalBufferLevelProvider it yields is
        // owned by this single StoreBufferLevelProvider instance.
        return create(this.source.get(), this.handler.get());
    }

    public static PairServiceFactory create(pq.a_2<PlayerStore2> source, pq.a_2<LocalBufferLevelProvider> handler) {
        return new PairServiceFactory(source, handler);
    }

    public static StoreBufferLevelProvider create(PlayerStore2 playerStore, LocalBufferLevelProvider localBufferLevelProvider) {
        return new StoreBufferLevelProvider(playerStore, localBufferLevelProvider);
    }
}
