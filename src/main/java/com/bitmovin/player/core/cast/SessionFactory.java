package com.bitmovin.player.core.cast;

/**
 * Despite the name, this factory builds a CastItemTracker from a CastController and a CastSink.
 */
public final class SessionFactory implements dagger.internal.Factory<CastItemTracker> {
    private final javax.inject.Provider<CastController> optionsProvider;
    private final javax.inject.Provider<CastSink> validatorProvider;

    public SessionFactory(javax.inject.Provider<CastController> optionsProvider, javax.inject.Provider<CastSink> validatorProvider) {
        this.optionsProvider = optionsProvider;
        this.validatorProvider = validatorProvider;
    }

    @Override // javax.inject.Provider
    public CastItemTracker get() {
        // Both dependencies are fetched at call time and a new tracker is created every call.
        return provide(this.optionsProvider.get(), this.validatorProvider.get());
    }

    public static SessionFactory create(javax.inject.Provider<CastController> optionsProvider, javax.inject.Provider<CastSink> validatorProvider) {
        return new SessionFactory(optionsProvider, validatorProvider);
    }

    /**
     * The CastSink arrives under the name validator; order follows the CastItemTracker
     * constructor.
     */
    public static CastItemTracker provide(CastController options, CastSink validator) {
        return new CastItemTracker(options, validator);
    }
}
