/*
 * Dependency-injection factory that builds a DefaultLiveTimeProvider from a player store, a source
 * provider and a player engine. The providers are only stored until get, which resolves all three
 * and passes them to newInstance. Each call to get therefore returns a new
 * DefaultLiveTimeProvider.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

public final class ProviderFactory implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerEngine> playerEngine;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<PlayerStore> store;

    public ProviderFactory(javax.inject.Provider<PlayerStore> store, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<PlayerEngine> playerEngine) {
        this.store = store;
        this.sourceProvider = sourceProvider;
        this.playerEngine = playerEngine;
    }

    public static ProviderFactory create(javax.inject.Provider<PlayerStore> store, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<PlayerEngine> playerEngine) {
        return new ProviderFactory(store, sourceProvider, playerEngine);
    }

    /**
     * Builds the provider directly from dependencies that are already resolved, bypassing the
     * injected providers.
     */
    public static DefaultLiveTimeProvider newInstance(PlayerStore playerStore, SourceProvider sourceProvider, PlayerEngine playerEngine) {
        return new DefaultLiveTimeProvider(playerStore, sourceProvider, playerEngine);
    }

    @Override
    public DefaultLiveTimeProvider get() {
        // The dependencies are resolved in the order store, source provider, engine, matching
        // newInstance's parameters.
        return newInstance(this.store.get(), this.sourceProvider.get(), this.playerEngine.get());
    }
}
