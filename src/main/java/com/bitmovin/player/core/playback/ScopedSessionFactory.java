package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a new PlaybackController per get() from eight providers.
 */
public final class ScopedSessionFactory implements to.c_2 {
    private final pq.a_2<ScopeProvider> scopeProvider;
    private final pq.a_2<SourceProvider> loaderProvider;
    private final pq.a_2<PlayerEngine> analyticsProvider;
    /**
     * This field uses the fully qualified core.time TimeUpdateListener. The unqualified
     * TimeUpdateListener in timerProvider is a different type from this package, and the two must
     * not be swapped.
     */
    private final pq.a_2<com.bitmovin.player.core.time.TimeUpdateListener> settingsProvider;
    private final pq.a_2<ConfigService> stateProvider;
    private final pq.a_2<PlayerStore> storeProvider;
    private final pq.a_2<TimeUpdateListener> timerProvider;
    private final pq.a_2<PlayerEventEmitter> trackerProvider;

    /**
     * provider7 is the playback-package TimeUpdateListener and provider8 the core.time one. create
     * and newInstance keep this same order.
     */
    public ScopedSessionFactory(pq.a_2<ScopeProvider> provider, pq.a_2<PlayerStore> provider2, pq.a_2<PlayerEventEmitter> provider3, pq.a_2<ConfigService> provider4, pq.a_2<PlayerEngine> provider5, pq.a_2<SourceProvider> provider6, pq.a_2<TimeUpdateListener> provider7, pq.a_2<com.bitmovin.player.core.time.TimeUpdateListener> provider8) {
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

    public static ScopedSessionFactory create(pq.a_2<ScopeProvider> provider, pq.a_2<PlayerStore> provider2, pq.a_2<PlayerEventEmitter> provider3, pq.a_2<ConfigService> provider4, pq.a_2<PlayerEngine> provider5, pq.a_2<SourceProvider> provider6, pq.a_2<TimeUpdateListener> provider7, pq.a_2<com.bitmovin.player.core.time.TimeUpdateListener> provider8) {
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
