package com.bitmovin.player.core.cast;

import android.os.Handler;
import com.google.android.gms.cast.framework.CastContext;
import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.PlayerEventEmitter;

/**
 * The class name does not match its product: this factory builds a CafStateConverter, not a media
 * event.
 */
public final class MediaEventFactory implements dagger.internal.Factory<CafStateConverter> {
    private final javax.inject.Provider<CastContext> eventBusProvider;
    private final javax.inject.Provider<CastSessionListener> listenerProvider;
    private final javax.inject.Provider<CastEventBus> settingsProvider;
    private final javax.inject.Provider<PlayerEventEmitter> contextProvider;
    private final javax.inject.Provider<Handler> handlerProvider;

    public MediaEventFactory(javax.inject.Provider<CastContext> eventBusProvider, javax.inject.Provider<CastSessionListener> listenerProvider, javax.inject.Provider<CastEventBus> settingsProvider, javax.inject.Provider<PlayerEventEmitter> contextProvider, javax.inject.Provider<Handler> handlerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.listenerProvider = listenerProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override // javax.inject.Provider
    public CafStateConverter get() {
        // Five providers are resolved per call, in the same order provide expects them.
        return provide(this.eventBusProvider.get(), this.listenerProvider.get(), this.settingsProvider.get(), this.contextProvider.get(), this.handlerProvider.get());
    }

    public static MediaEventFactory create(javax.inject.Provider<CastContext> eventBusProvider, javax.inject.Provider<CastSessionListener> listenerProvider, javax.inject.Provider<CastEventBus> settingsProvider, javax.inject.Provider<PlayerEventEmitter> contextProvider, javax.inject.Provider<Handler> handlerProvider) {
        return new MediaEventFactory(eventBusProvider, listenerProvider, settingsProvider, contextProvider, handlerProvider);
    }

    /**
     * The parameter named settings is a CastEventBus and listener a CastSessionListener; a new
     * converter is created on each call.
     */
    public static CafStateConverter provide(CastContext eventBus, CastSessionListener listener, CastEventBus settings, PlayerEventEmitter context, Handler handler) {
        return new CafStateConverter(eventBus, listener, settings, context, handler);
    }
}
