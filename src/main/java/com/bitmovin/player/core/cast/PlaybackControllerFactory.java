package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStateHolder;

/**
 * Produces a fresh PlaybackController per get(); the four providers are kept unresolved until
 * then.
 */
public final class PlaybackControllerFactory implements dagger.internal.Factory<PlaybackController> {
    private final javax.inject.Provider<CastContext> eventBusProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<PlayerStateHolder> configProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;

    public PlaybackControllerFactory(javax.inject.Provider<CastContext> eventBusProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<PlayerStateHolder> configProvider, javax.inject.Provider<ScopeProvider> scopeProvider) {
        this.eventBusProvider = eventBusProvider;
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override // javax.inject.Provider
    public PlaybackController get() {
        // Provider order here must stay aligned with provide's parameters; swapping two
        // same-position arguments of different types fails to compile, but reordering the fields
        // alone does not.
        return provide(this.eventBusProvider.get(), this.sourceProvider.get(), this.configProvider.get(), this.scopeProvider.get());
    }

    public static PlaybackControllerFactory create(javax.inject.Provider<CastContext> eventBusProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<PlayerStateHolder> configProvider, javax.inject.Provider<ScopeProvider> scopeProvider) {
        return new PlaybackControllerFactory(eventBusProvider, sourceProvider, configProvider, scopeProvider);
    }

    /**
     * Passes the SourceProvider under its own name while the CastContext arrives as eventBus and
     * the PlayerStateHolder as config; the parameter names do not match the types.
     */
    public static PlaybackController provide(CastContext eventBus, SourceProvider sourceProvider, PlayerStateHolder config, ScopeProvider scopeProvider) {
        return new PlaybackController(eventBus, sourceProvider, config, scopeProvider);
    }
}
