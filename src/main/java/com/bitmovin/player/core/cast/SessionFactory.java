/*
 * Produces CastItemTracker instances. get() resolves a CastController and then a CastSink from the
 * stored providers and hands both to provide, which calls the constructor; nothing is cached
 * between calls.
 */
package com.bitmovin.player.core.cast;

public final class SessionFactory implements dagger.internal.Factory<CastItemTracker> {
    private final javax.inject.Provider<CastController> castControllerProvider;
    /**
     * The only dependency of type CastSink in these factories.
     */
    private final javax.inject.Provider<CastSink> castSinkProvider;

    public SessionFactory(javax.inject.Provider<CastController> castControllerProvider, javax.inject.Provider<CastSink> castSinkProvider) {
        this.castControllerProvider = castControllerProvider;
        this.castSinkProvider = castSinkProvider;
    }

    @Override // javax.inject.Provider
    public CastItemTracker get() {
        // Provider exceptions propagate unchanged, and the sink provider is not called if the
        // controller provider fails.
        return provide(this.castControllerProvider.get(), this.castSinkProvider.get());
    }

    public static SessionFactory create(javax.inject.Provider<CastController> castControllerProvider, javax.inject.Provider<CastSink> castSinkProvider) {
        return new SessionFactory(castControllerProvider, castSinkProvider);
    }

    /**
     * The CastController comes before the CastSink; order follows the CastItemTracker
     * constructor.
     */
    public static CastItemTracker provide(CastController castController, CastSink castSink) {
        return new CastItemTracker(castController, castSink);
    }
}
