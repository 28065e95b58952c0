/*
 * Produces an AdTracker for injection from a PlayerWrapper, an AdEventHandler and a
 * ViewGroupHolder. get resolves those providers and passes them to provideInfo. provideInfo asks
 * AdComponentsFactory.createAdEventSource for the tracker and rejects a null result.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.ads4.AdEventHandler;
import com.bitmovin.player.core.ads4.AdTracker;
import com.bitmovin.player.core.advertising.ViewGroupHolder;
import com.bitmovin.player.core.player.PlayerWrapper;

public final class InfoFactory implements javax.inject.Provider<AdTracker> {
    private final javax.inject.Provider<PlayerWrapper> playerWrapperProvider;
    /**
     * This AdEventHandler is the ads4 package's type. It cannot be fed from the provider
     * EngineFactory uses, whose handler comes from the advertising package.
     */
    private final javax.inject.Provider<AdEventHandler> adEventHandlerProvider;
    private final javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider;

    public InfoFactory(javax.inject.Provider<PlayerWrapper> playerWrapperProvider, javax.inject.Provider<AdEventHandler> adEventHandlerProvider, javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider) {
        this.playerWrapperProvider = playerWrapperProvider;
        this.adEventHandlerProvider = adEventHandlerProvider;
        this.viewGroupHolderProvider = viewGroupHolderProvider;
    }

    @Override // javax.inject.Provider
    public AdTracker get() {
        // Each call fetches fresh values from all three providers, in the order wrapper, handler,
        // holder.
        return provideInfo(this.playerWrapperProvider.get(), this.adEventHandlerProvider.get(), this.viewGroupHolderProvider.get());
    }

    public static InfoFactory create(javax.inject.Provider<PlayerWrapper> playerWrapperProvider, javax.inject.Provider<AdEventHandler> adEventHandlerProvider, javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider) {
        return new InfoFactory(playerWrapperProvider, adEventHandlerProvider, viewGroupHolderProvider);
    }

    public static AdTracker provideInfo(PlayerWrapper playerWrapper, AdEventHandler adEventHandler, ViewGroupHolder viewGroupHolder) {
        // The result passes through checkNotNullFromProvides before it is returned.
        AdTracker adTracker = AdComponentsFactory.AdComponentsFactoryCompanion.createAdEventSource(playerWrapper, adEventHandler, viewGroupHolder);
        // A null tracker makes this call throw NullPointerException, so provideInfo never returns
        // null.
        dagger.internal.Preconditions.checkNotNullFromProvides(adTracker);
        return adTracker;
    }
}
