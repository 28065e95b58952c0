/*
 * Wires a DefaultTimeService from nine collaborators: scope, store, player event emitter, config
 * service, player engine, time-shift control, live synchronization listener, live offset provider
 * and source provider. The constructor only stores the providers. get() resolves all of them and
 * forwards the results by position to newInstance, the only place in this class that calls the
 * DefaultTimeService constructor. No value is cached between calls.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

public final class PlayerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore> storeProvider;
    /**
     * Fully qualified because PlayerEventEmitter is not imported. It is a different type from the
     * SourceEventEmitterInterface taken by EventProvider and ResourceProvider.
     */
    private final javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<ConfigService> configServiceProvider;
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;
    private final javax.inject.Provider<TimeShiftControl> timeShiftControlProvider;
    /**
     * Resolved into the seventh constructor argument, after the time-shift control.
     */
    private final javax.inject.Provider<LiveSynchronizationListener> liveSyncListenerProvider;
    /**
     * Resolving this field yields a LiveOffsetProvider, which becomes the eighth constructor
     * argument.
     */
    private final javax.inject.Provider<LiveOffsetProvider> liveOffsetProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;

    public PlayerProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<ConfigService> configServiceProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<TimeShiftControl> timeShiftControlProvider, javax.inject.Provider<LiveSynchronizationListener> liveSyncListenerProvider, javax.inject.Provider<LiveOffsetProvider> liveOffsetProvider, javax.inject.Provider<SourceProvider> sourceProvider) {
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

    @Override // javax.inject.Provider
    public DefaultTimeService get() {
        // All nine providers are resolved in declaration order before construction. If one throws,
        // the values already resolved go unused and no DefaultTimeService is created.
        return newInstance(this.scopeProvider.get(), this.storeProvider.get(), this.playerEventEmitterProvider.get(), this.configServiceProvider.get(), this.playerEngineProvider.get(), this.timeShiftControlProvider.get(), this.liveSyncListenerProvider.get(), this.liveOffsetProvider.get(), this.sourceProvider.get());
    }

    /**
     * Static alias for the constructor. It resolves nothing, so a provider that fails does so only
     * when get() runs.
     */
    public static PlayerProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<ConfigService> configServiceProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<TimeShiftControl> timeShiftControlProvider, javax.inject.Provider<LiveSynchronizationListener> liveSyncListenerProvider, javax.inject.Provider<LiveOffsetProvider> liveOffsetProvider, javax.inject.Provider<SourceProvider> sourceProvider) {
        return new PlayerProvider(scopeProvider, storeProvider, playerEventEmitterProvider, configServiceProvider, playerEngineProvider, timeShiftControlProvider, liveSyncListenerProvider, liveOffsetProvider, sourceProvider);
    }

    /**
     * Parameter order, from scope through source provider, must match the DefaultTimeService
     * constructor. None of the nine parameter types repeat, unlike the two LiveTimeProvider
     * arguments in DualTrackProvider.
     */
    public static DefaultTimeService newInstance(ScopeProvider scopeProvider, PlayerStore store, com.bitmovin.player.core.events.PlayerEventEmitter eventEmitter, ConfigService configService, PlayerEngine playerEngine, TimeShiftControl timeShiftControl, LiveSynchronizationListener liveSynchronizationListener, LiveOffsetProvider liveOffsetProvider, SourceProvider sourceProvider) {
        return new DefaultTimeService(scopeProvider, store, eventEmitter, configService, playerEngine, timeShiftControl, liveSynchronizationListener, liveOffsetProvider, sourceProvider);
    }
}
