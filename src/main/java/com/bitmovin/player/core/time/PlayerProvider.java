package com.bitmovin.player.core.time;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Factory for DefaultTimeService, which takes nine dependencies covering events, config, time
 * shift and live sync.
 */
public final class PlayerProvider implements to.c_2 {
    private final pq.a_2<ScopeProvider> scopeProvider;
    private final pq.a_2<PlayerStore> storeProvider;
    private final pq.a_2<com.bitmovin.player.core.events.PlayerEventEmitter> playerEventEmitterProvider;
    private final pq.a_2<ConfigService> configServiceProvider;
    private final pq.a_2<PlayerEngine> playerEngineProvider;
    private final pq.a_2<TimeShiftControl> timeShiftControlProvider;
    private final pq.a_2<LiveSynchronizationListener> liveSyncListenerProvider;
    private final pq.a_2<LiveOffsetProvider> liveOffsetProvider;
    private final pq.a_2<SourceProvider> sourceProvider;

    public PlayerProvider(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore> storeProvider, pq.a_2<com.bitmovin.player.core.events.PlayerEventEmitter> playerEventEmitterProvider, pq.a_2<ConfigService> configServiceProvider, pq.a_2<PlayerEngine> playerEngineProvider, pq.a_2<TimeShiftControl> timeShiftControlProvider, pq.a_2<LiveSynchronizationListener> liveSyncListenerProvider, pq.a_2<LiveOffsetProvider> liveOffsetProvider, pq.a_2<SourceProvider> sourceProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.configServiceProvider = configServiceProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.timeShiftControlProvider = timeShiftControlProvider;
        this.liveSyncListenerProvider = liveSyncListenerProvider;
        this.liveOffsetProvider = liveOffsetProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override // pq.a_2
    public DefaultTimeService get() {
        // Every dependency is resolved on each get; the order must match the DefaultTimeService
        // constructor exactly.
        return newInstance(this.scopeProvider.get(), this.storeProvider.get(), this.playerEventEmitterProvider.get(), this.configServiceProvider.get(), this.playerEngineProvider.get(), this.timeShiftControlProvider.get(), this.liveSyncListenerProvider.get(), this.liveOffsetProvider.get(), this.sourceProvider.get());
    }

    public static PlayerProvider create(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore> storeProvider, pq.a_2<com.bitmovin.player.core.events.PlayerEventEmitter> playerEventEmitterProvider, pq.a_2<ConfigService> configServiceProvider, pq.a_2<PlayerEngine> playerEngineProvider, pq.a_2<TimeShiftControl> timeShiftControlProvider, pq.a_2<LiveSynchronizationListener> liveSyncListenerProvider, pq.a_2<LiveOffsetProvider> liveOffsetProvider, pq.a_2<SourceProvider> sourceProvider) {
        return new PlayerProvider(scopeProvider, storeProvider, playerEventEmitterProvider, configServiceProvider, playerEngineProvider, timeShiftControlProvider, liveSyncListenerProvider, liveOffsetProvider, sourceProvider);
    }

    /**
     * Direct construction path for callers that already hold all nine dependencies.
     */
    public static DefaultTimeService newInstance(ScopeProvider scopeProvider, PlayerStore store, com.bitmovin.player.core.events.PlayerEventEmitter eventEmitter, ConfigService configService, PlayerEngine playerEngine, TimeShiftControl timeShiftControl, LiveSynchronizationListener liveSynchronizationListener, LiveOffsetProvider liveOffsetProvider, SourceProvider sourceProvider) {
        return new DefaultTimeService(scopeProvider, store, eventEmitter, configService, playerEngine, timeShiftControl, liveSynchronizationListener, liveOffsetProvider, sourceProvider);
    }
}
