package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.events.PlayerEventListener;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;

/**
 * Produces the SourceEventEmitterInterface from a player event listener and a player event
 * emitter.
 */
public final class StateFactory implements to.c_2<SourceEventEmitterInterface> {
    /**
     * stateSource holds the listener and sourceProvider holds the emitter; the order matters for
     * provideState.
     */
    private final pq.a_2<PlayerEventListener> stateSource;
    private final pq.a_2<PlayerEventEmitter> sourceProvider;

    public StateFactory(pq.a_2<PlayerEventListener> stateSource, pq.a_2<PlayerEventEmitter> sourceProvider) {
        this.stateSource = stateSource;
        this.sourceProvider = sourceProvider;
    }

    @Override // pq.a_2
    public SourceEventEmitterInterface get() {
        // Listener first, emitter second, matching the provideState signature.
        return provideState(this.stateSource.get(), this.sourceProvider.get());
    }

    public static StateFactory create(pq.a_2<PlayerEventListener> stateSource, pq.a_2<PlayerEventEmitter> sourceProvider) {
        return new StateFactory(stateSource, sourceProvider);
    }

    public static SourceEventEmitterInterface provideState(PlayerEventListener playerEventListener, PlayerEventEmitter playerEventEmitter) {
        // The source events factory builds the emitter, and ai.h_2.e checks it before it is
        // returned.
        SourceEventEmitterInterface sourceEventEmitter = SourceEventsFactory.INSTANCE.provideState(playerEventListener, playerEventEmitter);
        ai.h_2.e(sourceEventEmitter);
        return sourceEventEmitter;
    }
}
