/*
 * Injection provider that builds a new AvailableAudioProcessor on each get() from a scope
 * provider, PlayerStore2 and a SourceEventEmitterInterface, resolving them only at call time. It
 * takes the same three inputs, in the same order, as ThumbnailProvider, which builds a
 * SelectedAudioProcessor instead.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

public final class MediaScopeProvider implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    /**
     * Named playerStoreProvider but typed to PlayerStore2, the store type that newInstance()
     * passes on.
     */
    private final javax.inject.Provider<PlayerStore2> playerStoreProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider;

    /**
     * The parameter order (scope, store, emitter) must be kept in create() and
     * newInstance().
     */
    public MediaScopeProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider) {
        this.scopeProvider = scopeProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.sourceEventEmitterProvider = sourceEventEmitterProvider;
    }

    public static MediaScopeProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider) {
        return new MediaScopeProvider(scopeProvider, playerStoreProvider, sourceEventEmitterProvider);
    }

    /**
     * Direct-build path that takes resolved values; get() delegates here.
     */
    public static AvailableAudioProcessor newInstance(ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new AvailableAudioProcessor(scopeProvider, playerStore2, sourceEventEmitterInterface);
    }

    @Override
    public AvailableAudioProcessor get() {
        // Fetches the scope, store and emitter in that order and then constructs. No processor is
        // reused between calls.
        return newInstance(this.scopeProvider.get(), this.playerStoreProvider.get(), this.sourceEventEmitterProvider.get());
    }
}
