/*
 * Supplies CastSourceTracker instances built from the events-package PlayerEventEmitter and a
 * PlaylistTransitionListener. get() resolves the two providers in that order and passes them to
 * the static provide, which calls the constructor.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.factories.PlaylistTransitionListener;

public final class StateManagerFactory implements dagger.internal.Factory<CastSourceTracker> {
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    /**
     * Resolved after the emitter on each get(); the tracker receives it as its second constructor
     * argument.
     */
    private final javax.inject.Provider<PlaylistTransitionListener> playlistTransitionListenerProvider;

    public StateManagerFactory(javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<PlaylistTransitionListener> playlistTransitionListenerProvider) {
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.playlistTransitionListenerProvider = playlistTransitionListenerProvider;
    }

    @Override // javax.inject.Provider
    public CastSourceTracker get() {
        return provide(this.playerEventEmitterProvider.get(), this.playlistTransitionListenerProvider.get());
    }

    public static StateManagerFactory create(javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<PlaylistTransitionListener> playlistTransitionListenerProvider) {
        return new StateManagerFactory(playerEventEmitterProvider, playlistTransitionListenerProvider);
    }

    /**
     * Callers with concrete instances can use this directly. It does not consult the providers,
     * and it returns a new tracker every time.
     */
    public static CastSourceTracker provide(PlayerEventEmitter playerEventEmitter, PlaylistTransitionListener playlistTransitionListener) {
        return new CastSourceTracker(playerEventEmitter, playlistTransitionListener);
    }
}
