package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;

import pq.a_2;
import to.c_2;

/**
 * Builds a LiveSeekHandler from the store, the source provider and the live time source.
 */
public final class ManagerFactory implements c_2 {

    private final a_2<PlayerStore> playerStoreProvider;

    private final a_2<SourceProvider> sourceProviderProvider;

    private final a_2<LiveTimeSource> liveTimeSourceProvider;

    public ManagerFactory(a_2<PlayerStore> playerStoreProvider, a_2<SourceProvider> sourceProviderProvider, a_2<LiveTimeSource> liveTimeSourceProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.liveTimeSourceProvider = liveTimeSourceProvider;
    }

    public static ManagerFactory create(a_2<PlayerStore> playerStoreProvider, a_2<SourceProvider> sourceProviderProvider, a_2<LiveTimeSource> liveTimeSourceProvider) {
        return new ManagerFactory(playerStoreProvider, sourceProviderProvider, liveTimeSourceProvider);
    }

    /**
     * Argument order follows the LiveSeekHandler constructor: store, source provider, live time
     * source.
     */
    public static LiveSeekHandler createInstance(PlayerStore playerStore, SourceProvider sourceProvider, LiveTimeSource liveTimeSource) {
        return new LiveSeekHandler(playerStore, sourceProvider, liveTimeSource);
    }

    /**
     * Resolves the three inputs on each call and constructs a new LiveSeekHandler every time.
     */
    @Override
    public LiveSeekHandler get() {
        return createInstance(this.playerStoreProvider.get(), this.sourceProviderProvider.get(), this.liveTimeSourceProvider.get());
    }
}
