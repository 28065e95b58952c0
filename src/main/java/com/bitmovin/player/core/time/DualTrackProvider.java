/*
 * Assembles a DefaultPlaybackTimeTranslator from a ScopeProvider, a PlayerStore and two
 * LiveTimeProvider dependencies. get() resolves the four providers and passes them by position to
 * newInstance, which only calls the constructor.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds DefaultPlaybackTimeTranslator from two LiveTimeProvider sources with the same type.
 */
public final class DualTrackProvider implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore> storeProvider;
    /**
     * Both this field and the next share the LiveTimeProvider type, so only position keeps them
     * apart. The local provider is the third constructor argument and the remote one the fourth,
     * and swapping them would still compile.
     */
    private final javax.inject.Provider<LiveTimeProvider> localTimeProvider;
    private final javax.inject.Provider<LiveTimeProvider> remoteTimeProvider;

    public DualTrackProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<LiveTimeProvider> localTimeProvider, javax.inject.Provider<LiveTimeProvider> remoteTimeProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.localTimeProvider = localTimeProvider;
        this.remoteTimeProvider = remoteTimeProvider;
    }

    @Override // javax.inject.Provider
    public DefaultPlaybackTimeTranslator get() {
        // Resolves the scope, store, local and remote providers in that order and creates a new
        // translator on each call.
        return newInstance(this.scopeProvider.get(), this.storeProvider.get(), this.localTimeProvider.get(), this.remoteTimeProvider.get());
    }

    public static DualTrackProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<LiveTimeProvider> localTimeProvider, javax.inject.Provider<LiveTimeProvider> remoteTimeProvider) {
        return new DualTrackProvider(scopeProvider, storeProvider, localTimeProvider, remoteTimeProvider);
    }

    /**
     * Callers passing values directly must keep local before remote; the compiler cannot catch a
     * swap of two same-typed arguments.
     */
    public static DefaultPlaybackTimeTranslator newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, LiveTimeProvider localTimeProvider, LiveTimeProvider remoteTimeProvider) {
        return new DefaultPlaybackTimeTranslator(scopeProvider, playerStore, localTimeProvider, remoteTimeProvider);
    }
}
