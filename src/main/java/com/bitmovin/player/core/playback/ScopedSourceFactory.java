/*
 * Builds a new LocalStartOffsetService per get() call from a PlayerStore, a SourceProvider, a
 * ScopeProvider, two listeners of different TimeUpdateListener types, a TimeShiftControl and a
 * LiveTimeSource. The constructor stores the Providers, and they are resolved only inside get(),
 * which passes the values through createInstance unchanged. The LocalStartOffsetService it returns
 * is one of the dependencies PlaylistSourceFactory takes.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;
import com.bitmovin.player.core.time.TimeShiftControl;

import javax.inject.Provider;

public final class ScopedSourceFactory implements Provider {

    private final Provider<PlayerStore> playerStoreProvider;

    private final Provider<SourceProvider> sourceProviderProvider;

    /**
     * ScopeProvider is also taken by ProviderFactory for VolumeController. Whether the same scope
     * reaches both depends on the Provider instances supplied.
     */
    private final Provider<ScopeProvider> scopeProviderProvider;

    /**
     * The unqualified TimeUpdateListener is neither imported nor qualified, so it is the type of
     * that name in this package.
     */
    private final Provider<TimeUpdateListener> timeUpdateListenerProvider;

    /**
     * The time package's TimeUpdateListener shares the simple name, so it is written fully
     * qualified. A single-type import of it would shadow this package's type and silently change
     * the type of timeUpdateListenerProvider.
     */
    private final Provider<com.bitmovin.player.core.time.TimeUpdateListener> timeUpdateSourceProvider;

    private final Provider<TimeShiftControl> timeShiftControlProvider;

    private final Provider<LiveTimeSource> liveTimeSourceProvider;

    /**
     * Stores the Provider references only. The ScopeProvider and time sources are not requested until
     * get().
     */
    public ScopedSourceFactory(Provider<PlayerStore> playerStoreProvider, Provider<SourceProvider> sourceProviderProvider, Provider<ScopeProvider> scopeProviderProvider, Provider<TimeUpdateListener> timeUpdateListenerProvider, Provider<com.bitmovin.player.core.time.TimeUpdateListener> timeUpdateSourceProvider, Provider<TimeShiftControl> timeShiftControlProvider, Provider<LiveTimeSource> liveTimeSourceProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.scopeProviderProvider = scopeProviderProvider;
        this.timeUpdateListenerProvider = timeUpdateListenerProvider;
        this.timeUpdateSourceProvider = timeUpdateSourceProvider;
        this.timeShiftControlProvider = timeShiftControlProvider;
        this.liveTimeSourceProvider = liveTimeSourceProvider;
    }

    public static ScopedSourceFactory create(Provider<PlayerStore> playerStoreProvider, Provider<SourceProvider> sourceProviderProvider, Provider<ScopeProvider> scopeProviderProvider, Provider<TimeUpdateListener> timeUpdateListenerProvider, Provider<com.bitmovin.player.core.time.TimeUpdateListener> timeUpdateSourceProvider, Provider<TimeShiftControl> timeShiftControlProvider, Provider<LiveTimeSource> liveTimeSourceProvider) {
        return new ScopedSourceFactory(playerStoreProvider, sourceProviderProvider, scopeProviderProvider, timeUpdateListenerProvider, timeUpdateSourceProvider, timeShiftControlProvider, liveTimeSourceProvider);
    }

    /**
     * Keep TimeUpdateListener, com.bitmovin.player.core.time.TimeUpdateListener, TimeShiftControl and LiveTimeSource in this
     * order. It mirrors the LocalStartOffsetService constructor.
     */
    public static LocalStartOffsetService createInstance(PlayerStore playerStore, SourceProvider sourceProvider, ScopeProvider scopeProvider, TimeUpdateListener timeUpdateListener, com.bitmovin.player.core.time.TimeUpdateListener timeUpdateSource, TimeShiftControl timeShiftControl, LiveTimeSource liveTimeSource) {
        return new LocalStartOffsetService(playerStore, sourceProvider, scopeProvider, timeUpdateListener, timeUpdateSource, timeShiftControl, liveTimeSource);
    }

    /**
     * Asks each Provider for a value on every call and returns a new LocalStartOffsetService each time.
     */
    @Override
    public LocalStartOffsetService get() {
        // Of the two listener Providers, the playback-package one is queried before the
        // time-package one, matching their positions in createInstance. An exception from any
        // Provider leaves the later ones uncalled.
        return createInstance(this.playerStoreProvider.get(), this.sourceProviderProvider.get(), this.scopeProviderProvider.get(), this.timeUpdateListenerProvider.get(), this.timeUpdateSourceProvider.get(), this.timeShiftControlProvider.get(), this.liveTimeSourceProvider.get());
    }
}
