package com.bitmovin.player.core.time;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.media.TimeProvider;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Factory for DefaultLiveEdgeProvider built from six providers.
 */
public final class SourceComponentProvider implements to.c_2 {
    private final pq.a_2<PlayerStore> storeProvider;
    private final pq.a_2<PlayerEngine> playerEngineProvider;
    private final pq.a_2<TimeProvider> timeProvider;
    private final pq.a_2<ScopeProvider> scopeProvider;
    private final pq.a_2<PlayerConfig> playerConfigProvider;
    private final pq.a_2<SourceProvider> sourceProvider;

    public SourceComponentProvider(pq.a_2<PlayerStore> storeProvider, pq.a_2<PlayerEngine> playerEngineProvider, pq.a_2<TimeProvider> timeProvider, pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerConfig> playerConfigProvider, pq.a_2<SourceProvider> sourceProvider) {
        this.storeProvider = storeProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.timeProvider = timeProvider;
        this.scopeProvider = scopeProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    // pq.a_2
    public DefaultLiveEdgeProvider get() {
        // All six dependencies are fetched on every get, so this factory does no caching of its
        // own.
        return newInstance(this.storeProvider.get(), this.playerEngineProvider.get(), this.timeProvider.get(), this.scopeProvider.get(), this.playerConfigProvider.get(), this.sourceProvider.get());
    }

    public static SourceComponentProvider create(pq.a_2<PlayerStore> storeProvider, pq.a_2<PlayerEngine> playerEngineProvider, pq.a_2<TimeProvider> timeProvider, pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerConfig> playerConfigProvider, pq.a_2<SourceProvider> sourceProvider) {
        return new SourceComponentProvider(storeProvider, playerEngineProvider, timeProvider, scopeProvider, playerConfigProvider, sourceProvider);
    }

    /**
     * The parameter order (store, engine, time, scope, config, source) must match the constructor.
     */
    public static DefaultLiveEdgeProvider newInstance(PlayerStore playerStore, PlayerEngine playerEngine, TimeProvider timeProvider, ScopeProvider scopeProvider, PlayerConfig playerConfig, SourceProvider sourceProvider) {
        return new DefaultLiveEdgeProvider(playerStore, playerEngine, timeProvider, scopeProvider, playerConfig, sourceProvider);
    }
}
