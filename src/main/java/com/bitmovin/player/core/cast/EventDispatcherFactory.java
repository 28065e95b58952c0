package com.bitmovin.player.core.cast;

import android.os.Handler;
import com.google.android.gms.cast.framework.CastContext;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Produces an EventDispatcher from six dependencies, including the CafStateConverter built by
 * MediaEventFactory and a CastController.
 */
public final class EventDispatcherFactory implements dagger.internal.Factory<EventDispatcher> {
    private final javax.inject.Provider<CastContext> eventBusProvider;
    private final javax.inject.Provider<Handler> handlerProvider;
    private final javax.inject.Provider<PlayerEventEmitter> contextProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<CafStateConverter> dependencyProvider;
    private final javax.inject.Provider<CastController> optionsProvider;

    public EventDispatcherFactory(javax.inject.Provider<CastContext> eventBusProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<PlayerEventEmitter> contextProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<CafStateConverter> dependencyProvider, javax.inject.Provider<CastController> optionsProvider) {
        this.eventBusProvider = eventBusProvider;
        this.handlerProvider = handlerProvider;
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
        this.dependencyProvider = dependencyProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override // javax.inject.Provider
    public EventDispatcher get() {
        // All six providers are resolved in declaration order on every call; a provider that
        // throws stops construction before the dispatcher exists.
        return provide(this.eventBusProvider.get(), this.handlerProvider.get(), this.contextProvider.get(), this.sourceProvider.get(), this.dependencyProvider.get(), this.optionsProvider.get());
    }

    public static EventDispatcherFactory create(javax.inject.Provider<CastContext> eventBusProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<PlayerEventEmitter> contextProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<CafStateConverter> dependencyProvider, javax.inject.Provider<CastController> optionsProvider) {
        return new EventDispatcherFactory(eventBusProvider, handlerProvider, contextProvider, sourceProvider, dependencyProvider, optionsProvider);
    }

    /**
     * The parameter named dependency is the CafStateConverter and options is the CastController;
     * names do not describe the types, so match by type when editing.
     */
    public static EventDispatcher provide(CastContext eventBus, Handler handler, PlayerEventEmitter context, SourceProvider sourceProvider, CafStateConverter dependency, CastController options) {
        return new EventDispatcher(eventBus, handler, context, sourceProvider, dependency, options);
    }
}
