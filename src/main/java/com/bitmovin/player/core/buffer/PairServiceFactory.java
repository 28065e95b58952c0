package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a StoreBufferLevelProvider that wraps a LocalBufferLevelProvider obtained from its own
 * provider, so each get() may also trigger construction of that inner provider.
 */
public final class PairServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerStore2> source;
    private final javax.inject.Provider<LocalBufferLevelProvider> handler;

    public PairServiceFactory(javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<LocalBufferLevelProvider> handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override // javax.inject.Provider
    public StoreBufferLevelProvider get() {
        // The handler provider is resolved here, so any new LocalBufferLevelProvider it yields is
        // owned by this single StoreBufferLevelProvider instance.
        return create(this.source.get(), this.handler.get());
    }

    public static PairServiceFactory create(javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<LocalBufferLevelProvider> handler) {
        return new PairServiceFactory(source, handler);
    }

    public static StoreBufferLevelProvider create(PlayerStore2 playerStore, LocalBufferLevelProvider localBufferLevelProvider) {
        return new StoreBufferLevelProvider(playerStore, localBufferLevelProvider);
    }
}
