package com.bitmovin.player.core.time;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a new DefaultLiveTimeProvider on every get() call from the store, source provider and
 * engine.
 */
public final class ProviderFactory implements to.c_2 {
    private final pq.a_2<PlayerEngine> playerEngine;
    private final pq.a_2<SourceProvider> sourceProvider;
    private final pq.a_2<PlayerStore> store;

    public ProviderFactory(pq.a_2<PlayerStore> store, pq.a_2<SourceProvider> sourceProvider, pq.a_2<PlayerEngine> playerEngine) {
        this.store = store;
        this.sourceProvider = sourceProvider;
        this.playerEngine = playerEngine;
    }

    public static ProviderFactory create(pq.a_2<PlayerStore> store, pq.a_2<SourceProvider> sourceProvider, pq.a_2<PlayerEngine> playerEngine) {
        return new ProviderFactory(store, sourceProvider, playerEngine);
    }

    /**
     * Arguments are passed in the same order the DefaultLiveTimeProvider constructor expects.
     */
    public static DefaultLiveTimeProvider newInstance(PlayerStore playerStore, SourceProvider sourceProvider, PlayerEngine playerEngine) {
        return new DefaultLiveTimeProvider(playerStore, sourceProvider, playerEngine);
    }

    @Override
    public DefaultLiveTimeProvider get() {
        return newInstance(this.store.get(), this.sourceProvider.get(), this.playerEngine.get());
    }
}
