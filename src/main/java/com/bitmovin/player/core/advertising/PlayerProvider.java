package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.ads4.AdEventHandler;
import com.bitmovin.player.core.di.SourceStatsProvider.SourceStatsProviderFactory;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.scoped.BitmovinAdTracker;

/**
 * Factory that builds a new AdvertisingController on every get() call; nothing is cached here, so
 * any sharing must come from the injected providers themselves.
 */
public final class PlayerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<BitmovinAdTracker> cacheProvider;
    private final javax.inject.Provider<PlayerConfig> configProvider;
    private final javax.inject.Provider<AdEventHandler> networkProvider;
    private final javax.inject.Provider<ViewGroupHolder> sessionProvider;
    private final javax.inject.Provider<PlayerEventEmitter> sourceProvider;
    private final javax.inject.Provider<SourceStatsProviderFactory> trackProvider;

    /**
     * Constructor parameter order differs from field declaration order; create() and get() rely on
     * this exact order, so keep them aligned when adding a dependency.
     */
    public PlayerProvider(javax.inject.Provider<PlayerEventEmitter> sourceProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<ViewGroupHolder> sessionProvider, javax.inject.Provider<AdEventHandler> networkProvider, javax.inject.Provider<BitmovinAdTracker> cacheProvider, javax.inject.Provider<SourceStatsProviderFactory> trackProvider) {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.trackProvider = trackProvider;
    }

    public static PlayerProvider create(javax.inject.Provider<PlayerEventEmitter> sourceProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<ViewGroupHolder> sessionProvider, javax.inject.Provider<AdEventHandler> networkProvider, javax.inject.Provider<BitmovinAdTracker> cacheProvider, javax.inject.Provider<SourceStatsProviderFactory> trackProvider) {
        return new PlayerProvider(sourceProvider, configProvider, sessionProvider, networkProvider, cacheProvider, trackProvider);
    }

    /**
     * Argument order must match the AdvertisingController constructor; several parameters are
     * distinct types, so a swap fails to compile rather than silently miswiring.
     */
    public static DefaultAdvertisingService newInstance(PlayerEventEmitter playerEventEmitter, PlayerConfig playerConfig, ViewGroupHolder viewGroupHolder, AdEventHandler adEventHandler, BitmovinAdTracker bitmovinAdTracker, SourceStatsProviderFactory sourceStatsProviderFactory) {
        return new DefaultAdvertisingService(playerEventEmitter, playerConfig, viewGroupHolder, adEventHandler, bitmovinAdTracker, sourceStatsProviderFactory);
    }

    @Override
    public DefaultAdvertisingService get() {
        // Each provider is asked for its value at call time, so scoping of each dependency is
        // decided by that provider, not here.
        return newInstance(this.sourceProvider.get(), this.configProvider.get(), this.sessionProvider.get(), this.networkProvider.get(), this.cacheProvider.get(), this.trackProvider.get());
    }
}
