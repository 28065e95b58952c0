package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastContext;

/**
 * Despite the name, this factory builds a CastListenerRegistration pairing the CastContext with a
 * CastSessionManagerListener.
 */
public final class ChannelFactory implements dagger.internal.Factory<CastListenerRegistration> {
    private final javax.inject.Provider<CastContext> eventBusProvider;
    private final javax.inject.Provider<CastSessionManagerListener> trackProvider;

    public ChannelFactory(javax.inject.Provider<CastContext> eventBusProvider, javax.inject.Provider<CastSessionManagerListener> trackProvider) {
        this.eventBusProvider = eventBusProvider;
        this.trackProvider = trackProvider;
    }

    @Override // javax.inject.Provider
    public CastListenerRegistration get() {
        // The listener comes from its provider at call time, so scoping decides whether it is the
        // same instance used elsewhere.
        return provide(this.eventBusProvider.get(), this.trackProvider.get());
    }

    public static ChannelFactory create(javax.inject.Provider<CastContext> eventBusProvider, javax.inject.Provider<CastSessionManagerListener> trackProvider) {
        return new ChannelFactory(eventBusProvider, trackProvider);
    }

    public static CastListenerRegistration provide(CastContext eventBus, CastSessionManagerListener track) {
        return new CastListenerRegistration(eventBus, track);
    }
}
