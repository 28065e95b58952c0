/*
 * Wires a PlaybackQualityTranslator from five collaborators: a ScopeProvider, a PlayerStore, a
 * SourceProvider, a PlayerEventEmitter and a PlayerEngine. The constructor only stores the five
 * providers, and nothing is resolved until get(). get() pulls one value from each provider and
 * forwards them to the static create. Unlike several sibling factories, this one takes no source
 * id string, and its store is PlayerStore rather than PlayerStore2.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.media.PlaybackQualityTranslator;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a new PlaybackQualityTracker per get().
 */
public final class PlaybackSessionFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore> playerStoreProvider;
    private final javax.inject.Provider<SourceProvider> sourceProviderProvider;
    /**
     * Supplies the PlayerEventEmitter passed fourth to the tracker.
     */
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    /**
     * Supplies the PlayerEngine passed last to the tracker.
     */
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

    public PlaybackSessionFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        this.scopeProvider = scopeProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    @Override // javax.inject.Provider
    public PlaybackQualityTranslator get() {
        // The argument order must match the translator constructor: scope, store, source, emitter,
        // engine. All five providers are resolved on every call, so repeated get() calls build
        // distinct translators.
        return create(this.scopeProvider.get(), this.playerStoreProvider.get(), this.sourceProviderProvider.get(), this.playerEventEmitterProvider.get(), this.playerEngineProvider.get());
    }

    public static PlaybackSessionFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        return new PlaybackSessionFactory(scopeProvider, playerStoreProvider, sourceProviderProvider, playerEventEmitterProvider, playerEngineProvider);
    }

    /**
     * Static path for callers that already hold the five values. It does no checks of its own
     * before constructing.
     */
    public static PlaybackQualityTranslator create(ScopeProvider scopeProvider, PlayerStore playerStore, SourceProvider sourceProvider, PlayerEventEmitter playerEventEmitter, PlayerEngine playerEngine) {
        return new PlaybackQualityTranslator(scopeProvider, playerStore, sourceProvider, playerEventEmitter, playerEngine);
    }
}
