/*
 * Builds a CastPlayerStateSync from a PlayerStore and a CastMessagingService. get() resolves both
 * providers in that order and delegates to provide, which callers can also use directly with ready
 * instances.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.state.PlayerStore;

public final class ConnectorFactory implements dagger.internal.Factory<CastPlayerStateSync> {
    private final javax.inject.Provider<PlayerStore> playerStoreProvider;
    private final javax.inject.Provider<CastMessagingService> castMessagingServiceProvider;

    public ConnectorFactory(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<CastMessagingService> castMessagingServiceProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.castMessagingServiceProvider = castMessagingServiceProvider;
    }

    @Override // javax.inject.Provider
    public CastPlayerStateSync get() {
        // Java evaluates arguments left to right, so the store provider is queried before the
        // messaging provider; a new CastPlayerStateSync results on each call.
        return provide(this.playerStoreProvider.get(), this.castMessagingServiceProvider.get());
    }

    public static ConnectorFactory create(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<CastMessagingService> castMessagingServiceProvider) {
        return new ConnectorFactory(playerStoreProvider, castMessagingServiceProvider);
    }

    public static CastPlayerStateSync provide(PlayerStore playerStore, CastMessagingService castMessagingService) {
        return new CastPlayerStateSync(playerStore, castMessagingService);
    }
}
