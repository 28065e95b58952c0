package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.state.PlayerStore;

/**
 * Despite the name, this factory builds a CastPlayerStateSync from the PlayerStore and a
 * CastMessagingService, one new instance per get().
 */
public final class ConnectorFactory implements di.Factory<CastPlayerStateSync> {
    private final inject.Provider<PlayerStore> repositoryProvider;
    private final inject.Provider<CastMessagingService> descriptorProvider;

    public ConnectorFactory(inject.Provider<PlayerStore> repositoryProvider, inject.Provider<CastMessagingService> descriptorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.descriptorProvider = descriptorProvider;
    }

    @Override // inject.Provider
    public CastPlayerStateSync get() {
        // Dependencies are the same two types RendererFactory takes, but each factory creates its
        // own product.
        return provide(this.repositoryProvider.get(), this.descriptorProvider.get());
    }

    public static ConnectorFactory create(inject.Provider<PlayerStore> repositoryProvider, inject.Provider<CastMessagingService> descriptorProvider) {
        return new ConnectorFactory(repositoryProvider, descriptorProvider);
    }

    public static CastPlayerStateSync provide(PlayerStore repository, CastMessagingService descriptor) {
        return new CastPlayerStateSync(repository, descriptor);
    }
}
