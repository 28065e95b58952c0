/*
 * Yields a new CastTrackEventHandler from a PlayerStore and a CastMessagingService on each get(),
 * resolving the two providers in that order and delegating to the static provide.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.state.PlayerStore;

public final class RendererFactory implements dagger.internal.Factory<CastTrackEventHandler> {
    private final javax.inject.Provider<PlayerStore> playerStoreProvider;
    /**
     * ConnectorFactory uses the same dependency pair for CastPlayerStateSync, so both objects
     * reach one messaging service if its provider returns a shared instance.
     */
    private final javax.inject.Provider<CastMessagingService> castMessagingServiceProvider;

    public RendererFactory(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<CastMessagingService> castMessagingServiceProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.castMessagingServiceProvider = castMessagingServiceProvider;
    }

    @Override // javax.inject.Provider
    public CastTrackEventHandler get() {
        return provide(this.playerStoreProvider.get(), this.castMessagingServiceProvider.get());
    }

    public static RendererFactory create(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<CastMessagingService> castMessagingServiceProvider) {
        return new RendererFactory(playerStoreProvider, castMessagingServiceProvider);
    }

    public static CastTrackEventHandler provide(PlayerStore playerStore, CastMessagingService castMessagingService) {
        return new CastTrackEventHandler(playerStore, castMessagingService);
    }
}
