/*
 * Supplies PlaybackController objects. get() pulls a CastContext, a SourceProvider, a
 * PlayerStateHolder and a ScopeProvider from the stored providers, in that order, and passes them
 * to provide, which calls the constructor. create builds the factory from the four providers
 * without touching them, so no dependency is resolved until get() runs.
 */
package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStateHolder;

public final class PlaybackControllerFactory implements dagger.internal.Factory<PlaybackController> {
    private final javax.inject.Provider<CastContext> castContextProvider;
    /**
     * Holds a Provider of SourceProvider, so this.sourceProvider.get() yields a SourceProvider,
     * not the provider itself.
     */
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<PlayerStateHolder> playerStateHolderProvider;
    /**
     * Likewise, scopeProvider is a Provider<ScopeProvider>; calling get() on it returns the
     * ScopeProvider that is handed to the controller.
     */
    private final javax.inject.Provider<ScopeProvider> scopeProvider;

    public PlaybackControllerFactory(javax.inject.Provider<CastContext> castContextProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<PlayerStateHolder> playerStateHolderProvider, javax.inject.Provider<ScopeProvider> scopeProvider) {
        this.castContextProvider = castContextProvider;
        this.sourceProvider = sourceProvider;
        this.playerStateHolderProvider = playerStateHolderProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override // javax.inject.Provider
    public PlaybackController get() {
        return provide(this.castContextProvider.get(), this.sourceProvider.get(), this.playerStateHolderProvider.get(), this.scopeProvider.get());
    }

    public static PlaybackControllerFactory create(javax.inject.Provider<CastContext> castContextProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<PlayerStateHolder> playerStateHolderProvider, javax.inject.Provider<ScopeProvider> scopeProvider) {
        return new PlaybackControllerFactory(castContextProvider, sourceProvider, playerStateHolderProvider, scopeProvider);
    }

    /**
     * Passes the CastContext, SourceProvider, PlayerStateHolder and scope in the order of the
     * PlaybackController constructor.
     */
    public static PlaybackController provide(CastContext castContext, SourceProvider sourceProvider, PlayerStateHolder playerStateHolder, ScopeProvider scopeProvider) {
        return new PlaybackController(castContext, sourceProvider, playerStateHolder, scopeProvider);
    }
}
