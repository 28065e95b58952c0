package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;
import com.bitmovin.player.core.time.TimeShiftControl;
import com.bitmovin.player.core.time.TimeUpdateSource;

import pq.a_2;
import to.c_2;

/**
 * Builds a LocalStartOffsetService from the store, the source provider, a ScopeProvider and four
 * time-related collaborators.
 */
public final class ScopedSourceFactory implements c_2 {

    private final a_2<PlayerStore> playerStoreProvider;

    private final a_2<SourceProvider> sourceProviderProvider;

    private final a_2<ScopeProvider> scopeProviderProvider;

    private final a_2<TimeUpdateListener> timeUpdateListenerProvider;

    private final a_2<TimeUpdateSource> timeUpdateSourceProvider;

    private final a_2<TimeShiftControl> timeShiftControlProvider;

    private final a_2<LiveTimeSource> liveTimeSourceProvider;

    /**
     * Stores the a_2 references only. The ScopeProvider and time sources are not requested until
     * get().
     */
    public ScopedSourceFactory(a_2<PlayerStore> playerStoreProvider, a_2<SourceProvider> sourceProviderProvider, a_2<ScopeProvider> scopeProviderProvider, a_2<TimeUpdateListener> timeUpdateListenerProvider, a_2<TimeUpdateSource> timeUpdateSourceProvider, a_2<TimeShiftControl> timeShiftControlProvider, a_2<LiveTimeSource> liveTimeSourceProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.scopeProviderProvider = scopeProviderProvider;
        this.timeUpdateListenerProvider = timeUpdateListenerProvider;
        this.timeUpdateSourceProvider = timeUpdateSourceProvider;
        this.timeShiftControlProvider = timeShiftControlProvider;
        this.liveTimeSourceProvider = liveTimeSourceProvider;
    }

    public static ScopedSourceFactory create(a_2<PlayerStore> playerStoreProvider, a_2<SourceProvider> sourceProviderProvider, a_2<ScopeProvider> scopeProviderProvider, a_2<TimeUpdateListener> timeUpdateListenerProvider, a_2<TimeUpdateSource> timeUpdateSourceProvider, a_2<TimeShiftControl> timeShiftControlProvider, a_2<LiveTimeSource> liveTimeSourceProvider) {
        return new ScopedSourceFactory(playerStoreProvider, sourceProviderProvider, scopeProviderProvider, timeUpdateListenerProvider, timeUpdateSourceProvider, timeShiftControlProvider, liveTimeSourceProvider);
    }

    /**
     * Keep TimeUpdateListener, TimeUpdateSource, TimeShiftControl and LiveTimeSource in this
     * order. It mirrors the LocalStartOffsetService constructor.
     */
    public static LocalStartOffsetService createInstance(PlayerStore playerStore, SourceProvider sourceProvider, ScopeProvider scopeProvider, TimeUpdateListener timeUpdateListener, TimeUpdateSource timeUpdateSource, TimeShiftControl timeShiftControl, LiveTimeSource liveTimeSource) {
        return new LocalStartOffsetService(playerStore, sourceProvider, scopeProvider, timeUpdateListener, timeUpdateSource, timeShiftControl, liveTimeSource);
    }

    /**
     * Asks each a_2 for a value on every call and returns a new LocalStartOffsetService each time.
     */
    @Override
    public LocalStartOffsetService get() {
        return createInstance(this.playerStoreProvider.get(), this.sourceProviderProvider.get(), this.scopeProviderProvider.get(), this.timeUpdateListenerProvider.get(), this.timeUpdateSourceProvider.get(), this.timeShiftControlProvider.get(), this.liveTimeSourceProvider.get());
    }
}
