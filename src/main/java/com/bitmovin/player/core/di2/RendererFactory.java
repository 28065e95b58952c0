package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.AdErrorListener;
import com.bitmovin.player.core.advertising.AdLoader;
import com.bitmovin.player.core.advertising.AdManager;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.player.PlayerWrapper;

/**
 * Builds the AdLoader from the player wrapper, event emitter, ad manager and ad error listener.
 */
public final class RendererFactory implements javax.inject.Provider<AdLoader> {
    /**
     * The provider field names do not describe their types; the generic type is what decides the
     * wiring.
     */
    private final javax.inject.Provider<PlayerWrapper> engineProvider;
    private final javax.inject.Provider<PlayerEventEmitter> sourceProvider;
    private final javax.inject.Provider<AdManager> trackProvider;
    private final javax.inject.Provider<AdErrorListener> listenerProvider;

    public RendererFactory(javax.inject.Provider<PlayerWrapper> engineProvider, javax.inject.Provider<PlayerEventEmitter> sourceProvider, javax.inject.Provider<AdManager> trackProvider, javax.inject.Provider<AdErrorListener> listenerProvider) {
        this.engineProvider = engineProvider;
        this.sourceProvider = sourceProvider;
        this.trackProvider = trackProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override // javax.inject.Provider
    public AdLoader get() {
        // The four providers are resolved in declaration order and passed in the exact parameter
        // order that provideRenderer expects.
        return provideRenderer(this.engineProvider.get(), this.sourceProvider.get(), this.trackProvider.get(), this.listenerProvider.get());
    }

    public static RendererFactory create(javax.inject.Provider<PlayerWrapper> engineProvider, javax.inject.Provider<PlayerEventEmitter> sourceProvider, javax.inject.Provider<AdManager> trackProvider, javax.inject.Provider<AdErrorListener> listenerProvider) {
        return new RendererFactory(engineProvider, sourceProvider, trackProvider, listenerProvider);
    }

    public static AdLoader provideRenderer(PlayerWrapper playerWrapper, PlayerEventEmitter playerEventEmitter, AdManager adManager, AdErrorListener adErrorListener) {
        // The ad components factory does the construction, and checkNotNullFromProvides then checks the result
        // before it is returned.
        AdLoader adLoader = AdComponentsFactory.AdComponentsFactoryCompanion.createAdLoader(playerWrapper, playerEventEmitter, adManager, adErrorListener);
        dagger.internal.Preconditions.checkNotNullFromProvides(adLoader);
        return adLoader;
    }
}
