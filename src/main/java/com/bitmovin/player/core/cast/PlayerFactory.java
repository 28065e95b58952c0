package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.media.ComponentFactory;
import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Despite the name, this factory builds a CastSourceLoader, which depends on the CastMediaLoader
 * from SourceLoaderFactory.
 */
public final class PlayerFactory implements dagger.internal.Factory<CastSourceLoader> {
    private final javax.inject.Provider<PlayerConfig> configProvider;
    private final javax.inject.Provider<ComponentFactory> loaderProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<CastContext> eventBusProvider;
    private final javax.inject.Provider<CastMediaLoader> storeProvider;
    private final javax.inject.Provider<CastController> optionsProvider;

    public PlayerFactory(javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<ComponentFactory> loaderProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<CastContext> eventBusProvider, javax.inject.Provider<CastMediaLoader> storeProvider, javax.inject.Provider<CastController> optionsProvider) {
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
        this.sourceProvider = sourceProvider;
        this.eventBusProvider = eventBusProvider;
        this.storeProvider = storeProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override // javax.inject.Provider
    public CastSourceLoader get() {
        // Six providers are resolved per get(); the CastMediaLoader provider therefore runs its
        // own construction each time unless scoped.
        return provide(this.configProvider.get(), this.loaderProvider.get(), this.sourceProvider.get(), this.eventBusProvider.get(), this.storeProvider.get(), this.optionsProvider.get());
    }

    public static PlayerFactory create(javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<ComponentFactory> loaderProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<CastContext> eventBusProvider, javax.inject.Provider<CastMediaLoader> storeProvider, javax.inject.Provider<CastController> optionsProvider) {
        return new PlayerFactory(configProvider, loaderProvider, sourceProvider, eventBusProvider, storeProvider, optionsProvider);
    }

    /**
     * The parameter named store is the CastMediaLoader and options the CastController; loader is
     * the ComponentFactory.
     */
    public static CastSourceLoader provide(PlayerConfig config, ComponentFactory loader, SourceProvider sourceProvider, CastContext eventBus, CastMediaLoader store, CastController options) {
        return new CastSourceLoader(config, loader, sourceProvider, eventBus, store, options);
    }
}
