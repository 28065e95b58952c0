package com.bitmovin.player.core.factory;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a new PlaybackQualityTracker per get(); the field names do not match their types, so rely
 * on the generic types when wiring.
 */
public final class PlaybackSessionFactory implements inject.InstanceFactory {
    private final provide.InstanceProvider<ScopeProvider> scopeProvider;
    private final provide.InstanceProvider<PlayerStore> sessionConfigProvider;
    private final provide.InstanceProvider<SourceProvider> playerProvider;
    /**
     * Despite its name, this provider supplies the PlayerEventEmitter passed fourth to the
     * tracker.
     */
    private final provide.InstanceProvider<PlayerEventEmitter> scopeConfigProvider;
    /**
     * Despite its name, this provider supplies the PlayerEngine passed last to the tracker.
     */
    private final provide.InstanceProvider<PlayerEngine> eventBusProvider;

    public PlaybackSessionFactory(provide.InstanceProvider<ScopeProvider> scopeProvider, provide.InstanceProvider<PlayerStore> sessionConfigProvider, provide.InstanceProvider<SourceProvider> playerProvider, provide.InstanceProvider<PlayerEventEmitter> scopeConfigProvider, provide.InstanceProvider<PlayerEngine> eventBusProvider) {
        this.scopeProvider = scopeProvider;
        this.sessionConfigProvider = sessionConfigProvider;
        this.playerProvider = playerProvider;
        this.scopeConfigProvider = scopeConfigProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override // provide.InstanceProvider
    public PlaybackQualityTracker get() {
        // Argument order must match the constructor of PlaybackQualityTracker exactly; swapping
        // two providers of the same type would compile silently.
        return create(this.scopeProvider.get(), this.sessionConfigProvider.get(), this.playerProvider.get(), this.scopeConfigProvider.get(), this.eventBusProvider.get());
    }

    public static PlaybackSessionFactory create(provide.InstanceProvider<ScopeProvider> scopeProvider, provide.InstanceProvider<PlayerStore> sessionConfigProvider, provide.InstanceProvider<SourceProvider> playerProvider, provide.InstanceProvider<PlayerEventEmitter> scopeConfigProvider, provide.InstanceProvider<PlayerEngine> eventBusProvider) {
        return new PlaybackSessionFactory(scopeProvider, sessionConfigProvider, playerProvider, scopeConfigProvider, eventBusProvider);
    }

    /**
     * Direct construction path for callers that already hold the dependencies, bypassing the
     * providers.
     */
    public static PlaybackQualityTracker create(ScopeProvider scopeProvider, PlayerStore playerStore, SourceProvider sourceProvider, PlayerEventEmitter playerEventEmitter, PlayerEngine playerEngine) {
        return new PlaybackQualityTracker(scopeProvider, playerStore, sourceProvider, playerEventEmitter, playerEngine);
    }
}
