package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

/**
 * Builds a PreferredAudioProcessor per get() from the store, track selector and scope.
 */
public final class ChunkSourceProvider implements to.c_2 {
    private final pq.a_2<CodecAwareTrackSelector> cacheProvider;
    private final pq.a_2<ScopeProvider> scopeProvider;
    private final pq.a_2<PlayerStore2> sourceProvider;

    /**
     * The store comes first and the scope last, unlike sibling providers that take the scope
     * first.
     */
    public ChunkSourceProvider(pq.a_2<PlayerStore2> sourceProvider, pq.a_2<CodecAwareTrackSelector> cacheProvider, pq.a_2<ScopeProvider> scopeProvider) {
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.scopeProvider = scopeProvider;
    }

    public static ChunkSourceProvider create(pq.a_2<PlayerStore2> sourceProvider, pq.a_2<CodecAwareTrackSelector> cacheProvider, pq.a_2<ScopeProvider> scopeProvider) {
        return new ChunkSourceProvider(sourceProvider, cacheProvider, scopeProvider);
    }

    public static PreferredAudioProcessor newInstance(PlayerStore2 playerStore2, CodecAwareTrackSelector codecAwareTrackSelector, ScopeProvider scopeProvider) {
        return new PreferredAudioProcessor(playerStore2, codecAwareTrackSelector, scopeProvider);
    }

    @Override
    public PreferredAudioProcessor get() {
        // Dependencies are resolved per call in constructor order.
        return newInstance(this.sourceProvider.get(), this.cacheProvider.get(), this.scopeProvider.get());
    }
}
