/*
 * Builds a new StoreBufferLevelProvider on each get() from a PlayerStore2 and a
 * LocalBufferLevelProvider, both drawn from providers held since construction. The two static
 * overloads split the work: one wraps providers in a factory, the other constructs the product
 * from resolved values.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.PlayerStore2;

public final class PairServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerStore2> playerStoreProvider;
    private final javax.inject.Provider<LocalBufferLevelProvider> localBufferLevelProviderProvider;

    public PairServiceFactory(javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<LocalBufferLevelProvider> localBufferLevelProviderProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.localBufferLevelProviderProvider = localBufferLevelProviderProvider;
    }

    @Override // javax.inject.Provider
    public StoreBufferLevelProvider get() {
        // The LocalBufferLevelProvider provider is resolved here, so any new LocalBufferLevelProvider it yields is
        // owned by this single StoreBufferLevelProvider instance.
        return create(this.playerStoreProvider.get(), this.localBufferLevelProviderProvider.get());
    }

    public static PairServiceFactory create(javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<LocalBufferLevelProvider> localBufferLevelProviderProvider) {
        return new PairServiceFactory(playerStoreProvider, localBufferLevelProviderProvider);
    }

    /**
     * Arguments go to the constructor in the same order, store first, and nothing is validated
     * here.
     */
    public static StoreBufferLevelProvider create(PlayerStore2 playerStore, LocalBufferLevelProvider localBufferLevelProvider) {
        return new StoreBufferLevelProvider(playerStore, localBufferLevelProvider);
    }
}
