/*
 * Produces DefaultLiveEdgeProvider objects from six dependencies: the PlayerStore, the
 * PlayerEngine, a TimeProvider, a ScopeProvider, the PlayerConfig and the SourceProvider. Each is
 * held as a javax.inject.Provider, resolved in get() and handed to newInstance in constructor
 * order.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.media.TimeProvider;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

public final class SourceComponentProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerStore> storeProvider;
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;
    /**
     * Although the field is named timeProvider, it holds a Provider of the media TimeProvider
     * type. Calling get() on it yields the TimeProvider that becomes the third constructor
     * argument.
     */
    private final javax.inject.Provider<TimeProvider> timeProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerConfig> playerConfigProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;

    public SourceComponentProvider(javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<SourceProvider> sourceProvider) {
        this.storeProvider = storeProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.timeProvider = timeProvider;
        this.scopeProvider = scopeProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    // javax.inject.Provider
    public DefaultLiveEdgeProvider get() {
        // The store and engine are resolved before time, scope, config and source, and a new
        // DefaultLiveEdgeProvider is built on every call.
        return newInstance(this.storeProvider.get(), this.playerEngineProvider.get(), this.timeProvider.get(), this.scopeProvider.get(), this.playerConfigProvider.get(), this.sourceProvider.get());
    }

    public static SourceComponentProvider create(javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<SourceProvider> sourceProvider) {
        return new SourceComponentProvider(storeProvider, playerEngineProvider, timeProvider, scopeProvider, playerConfigProvider, sourceProvider);
    }

    /**
     * Unlike the other providers here that take both, this signature puts the store before the
     * ScopeProvider, which comes fourth. Callers passing values by position must follow this
     * order.
     */
    public static DefaultLiveEdgeProvider newInstance(PlayerStore playerStore, PlayerEngine playerEngine, TimeProvider timeProvider, ScopeProvider scopeProvider, PlayerConfig playerConfig, SourceProvider sourceProvider) {
        return new DefaultLiveEdgeProvider(playerStore, playerEngine, timeProvider, scopeProvider, playerConfig, sourceProvider);
    }
}
