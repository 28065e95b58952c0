package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.state.PlayerStore;

/**
 * Despite the name, this factory builds a CastTrackEventHandler from the PlayerStore and a
 * CastMessagingService.
 */
public final class RendererFactory implements di.Factory<CastTrackEventHandler> {
    private final inject.Provider<PlayerStore> repositoryProvider;
    private final inject.Provider<CastMessagingService> descriptorProvider;

    public RendererFactory(inject.Provider<PlayerStore> repositoryProvider, inject.Provider<CastMessagingService> descriptorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.descriptorProvider = descriptorProvider;
    }

    @Override // inject.Provider
    public CastTrackEventHandler get() {
        // A new handler is made per get(); both providers are resolved first, store then messaging
        // service.
        return provide(this.repositoryProvider.get(), this.descriptorProvider.get());
    }

    public static RendererFactory create(inject.Provider<PlayerStore> repositoryProvider, inject.Provider<CastMessagingService> descriptorProvider) {
        return new RendererFactory(repositoryProvider, descriptorProvider);
    }

    public static CastTrackEventHandler provide(PlayerStore repository, CastMessagingService descriptor) {
        return new CastTrackEventHandler(repository, descriptor);
    }
}
