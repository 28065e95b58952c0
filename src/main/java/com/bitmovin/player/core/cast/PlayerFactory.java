/*
 * Builds a CastSourceLoader for Dagger from the PlayerConfig, a ComponentFactory, a
 * SourceProvider, the CastContext, a CastMediaLoader and a CastController. The constructor only
 * stores the six providers. get() resolves them left to right and passes the values to provide,
 * which forwards them to the CastSourceLoader constructor in the same order. Each get() yields a
 * new loader, and the CastMediaLoader it receives is whatever its provider returns at that moment.
 */
package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.media.ComponentFactory;
import com.bitmovin.player.core.playback.SourceProvider;

public final class PlayerFactory implements dagger.internal.Factory<CastSourceLoader> {
    /**
     * The PlayerConfig is the only api-package dependency here, and it is fetched first on each
     * get().
     */
    private final javax.inject.Provider<PlayerConfig> configProvider;
    private final javax.inject.Provider<ComponentFactory> componentFactoryProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<CastContext> castContextProvider;
    /**
     * Supplies the CastMediaLoader, the type SourceLoaderFactory builds; in these factories a
     * source loader depends on a media loader, not the reverse.
     */
    private final javax.inject.Provider<CastMediaLoader> castMediaLoaderProvider;
    private final javax.inject.Provider<CastController> castControllerProvider;

    public PlayerFactory(javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<ComponentFactory> componentFactoryProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<CastContext> castContextProvider, javax.inject.Provider<CastMediaLoader> castMediaLoaderProvider, javax.inject.Provider<CastController> castControllerProvider) {
        this.configProvider = configProvider;
        this.componentFactoryProvider = componentFactoryProvider;
        this.sourceProvider = sourceProvider;
        this.castContextProvider = castContextProvider;
        this.castMediaLoaderProvider = castMediaLoaderProvider;
        this.castControllerProvider = castControllerProvider;
    }

    @Override // javax.inject.Provider
    public CastSourceLoader get() {
        // A failure in an earlier provider stops the call before later providers, such as the
        // CastController's, are queried.
        return provide(this.configProvider.get(), this.componentFactoryProvider.get(), this.sourceProvider.get(), this.castContextProvider.get(), this.castMediaLoaderProvider.get(), this.castControllerProvider.get());
    }

    public static PlayerFactory create(javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<ComponentFactory> componentFactoryProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<CastContext> castContextProvider, javax.inject.Provider<CastMediaLoader> castMediaLoaderProvider, javax.inject.Provider<CastController> castControllerProvider) {
        return new PlayerFactory(configProvider, componentFactoryProvider, sourceProvider, castContextProvider, castMediaLoaderProvider, castControllerProvider);
    }

    /**
     * Takes the CastMediaLoader and the CastController after the CastContext; the ComponentFactory
     * comes second.
     */
    public static CastSourceLoader provide(PlayerConfig config, ComponentFactory componentFactory, SourceProvider sourceProvider, CastContext castContext, CastMediaLoader castMediaLoader, CastController castController) {
        return new CastSourceLoader(config, componentFactory, sourceProvider, castContext, castMediaLoader, castController);
    }
}
