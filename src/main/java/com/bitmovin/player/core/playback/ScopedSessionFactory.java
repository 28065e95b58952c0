/*
 * Builds a PlaybackController from a ScopeProvider, a PlayerStore, a player event emitter, a
 * ConfigService, the PlayerEngine, a SourceProvider and two distinct TimeUpdateListener types.
 * Each sits behind a javax.inject.Provider. get pulls all eight and passes them to newInstance,
 * which calls the controller constructor, so each get call yields a new controller. create mirrors
 * the constructor.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore;

public final class ScopedSessionFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    /**
     * Field order differs from parameter order. This field, declared second, is parameter 6, and
     * storeProvider, declared sixth, is parameter 2.
     */
    private final javax.inject.Provider<SourceProvider> sourceProviderProvider;
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;
    /**
     * The core.time type has to be fully qualified, because the simple name TimeUpdateListener in
     * this file resolves to the same-package type used by timerProvider.
     */
    private final javax.inject.Provider<com.bitmovin.player.core.time.TimeUpdateListener> seekServiceProvider;
    private final javax.inject.Provider<ConfigService> configServiceProvider;
    /**
     * Supplies PlayerStore, the same store type PlaybackFactory takes, not the PlayerStore2 of
     * MediaSourceFactory.
     */
    private final javax.inject.Provider<PlayerStore> storeProvider;
    private final javax.inject.Provider<TimeUpdateListener> timerProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;

    /**
     * timerProvider is the playback-package TimeUpdateListener and seekServiceProvider the core.time one. create
     * and newInstance keep this same order.
     */
    public ScopedSessionFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<ConfigService> configServiceProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<TimeUpdateListener> timerProvider, javax.inject.Provider<com.bitmovin.player.core.time.TimeUpdateListener> seekServiceProvider) {
        // Assignments follow parameter order, and no provider is invoked until get.
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.configServiceProvider = configServiceProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.timerProvider = timerProvider;
        this.seekServiceProvider = seekServiceProvider;
    }

    @Override
    public PlaybackController get() {
        // timerProvider feeds the seventh parameter and seekServiceProvider the eighth. Because the
        // two listener types differ, mixing them up fails to compile rather than miswiring
        // silently.
        return newInstance(this.scopeProvider.get(), this.storeProvider.get(), this.playerEventEmitterProvider.get(), this.configServiceProvider.get(), this.playerEngineProvider.get(), this.sourceProviderProvider.get(), this.timerProvider.get(), this.seekServiceProvider.get());
    }

    /**
     * Returns a new factory per call, with the same eight providers in the same order.
     */
    public static ScopedSessionFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<ConfigService> configServiceProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<TimeUpdateListener> timerProvider, javax.inject.Provider<com.bitmovin.player.core.time.TimeUpdateListener> seekServiceProvider) {
        return new ScopedSessionFactory(scopeProvider, storeProvider, playerEventEmitterProvider, configServiceProvider, playerEngineProvider, sourceProviderProvider, timerProvider, seekServiceProvider);
    }

    /**
     * newInstance names the core.time listener timeUpdateListener2. The PlaybackController
     * constructor receives both listeners in this order, with no conversion.
     */
    public static PlaybackController newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, ConfigService configService, PlayerEngine playerEngine, SourceProvider sourceProvider, TimeUpdateListener timeUpdateListener, com.bitmovin.player.core.time.TimeUpdateListener timeUpdateListener2) {
        return new PlaybackController(scopeProvider, playerStore, playerEventEmitter, configService, playerEngine, sourceProvider, timeUpdateListener, timeUpdateListener2);
    }
}
