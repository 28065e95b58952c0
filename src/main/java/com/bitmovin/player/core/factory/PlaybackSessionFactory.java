package com.bitmovin.player.core.factory;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.media.PlaybackQualityTranslator;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a new PlaybackQualityTracker per get(); the field names do not match their types, so rely
 * on the generic types when wiring.
 */
public final class PlaybackSessionFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore> sessionConfigProvider;
    private final javax.inject.Provider<SourceProvider> playerProvider;
    /**
     * Despite its name, this provider supplies the PlayerEventEmitter passed fourth to the
     * tracker.
     */
    private final javax.inject.Provider<PlayerEventEmitter> scopeConfigProvider;
    /**
     * Despite its name, this provider supplies the PlayerEngine passed last to the tracker.
     */
    private final javax.inject.Provider<PlayerEngine> eventBusProvider;

    public PlaybackSessionFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> sessionConfigProvider, javax.inject.Provider<SourceProvider> playerProvider, javax.inject.Provider<PlayerEventEmitter> scopeConfigProvider, javax.inject.Provider<PlayerEngine> eventBusProvider) {
        this.scopeProvider = scopeProvider;
        this.sessionConfigProvider = sessionConfigProvider;
        this.playerProvider = playerProvider;
        this.scopeConfigProvider = scopeConfigProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override // javax.inject.Provider
    public PlaybackQualityTranslator get() {
        // Argument order must match the constructor of PlaybackQualityTracker exactly; swapping
        // two providers of the same type would compile silently.
        return create(this.scopeProvider.get(), this.sessionConfigProvider.get(), this.playerProvider.get(), this.scopeConfigProvider.get(), this.eventBusProvider.get());
    }

    public static PlaybackSessionFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> sessionConfigProvider, javax.inject.Provider<SourceProvider> playerProvider, javax.inject.Provider<PlayerEventEmitter> scopeConfigProvider, javax.inject.Provider<PlayerEngine> eventBusProvider) {
        return new PlaybackSessionFactory(scopeProvider, sessionConfigProvider, playerProvider, scopeConfigProvider, eventBusProvider);
    }

    /**
     * Direct construction path for callers that already hold the dependencies, bypassing the
     * providers.
     */
    public static PlaybackQualityTranslator create(ScopeProvider scopeProvider, PlayerStore playerStore, SourceProvider sourceProvider, PlayerEventEmitter playerEventEmitter, PlayerEngine playerEngine) {
        return new PlaybackQualityTranslator(scopeProvider, playerStore, sourceProvider, playerEventEmitter, playerEngine);
    }
}
