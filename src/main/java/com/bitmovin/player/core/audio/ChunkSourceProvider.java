/*
 * Injection provider that builds a new PreferredAudioProcessor on each get() from PlayerStore2,
 * the codec-aware track selector and a scope provider. All three are resolved only when get()
 * runs.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

public final class ChunkSourceProvider implements javax.inject.Provider {
    private final javax.inject.Provider<CodecAwareTrackSelector> trackSelectorProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore2> playerStoreProvider;

    /**
     * The store comes first here and in create() and newInstance(), unlike in the field order. The
     * field named playerStoreProvider holds a PlayerStore2 provider, not a PlayerStore one.
     */
    public ChunkSourceProvider(javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<CodecAwareTrackSelector> trackSelectorProvider, javax.inject.Provider<ScopeProvider> scopeProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.scopeProvider = scopeProvider;
    }

    public static ChunkSourceProvider create(javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<CodecAwareTrackSelector> trackSelectorProvider, javax.inject.Provider<ScopeProvider> scopeProvider) {
        return new ChunkSourceProvider(playerStoreProvider, trackSelectorProvider, scopeProvider);
    }

    public static PreferredAudioProcessor newInstance(PlayerStore2 playerStore2, CodecAwareTrackSelector codecAwareTrackSelector, ScopeProvider scopeProvider) {
        return new PreferredAudioProcessor(playerStore2, codecAwareTrackSelector, scopeProvider);
    }

    @Override
    public PreferredAudioProcessor get() {
        // No instance is kept, so repeated get() calls return separate processors, each built from
        // freshly fetched dependencies.
        return newInstance(this.playerStoreProvider.get(), this.trackSelectorProvider.get(), this.scopeProvider.get());
    }
}
