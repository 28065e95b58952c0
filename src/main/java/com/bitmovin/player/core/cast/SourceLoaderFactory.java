/*
 * Builds CastMediaLoader objects from a ComponentFactory, a ScopeProvider and the events-package
 * PlayerEventEmitter. get() resolves the three providers in field order and delegates to provide,
 * while create wraps providers without resolving them. The resulting media loader is itself a
 * dependency of the CastSourceLoader built by PlayerFactory.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.media.ComponentFactory;

public final class SourceLoaderFactory implements dagger.internal.Factory<CastMediaLoader> {
    private final javax.inject.Provider<ComponentFactory> componentFactoryProvider;
    /**
     * A Provider<ScopeProvider>; its get() supplies the ScopeProvider the media loader receives.
     */
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;

    public SourceLoaderFactory(javax.inject.Provider<ComponentFactory> componentFactoryProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        this.componentFactoryProvider = componentFactoryProvider;
        this.scopeProvider = scopeProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
    }

    @Override // javax.inject.Provider
    public CastMediaLoader get() {
        // Each call resolves values from all three providers again, so two get() calls give two
        // loaders that share a dependency only when its provider returns the same instance.
        return provide(this.componentFactoryProvider.get(), this.scopeProvider.get(), this.playerEventEmitterProvider.get());
    }

    public static SourceLoaderFactory create(javax.inject.Provider<ComponentFactory> componentFactoryProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        return new SourceLoaderFactory(componentFactoryProvider, scopeProvider, playerEventEmitterProvider);
    }

    /**
     * The ComponentFactory comes first; order follows the CastMediaLoader
     * constructor.
     */
    public static CastMediaLoader provide(ComponentFactory componentFactory, ScopeProvider scopeProvider, PlayerEventEmitter playerEventEmitter) {
        return new CastMediaLoader(componentFactory, scopeProvider, playerEventEmitter);
    }
}
