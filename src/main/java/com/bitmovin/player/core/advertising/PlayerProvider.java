/*
 * Injection provider that builds a new DefaultAdvertisingService on each get() from six
 * dependencies, ranging from the event emitter and player config to the ad tracker and source
 * stats factory. The constructor only stores the providers and resolves nothing. get() fetches
 * every value at call time and passes it through the static newInstance(). create() is a static
 * counterpart of the constructor with the same argument order.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.ads4.AdEventHandler;
import com.bitmovin.player.core.di.SourceStatsProvider.SourceStatsProviderFactory;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.scoped.BitmovinAdTracker;

public final class PlayerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<BitmovinAdTracker> bitmovinAdTrackerProvider;
    private final javax.inject.Provider<PlayerConfig> configProvider;
    private final javax.inject.Provider<AdEventHandler> adEventHandlerProvider;
    private final javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<SourceStatsProviderFactory> sourceStatsProviderFactoryProvider;

    /**
     * The fields are declared in a different order than these parameters. The parameter order is
     * what create(), newInstance() and the DefaultAdvertisingService constructor call share, so
     * any reorder has to change all of them together.
     */
    public PlayerProvider(javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider, javax.inject.Provider<AdEventHandler> adEventHandlerProvider, javax.inject.Provider<BitmovinAdTracker> bitmovinAdTrackerProvider, javax.inject.Provider<SourceStatsProviderFactory> sourceStatsProviderFactoryProvider) {
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.configProvider = configProvider;
        this.viewGroupHolderProvider = viewGroupHolderProvider;
        this.adEventHandlerProvider = adEventHandlerProvider;
        this.bitmovinAdTrackerProvider = bitmovinAdTrackerProvider;
        this.sourceStatsProviderFactoryProvider = sourceStatsProviderFactoryProvider;
    }

    public static PlayerProvider create(javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider, javax.inject.Provider<AdEventHandler> adEventHandlerProvider, javax.inject.Provider<BitmovinAdTracker> bitmovinAdTrackerProvider, javax.inject.Provider<SourceStatsProviderFactory> sourceStatsProviderFactoryProvider) {
        return new PlayerProvider(playerEventEmitterProvider, configProvider, viewGroupHolderProvider, adEventHandlerProvider, bitmovinAdTrackerProvider, sourceStatsProviderFactoryProvider);
    }

    /**
     * Lets callers that already hold resolved values build the service without going through any
     * provider.
     */
    public static DefaultAdvertisingService newInstance(PlayerEventEmitter playerEventEmitter, PlayerConfig playerConfig, ViewGroupHolder viewGroupHolder, AdEventHandler adEventHandler, BitmovinAdTracker bitmovinAdTracker, SourceStatsProviderFactory sourceStatsProviderFactory) {
        return new DefaultAdvertisingService(playerEventEmitter, playerConfig, viewGroupHolder, adEventHandler, bitmovinAdTracker, sourceStatsProviderFactory);
    }

    @Override
    public DefaultAdvertisingService get() {
        // The providers are queried left to right in that same order. If any get() throws, the
        // exception propagates and no service is built.
        return newInstance(this.playerEventEmitterProvider.get(), this.configProvider.get(), this.viewGroupHolderProvider.get(), this.adEventHandlerProvider.get(), this.bitmovinAdTrackerProvider.get(), this.sourceStatsProviderFactoryProvider.get());
    }
}
