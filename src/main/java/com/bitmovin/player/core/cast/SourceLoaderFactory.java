package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.media.ComponentFactory;

/**
 * The class name does not match its product: this factory builds a CastMediaLoader from a
 * ComponentFactory, a ScopeProvider and the events-package emitter.
 */
public final class SourceLoaderFactory implements dagger.internal.Factory<CastMediaLoader> {
    private final javax.inject.Provider<ComponentFactory> playerProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerEventEmitter> contextProvider;

    public SourceLoaderFactory(javax.inject.Provider<ComponentFactory> playerProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerEventEmitter> contextProvider) {
        this.playerProvider = playerProvider;
        this.scopeProvider = scopeProvider;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public CastMediaLoader get() {
        // Dependencies are fetched lazily here, at each get(), rather than when the factory is
        // constructed.
        return provide(this.playerProvider.get(), this.scopeProvider.get(), this.contextProvider.get());
    }

    public static SourceLoaderFactory create(javax.inject.Provider<ComponentFactory> playerProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerEventEmitter> contextProvider) {
        return new SourceLoaderFactory(playerProvider, scopeProvider, contextProvider);
    }

    /**
     * The parameter named player is the ComponentFactory; order follows the CastMediaLoader
     * constructor.
     */
    public static CastMediaLoader provide(ComponentFactory player, ScopeProvider scopeProvider, PlayerEventEmitter context) {
        return new CastMediaLoader(player, scopeProvider, context);
    }
}
