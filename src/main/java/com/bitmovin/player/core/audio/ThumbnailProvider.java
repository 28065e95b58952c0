/*
 * Injection provider that builds a new SelectedAudioProcessor on each get() from a scope provider,
 * PlayerStore2 and a SourceEventEmitterInterface. Its inputs and their order match
 * MediaScopeProvider, which yields an AvailableAudioProcessor from the same three types; only the
 * constructed class differs.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

public final class ThumbnailProvider implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    /**
     * Holds a PlayerStore2 provider despite the shorter field name, and the value goes to
     * newInstance() as playerStore2.
     */
    private final javax.inject.Provider<PlayerStore2> playerStoreProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider;

    /**
     * The parameter order (scope, store, emitter) must be kept in create() and
     * newInstance().
     */
    public ThumbnailProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider) {
        this.scopeProvider = scopeProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.sourceEventEmitterProvider = sourceEventEmitterProvider;
    }

    public static ThumbnailProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider) {
        return new ThumbnailProvider(scopeProvider, playerStoreProvider, sourceEventEmitterProvider);
    }

    /**
     * Builds from already-resolved values, with no provider involved.
     */
    public static SelectedAudioProcessor newInstance(ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new SelectedAudioProcessor(scopeProvider, playerStore2, sourceEventEmitterInterface);
    }

    @Override
    public SelectedAudioProcessor get() {
        // Each call fetches all three dependencies again, so repeated calls produce separate
        // processors.
        return newInstance(this.scopeProvider.get(), this.playerStoreProvider.get(), this.sourceEventEmitterProvider.get());
    }
}
