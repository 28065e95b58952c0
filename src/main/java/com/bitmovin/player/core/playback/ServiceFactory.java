package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.state.PlayerStore;

import pq.a_2;
import to.c_2;

/**
 * Builds a StoreSourceProvider from a PlayerStore and a SourceList.
 */
public final class ServiceFactory implements c_2 {

    private final a_2<PlayerStore> playerStoreProvider;

    private final a_2<SourceList> sourceListProvider;

    public ServiceFactory(a_2<PlayerStore> playerStoreProvider, a_2<SourceList> sourceListProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.sourceListProvider = sourceListProvider;
    }

    public static ServiceFactory create(a_2<PlayerStore> playerStoreProvider, a_2<SourceList> sourceListProvider) {
        return new ServiceFactory(playerStoreProvider, sourceListProvider);
    }

    /**
     * Static so code holding both values can build the provider directly.
     */
    public static StoreSourceProvider createInstance(PlayerStore playerStore, SourceList sourceList) {
        return new StoreSourceProvider(playerStore, sourceList);
    }

    /**
     * Resolves both inputs per call. The result is never cached here, so each call returns a new
     * StoreSourceProvider.
     */
    @Override
    public StoreSourceProvider get() {
        return createInstance(this.playerStoreProvider.get(), this.sourceListProvider.get());
    }
}
