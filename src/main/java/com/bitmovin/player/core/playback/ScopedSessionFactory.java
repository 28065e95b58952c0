package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a new PlaybackController per get() from eight providers.
 */
public final class ScopedSessionFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<SourceProvider> loaderProvider;
    private final javax.inject.Provider<PlayerEngine> analyticsProvider;
    /**
     * This field uses the fully qualified core.time TimeUpdateListener. The unqualified
     * TimeUpdateListener in timerProvider is a different type from this package, and the two must
     * not be swapped.
     */
    private final javax.inject.Provider<com.bitmovin.player.core.time.TimeUpdateListener> settingsProvider;
    private final javax.inject.Provider<ConfigService> stateProvider;
    private final javax.inject.Provider<PlayerStore> storeProvider;
    private final javax.inject.Provider<TimeUpdateListener> timerProvider;
    private final javax.inject.Provider<PlayerEventEmitter> trackerProvider;

    /**
     * provider7 is the playback-package TimeUpdateListener and provider8 the core.time one. create
     * and newInstance keep this same order.
     */
    public ScopedSessionFactory(javax.inject.Provider<ScopeProvider> provider, javax.inject.Provider<PlayerStore> provider2, javax.inject.Provider<PlayerEventEmitter> provider3, javax.inject.Provider<ConfigService> provider4, javax.inject.Provider<PlayerEngine> provider5, javax.inject.Provider<SourceProvider> provider6, javax.inject.Provider<TimeUpdateListener> provider7, javax.inject.Provider<com.bitmovin.player.core.time.TimeUpdateListener> provider8) {
        this.scopeProvider = provider;
        this.storeProvider = provider2;
        this.trackerProvider = provider3;
        this.stateProvider = provider4;
        this.analyticsProvider = provider5;
        this.loaderProvider = provider6;
        this.timerProvider = provider7;
        this.settingsProvider = provider8;
    }

    @Override
    public PlaybackController get() {
        // timerProvider feeds the seventh parameter and settingsProvider the eighth. Because the
        // two listener types differ, mixing them up fails to compile rather than miswiring
        // silently.
        return newInstance(this.scopeProvider.get(), this.storeProvider.get(), this.trackerProvider.get(), this.stateProvider.get(), this.analyticsProvider.get(), this.loaderProvider.get(), this.timerProvider.get(), this.settingsProvider.get());
    }

    public static ScopedSessionFactory create(javax.inject.Provider<ScopeProvider> provider, javax.inject.Provider<PlayerStore> provider2, javax.inject.Provider<PlayerEventEmitter> provider3, javax.inject.Provider<ConfigService> provider4, javax.inject.Provider<PlayerEngine> provider5, javax.inject.Provider<SourceProvider> provider6, javax.inject.Provider<TimeUpdateListener> provider7, javax.inject.Provider<com.bitmovin.player.core.time.TimeUpdateListener> provider8) {
        return new ScopedSessionFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Forwards positionally to the PlaybackController constructor. Keep both listener parameters
     * in this order.
     */
    public static PlaybackController newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, ConfigService configService, PlayerEngine playerEngine, SourceProvider sourceProvider, TimeUpdateListener timeUpdateListener, com.bitmovin.player.core.time.TimeUpdateListener timeUpdateListener2) {
        return new PlaybackController(scopeProvider, playerStore, playerEventEmitter, configService, playerEngine, sourceProvider, timeUpdateListener, timeUpdateListener2);
    }
}
