package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.state.PlayerStore;

/**
 * Despite the name, this factory builds a CastTrackEventHandler from the PlayerStore and a
 * CastMessagingService.
 */
public final class RendererFactory implements dagger.internal.Factory<CastTrackEventHandler> {
    private final javax.inject.Provider<PlayerStore> repositoryProvider;
    private final javax.inject.Provider<CastMessagingService> descriptorProvider;

    public RendererFactory(javax.inject.Provider<PlayerStore> repositoryProvider, javax.inject.Provider<CastMessagingService> descriptorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.descriptorProvider = descriptorProvider;
    }

    @Override // javax.inject.Provider
    public CastTrackEventHandler get() {
        // A new handler is made per get(); both providers are resolved first, store then messaging
        // service.
        return provide(this.repositoryProvider.get(), this.descriptorProvider.get());
    }

    public static RendererFactory create(javax.inject.Provider<PlayerStore> repositoryProvider, javax.inject.Provider<CastMessagingService> descriptorProvider) {
        return new RendererFactory(repositoryProvider, descriptorProvider);
    }

    public static CastTrackEventHandler provide(PlayerStore repository, CastMessagingService descriptor) {
        return new CastTrackEventHandler(repository, descriptor);
    }
}
