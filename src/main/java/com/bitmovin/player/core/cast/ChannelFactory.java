/*
 * Supplies CastListenerRegistration instances for Dagger. The factory holds two providers; each
 * get() pulls a CastContext and a CastSessionManagerListener from them and hands both to the
 * static provide method, which calls the constructor.
 */
package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastContext;

public final class ChannelFactory implements dagger.internal.Factory<CastListenerRegistration> {
    /**
     * Queried on every get(), and no value is cached in this class, so what each call yields
     * depends on how the provider itself is bound.
     */
    private final javax.inject.Provider<CastContext> castContextProvider;
    private final javax.inject.Provider<CastSessionManagerListener> sessionManagerListenerProvider;

    public ChannelFactory(javax.inject.Provider<CastContext> castContextProvider, javax.inject.Provider<CastSessionManagerListener> sessionManagerListenerProvider) {
        this.castContextProvider = castContextProvider;
        this.sessionManagerListenerProvider = sessionManagerListenerProvider;
    }

    @Override // javax.inject.Provider
    public CastListenerRegistration get() {
        return provide(this.castContextProvider.get(), this.sessionManagerListenerProvider.get());
    }

    public static ChannelFactory create(javax.inject.Provider<CastContext> castContextProvider, javax.inject.Provider<CastSessionManagerListener> sessionManagerListenerProvider) {
        return new ChannelFactory(castContextProvider, sessionManagerListenerProvider);
    }

    public static CastListenerRegistration provide(CastContext castContext, CastSessionManagerListener sessionManagerListener) {
        return new CastListenerRegistration(castContext, sessionManagerListener);
    }
}
