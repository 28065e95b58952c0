package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a new TrackObserver per get() from an id, the store, a PeriodChangeListener and the
 * engine.
 */
public final class SourceFactory implements inject.InstanceFactory {
    private final provide.InstanceProvider<String> idProvider;
    private final provide.InstanceProvider<PlayerStore2> configProvider;
    /**
     * Despite its name, this provider supplies the PeriodChangeListener given third to the
     * observer.
     */
    private final provide.InstanceProvider<PeriodChangeListener> sourceProvider;
    private final provide.InstanceProvider<PlayerEngine> eventBusProvider;

    public SourceFactory(provide.InstanceProvider<String> idProvider, provide.InstanceProvider<PlayerStore2> configProvider, provide.InstanceProvider<PeriodChangeListener> sourceProvider, provide.InstanceProvider<PlayerEngine> eventBusProvider) {
        this.idProvider = idProvider;
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override // provide.InstanceProvider
    public TrackObserver get() {
        // Providers are resolved in constructor order on each call; no instance is cached.
        return create(this.idProvider.get(), this.configProvider.get(), this.sourceProvider.get(), this.eventBusProvider.get());
    }

    public static SourceFactory create(provide.InstanceProvider<String> idProvider, provide.InstanceProvider<PlayerStore2> configProvider, provide.InstanceProvider<PeriodChangeListener> sourceProvider, provide.InstanceProvider<PlayerEngine> eventBusProvider) {
        return new SourceFactory(idProvider, configProvider, sourceProvider, eventBusProvider);
    }

    public static TrackObserver create(String str, PlayerStore2 playerStore2, PeriodChangeListener periodChangeListener, PlayerEngine playerEngine) {
        return new TrackObserver(str, playerStore2, periodChangeListener, playerEngine);
    }
}
