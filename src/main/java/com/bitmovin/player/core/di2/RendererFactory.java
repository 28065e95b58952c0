/*
 * Builds an AdLoader for injection from a PlayerWrapper, a PlayerEventEmitter, an AdManager and an
 * AdErrorListener. get resolves the four providers and forwards them to the static
 * provideRenderer. provideRenderer calls AdComponentsFactory.createAdLoader and rejects null. The
 * resulting AdLoader type is one of the inputs PlayerFactory takes.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.AdErrorListener;
import com.bitmovin.player.core.advertising.AdLoader;
import com.bitmovin.player.core.advertising.AdManager;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.player.PlayerWrapper;

public final class RendererFactory implements javax.inject.Provider<AdLoader> {
    /**
     * Each provider field is named after its type; the generic type is what decides the
     * wiring.
     */
    private final javax.inject.Provider<PlayerWrapper> playerWrapperProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<AdManager> adManagerProvider;
    /**
     * AdManager and AdErrorListener come from the advertising package, the same package as the
     * AdLoader being produced.
     */
    private final javax.inject.Provider<AdErrorListener> adErrorListenerProvider;

    public RendererFactory(javax.inject.Provider<PlayerWrapper> playerWrapperProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<AdManager> adManagerProvider, javax.inject.Provider<AdErrorListener> adErrorListenerProvider) {
        this.playerWrapperProvider = playerWrapperProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.adManagerProvider = adManagerProvider;
        this.adErrorListenerProvider = adErrorListenerProvider;
    }

    @Override // javax.inject.Provider
    public AdLoader get() {
        // Every call resolves all four providers in order, wrapper first and error listener last,
        // and builds a new loader through createAdLoader. No instance is kept between calls.
        return provideRenderer(this.playerWrapperProvider.get(), this.playerEventEmitterProvider.get(), this.adManagerProvider.get(), this.adErrorListenerProvider.get());
    }

    public static RendererFactory create(javax.inject.Provider<PlayerWrapper> playerWrapperProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<AdManager> adManagerProvider, javax.inject.Provider<AdErrorListener> adErrorListenerProvider) {
        return new RendererFactory(playerWrapperProvider, playerEventEmitterProvider, adManagerProvider, adErrorListenerProvider);
    }

    /**
     * Static, so a loader can be built from ready values without constructing the factory or any
     * providers.
     */
    public static AdLoader provideRenderer(PlayerWrapper playerWrapper, PlayerEventEmitter playerEventEmitter, AdManager adManager, AdErrorListener adErrorListener) {
        // The ad components factory does the construction, and checkNotNullFromProvides then checks the result
        // before it is returned.
        AdLoader adLoader = AdComponentsFactory.AdComponentsFactoryCompanion.createAdLoader(playerWrapper, playerEventEmitter, adManager, adErrorListener);
        // If createAdLoader returns null, this throws NullPointerException, so no null AdLoader
        // reaches the injection site.
        dagger.internal.Preconditions.checkNotNullFromProvides(adLoader);
        return adLoader;
    }
}
