package com.bitmovin.player.core.cast;

import app.cast.CastContext;

/**
 * Despite the name, this factory builds a CastListenerRegistration pairing the CastContext with a
 * CastSessionManagerListener.
 */
public final class ChannelFactory implements di.Factory<CastListenerRegistration> {
    private final inject.Provider<CastContext> eventBusProvider;
    private final inject.Provider<CastSessionManagerListener> trackProvider;

    public ChannelFactory(inject.Provider<CastContext> eventBusProvider, inject.Provider<CastSessionManagerListener> trackProvider) {
        this.eventBusProvider = eventBusProvider;
        this.trackProvider = trackProvider;
    }

    @Override // inject.Provider
    public CastListenerRegistration get() {
        // The listener comes from its provider at call time, so scoping decides whether it is the
        // same instance used elsewhere.
        return provide(this.eventBusProvider.get(), this.trackProvider.get());
    }

    public static ChannelFactory create(inject.Provider<CastContext> eventBusProvider, inject.Provider<CastSessionManagerListener> trackProvider) {
        return new ChannelFactory(eventBusProvider, trackProvider);
    }

    public static CastListenerRegistration provide(CastContext eventBus, CastSessionManagerListener track) {
        return new CastListenerRegistration(eventBus, track);
    }
}
