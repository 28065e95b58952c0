/*
 * Builds a TrackObserver from a source id, a PlayerStore2, a PeriodChangeListener and a
 * PlayerEngine. get() resolves each of the four providers again and forwards the values to the
 * static create, so every call produces a new observer. The static create that takes providers
 * only wraps them in a new factory.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore2;

public final class SourceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<PlayerStore2> playerStore2Provider;
    /**
     * Supplies the PeriodChangeListener given third to the observer.
     */
    private final javax.inject.Provider<PeriodChangeListener> periodChangeListenerProvider;
    /**
     * Supplies the PlayerEngine given last to the observer.
     */
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

    public SourceFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<PeriodChangeListener> periodChangeListenerProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        this.idProvider = idProvider;
        this.playerStore2Provider = playerStore2Provider;
        this.periodChangeListenerProvider = periodChangeListenerProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    @Override // javax.inject.Provider
    public TrackObserver get() {
        // Resolution runs left to right: id, store, listener, engine. An exception from one
        // provider leaves the later ones unread.
        return create(this.idProvider.get(), this.playerStore2Provider.get(), this.periodChangeListenerProvider.get(), this.playerEngineProvider.get());
    }

    public static SourceFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<PeriodChangeListener> periodChangeListenerProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        return new SourceFactory(idProvider, playerStore2Provider, periodChangeListenerProvider, playerEngineProvider);
    }

    /**
     * Direct construction path for already resolved values, in the same order as get().
     */
    public static TrackObserver create(String sourceId, PlayerStore2 playerStore2, PeriodChangeListener periodChangeListener, PlayerEngine playerEngine) {
        return new TrackObserver(sourceId, playerStore2, periodChangeListener, playerEngine);
    }
}
