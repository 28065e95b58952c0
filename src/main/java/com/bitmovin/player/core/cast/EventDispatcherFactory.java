/*
 * Supplies EventDispatcher objects to Dagger. The constructor stores six providers, and get()
 * resolves each one in declaration order and passes the results to provide, which only forwards
 * them to the EventDispatcher constructor. create is the static entry point for building the
 * factory from providers. Nothing is cached, so each get() fetches the dependency values again and
 * constructs a new dispatcher.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;
import com.google.android.gms.cast.framework.CastContext;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.SourceProvider;

public final class EventDispatcherFactory implements dagger.internal.Factory<EventDispatcher> {
    private final javax.inject.Provider<CastContext> castContextProvider;
    /**
     * An android.os.Handler is injected here; which thread it posts to is decided by whoever binds
     * it, not by this factory.
     */
    private final javax.inject.Provider<Handler> handlerProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<CafStateConverter> cafStateConverterProvider;
    /**
     * The same CastController type is also requested by PlayerFactory and SessionFactory.
     */
    private final javax.inject.Provider<CastController> castControllerProvider;

    public EventDispatcherFactory(javax.inject.Provider<CastContext> castContextProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<CafStateConverter> cafStateConverterProvider, javax.inject.Provider<CastController> castControllerProvider) {
        this.castContextProvider = castContextProvider;
        this.handlerProvider = handlerProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.sourceProvider = sourceProvider;
        this.cafStateConverterProvider = cafStateConverterProvider;
        this.castControllerProvider = castControllerProvider;
    }

    @Override // javax.inject.Provider
    public EventDispatcher get() {
        // If any provider throws, the exception propagates from get() and no dispatcher is built;
        // providers to the right of the failing one are not queried, because arguments are
        // evaluated left to right.
        return provide(this.castContextProvider.get(), this.handlerProvider.get(), this.playerEventEmitterProvider.get(), this.sourceProvider.get(), this.cafStateConverterProvider.get(), this.castControllerProvider.get());
    }

    public static EventDispatcherFactory create(javax.inject.Provider<CastContext> castContextProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<CafStateConverter> cafStateConverterProvider, javax.inject.Provider<CastController> castControllerProvider) {
        return new EventDispatcherFactory(castContextProvider, handlerProvider, playerEventEmitterProvider, sourceProvider, cafStateConverterProvider, castControllerProvider);
    }

    /**
     * Parameters are named after their types; order follows the EventDispatcher constructor, so
     * match by type when editing.
     */
    public static EventDispatcher provide(CastContext castContext, Handler handler, PlayerEventEmitter playerEventEmitter, SourceProvider sourceProvider, CafStateConverter cafStateConverter, CastController castController) {
        return new EventDispatcher(castContext, handler, playerEventEmitter, sourceProvider, cafStateConverter, castController);
    }
}
