package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a new TrackObserver per get() from an id, the store, a PeriodChangeListener and the
 * engine.
 */
public final class SourceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<PlayerStore2> configProvider;
    /**
     * Despite its name, this provider supplies the PeriodChangeListener given third to the
     * observer.
     */
    private final javax.inject.Provider<PeriodChangeListener> sourceProvider;
    private final javax.inject.Provider<PlayerEngine> eventBusProvider;

    public SourceFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> configProvider, javax.inject.Provider<PeriodChangeListener> sourceProvider, javax.inject.Provider<PlayerEngine> eventBusProvider) {
        this.idProvider = idProvider;
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override // javax.inject.Provider
    public TrackObserver get() {
        // Providers are resolved in constructor order on each call; no instance is cached.
        return create(this.idProvider.get(), this.configProvider.get(), this.sourceProvider.get(), this.eventBusProvider.get());
    }

    public static SourceFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> configProvider, javax.inject.Provider<PeriodChangeListener> sourceProvider, javax.inject.Provider<PlayerEngine> eventBusProvider) {
        return new SourceFactory(idProvider, configProvider, sourceProvider, eventBusProvider);
    }

    public static TrackObserver create(String str, PlayerStore2 playerStore2, PeriodChangeListener periodChangeListener, PlayerEngine playerEngine) {
        return new TrackObserver(str, playerStore2, periodChangeListener, playerEngine);
    }
}
