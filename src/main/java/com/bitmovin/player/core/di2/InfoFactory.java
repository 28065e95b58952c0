package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.ads4.AdEventHandler;
import com.bitmovin.player.core.ads4.AdTracker;
import com.bitmovin.player.core.advertising.ViewGroupHolder;
import com.bitmovin.player.core.player.PlayerWrapper;

/**
 * Builds the AdTracker from the player wrapper, an ads4 AdEventHandler and the ad view group
 * holder.
 */
public final class InfoFactory implements javax.inject.Provider<AdTracker> {
    private final javax.inject.Provider<PlayerWrapper> engineProvider;
    /**
     * This AdEventHandler comes from the ads4 package, not the advertising one used by
     * EngineFactory.
     */
    private final javax.inject.Provider<AdEventHandler> infoProvider;
    private final javax.inject.Provider<ViewGroupHolder> controllerProvider;

    public InfoFactory(javax.inject.Provider<PlayerWrapper> engineProvider, javax.inject.Provider<AdEventHandler> infoProvider, javax.inject.Provider<ViewGroupHolder> controllerProvider) {
        this.engineProvider = engineProvider;
        this.infoProvider = infoProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override // javax.inject.Provider
    public AdTracker get() {
        // The three providers are resolved fresh and passed in provideInfo's parameter order.
        return provideInfo(this.engineProvider.get(), this.infoProvider.get(), this.controllerProvider.get());
    }

    public static InfoFactory create(javax.inject.Provider<PlayerWrapper> engineProvider, javax.inject.Provider<AdEventHandler> infoProvider, javax.inject.Provider<ViewGroupHolder> controllerProvider) {
        return new InfoFactory(engineProvider, infoProvider, controllerProvider);
    }

    public static AdTracker provideInfo(PlayerWrapper playerWrapper, AdEventHandler adEventHandler, ViewGroupHolder viewGroupHolder) {
        // The result passes through checkNotNullFromProvides before it is returned.
        AdTracker adTracker = AdComponentsFactory.AdComponentsFactoryCompanion.createAdEventSource(playerWrapper, adEventHandler, viewGroupHolder);
        dagger.internal.Preconditions.checkNotNullFromProvides(adTracker);
        return adTracker;
    }
}
