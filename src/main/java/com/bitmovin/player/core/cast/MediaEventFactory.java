/*
 * Produces CafStateConverter instances for Dagger from five dependencies: the CastContext, a
 * CastSessionListener, the CastEventBus, the events-package PlayerEventEmitter and a Handler.
 * get() resolves the five providers left to right and feeds them to provide, while create only
 * wraps the providers in a new factory. Nothing is stored besides the providers, so repeated get()
 * calls each build a separate converter.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;
import com.google.android.gms.cast.framework.CastContext;
import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.PlayerEventEmitter;

public final class MediaEventFactory implements dagger.internal.Factory<CafStateConverter> {
    private final javax.inject.Provider<CastContext> castContextProvider;
    /**
     * Typed as CastSessionListener, which is distinct from the CastSessionManagerListener that
     * TrackSelectorFactory builds and ChannelFactory consumes.
     */
    private final javax.inject.Provider<CastSessionListener> sessionListenerProvider;
    /**
     * The same CastEventBus type is requested by PlayerCoreFactory and TrackSelectorFactory, so
     * these objects share one bus if its provider returns a single instance.
     */
    private final javax.inject.Provider<CastEventBus> castEventBusProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<Handler> handlerProvider;

    public MediaEventFactory(javax.inject.Provider<CastContext> castContextProvider, javax.inject.Provider<CastSessionListener> sessionListenerProvider, javax.inject.Provider<CastEventBus> castEventBusProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<Handler> handlerProvider) {
        this.castContextProvider = castContextProvider;
        this.sessionListenerProvider = sessionListenerProvider;
        this.castEventBusProvider = castEventBusProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override // javax.inject.Provider
    public CafStateConverter get() {
        // The handler provider is queried last, after the emitter provider.
        return provide(this.castContextProvider.get(), this.sessionListenerProvider.get(), this.castEventBusProvider.get(), this.playerEventEmitterProvider.get(), this.handlerProvider.get());
    }

    public static MediaEventFactory create(javax.inject.Provider<CastContext> castContextProvider, javax.inject.Provider<CastSessionListener> sessionListenerProvider, javax.inject.Provider<CastEventBus> castEventBusProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<Handler> handlerProvider) {
        return new MediaEventFactory(castContextProvider, sessionListenerProvider, castEventBusProvider, playerEventEmitterProvider, handlerProvider);
    }

    /**
     * Takes a CastEventBus and a CastSessionListener besides the context, emitter and handler; a
     * new converter is created on each call.
     */
    public static CafStateConverter provide(CastContext castContext, CastSessionListener sessionListener, CastEventBus castEventBus, PlayerEventEmitter playerEventEmitter, Handler handler) {
        return new CafStateConverter(castContext, sessionListener, castEventBus, playerEventEmitter, handler);
    }
}
