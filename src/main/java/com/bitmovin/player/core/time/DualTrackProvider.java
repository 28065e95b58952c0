package com.bitmovin.player.core.time;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds PlaybackTimeTranslator2 from two LiveTimeProvider sources with the same type.
 */
public final class DualTrackProvider implements to.c_2 {
    private final pq.a_2<ScopeProvider> scopeProvider;
    private final pq.a_2<PlayerStore> storeProvider;
    private final pq.a_2<LiveTimeProvider> localTimeProvider;
    private final pq.a_2<LiveTimeProvider> remoteTimeProvider;

    public DualTrackProvider(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore> storeProvider, pq.a_2<LiveTimeProvider> localTimeProvider, pq.a_2<LiveTimeProvider> remoteTimeProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.localTimeProvider = localTimeProvider;
        this.remoteTimeProvider = remoteTimeProvider;
    }

    @Override // pq.a_2
    public PlaybackTimeTranslator2 get() {
        // The local and remote providers have the same type, so swapping them would compile
        // silently; local must stay third and remote fourth.
        return newInstance(this.scopeProvider.get(), this.storeProvider.get(), this.localTimeProvider.get(), this.remoteTimeProvider.get());
    }

    public static DualTrackProvider create(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore> storeProvider, pq.a_2<LiveTimeProvider> localTimeProvider, pq.a_2<LiveTimeProvider> remoteTimeProvider) {
        return new DualTrackProvider(scopeProvider, storeProvider, localTimeProvider, remoteTimeProvider);
    }

    public static PlaybackTimeTranslator2 newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, LiveTimeProvider localTimeProvider, LiveTimeProvider remoteTimeProvider) {
        return new PlaybackTimeTranslator2(scopeProvider, playerStore, localTimeProvider, remoteTimeProvider);
    }
}
