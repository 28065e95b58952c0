/*
 * Makes a new StoreSourceProvider from a PlayerStore and a SourceList, fetching both from their
 * Providers on each get(). createInstance does the same from values already in hand.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.state.PlayerStore;

import javax.inject.Provider;

public final class ServiceFactory implements Provider {

    private final Provider<PlayerStore> playerStoreProvider;

    private final Provider<SourceList> sourceListProvider;

    public ServiceFactory(Provider<PlayerStore> playerStoreProvider, Provider<SourceList> sourceListProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.sourceListProvider = sourceListProvider;
    }

    public static ServiceFactory create(Provider<PlayerStore> playerStoreProvider, Provider<SourceList> sourceListProvider) {
        return new ServiceFactory(playerStoreProvider, sourceListProvider);
    }

    public static StoreSourceProvider createInstance(PlayerStore playerStore, SourceList sourceList) {
        return new StoreSourceProvider(playerStore, sourceList);
    }

    @Override
    public StoreSourceProvider get() {
        // PlayerStore is requested before SourceList. Nothing is cached, so two calls give two
        // StoreSourceProvider objects.
        return createInstance(this.playerStoreProvider.get(), this.sourceListProvider.get());
    }
}
