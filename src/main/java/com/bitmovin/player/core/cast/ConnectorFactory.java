package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.state.PlayerStore;

/**
 * Despite the name, this factory builds a CastPlayerStateSync from the PlayerStore and a
 * CastMessagingService, one new instance per get().
 */
public final class ConnectorFactory implements dagger.internal.Factory<CastPlayerStateSync> {
    private final javax.inject.Provider<PlayerStore> repositoryProvider;
    private final javax.inject.Provider<CastMessagingService> descriptorProvider;

    public ConnectorFactory(javax.inject.Provider<PlayerStore> repositoryProvider, javax.inject.Provider<CastMessagingService> descriptorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.descriptorProvider = descriptorProvider;
    }

    @Override // javax.inject.Provider
    public CastPlayerStateSync get() {
        // Dependencies are the same two types RendererFactory takes, but each factory creates its
        // own product.
        return provide(this.repositoryProvider.get(), this.descriptorProvider.get());
    }

    public static ConnectorFactory create(javax.inject.Provider<PlayerStore> repositoryProvider, javax.inject.Provider<CastMessagingService> descriptorProvider) {
        return new ConnectorFactory(repositoryProvider, descriptorProvider);
    }

    public static CastPlayerStateSync provide(PlayerStore repository, CastMessagingService descriptor) {
        return new CastPlayerStateSync(repository, descriptor);
    }
}
