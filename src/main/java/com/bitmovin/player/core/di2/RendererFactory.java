package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.AdErrorListener;
import com.bitmovin.player.core.advertising.AdLoader;
import com.bitmovin.player.core.advertising.AdManager;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.player.PlayerWrapper;

/**
 * Builds the AdLoader from the player wrapper, event emitter, ad manager and ad error listener.
 */
public final class RendererFactory implements to.c_2<AdLoader> {
    /**
     * The provider field names do not describe their types; the generic type is what decides the
     * wiring.
     */
    private final pq.a_2<PlayerWrapper> engineProvider;
    private final pq.a_2<PlayerEventEmitter> sourceProvider;
    private final pq.a_2<AdManager> trackProvider;
    private final pq.a_2<AdErrorListener> listenerProvider;

    public RendererFactory(pq.a_2<PlayerWrapper> engineProvider, pq.a_2<PlayerEventEmitter> sourceProvider, pq.a_2<AdManager> trackProvider, pq.a_2<AdErrorListener> listenerProvider) {
        this.engineProvider = engineProvider;
        this.sourceProvider = sourceProvider;
        this.trackProvider = trackProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override // pq.a_2
    public AdLoader get() {
        // The four providers are resolved in declaration order and passed in the exact parameter
        // order that provideRenderer expects.
        return provideRenderer(this.engineProvider.get(), this.sourceProvider.get(), this.trackProvider.get(), this.listenerProvider.get());
    }

    public static RendererFactory create(pq.a_2<PlayerWrapper> engineProvider, pq.a_2<PlayerEventEmitter> sourceProvider, pq.a_2<AdManager> trackProvider, pq.a_2<AdErrorListener> listenerProvider) {
        return new RendererFactory(engineProvider, sourceProvider, trackProvider, listenerProvider);
    }

    public static AdLoader provideRenderer(PlayerWrapper playerWrapper, PlayerEventEmitter playerEventEmitter, AdManager adManager, AdErrorListener adErrorListener) {
        // The ad components factory does the construction, and ai.h_2.e then checks the result
        // before it is returned.
        AdLoader adLoader = AdComponentsFactory.INSTANCE.provideRenderer(playerWrapper, playerEventEmitter, adManager, adErrorListener);
        ai.h_2.e(adLoader);
        return adLoader;
    }
}
