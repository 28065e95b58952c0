package com.bitmovin.player.core.advertising;

import com.bitmovin.player.core.events.PlayerEventEmitter;

/**
 * Builds a new AdEventForwarder per get() around the player event emitter.
 */
public final class StateProvider implements to.c_2 {
    private final pq.a_2<PlayerEventEmitter> sourceProvider;

    public StateProvider(pq.a_2<PlayerEventEmitter> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static StateProvider create(pq.a_2<PlayerEventEmitter> sourceProvider) {
        return new StateProvider(sourceProvider);
    }

    public static AdEventForwarder newInstance(PlayerEventEmitter playerEventEmitter) {
        return new AdEventForwarder(playerEventEmitter);
    }

    @Override
    public AdEventForwarder get() {
        // The emitter is resolved at call time rather than captured at construction.
        return newInstance(this.sourceProvider.get());
    }
}
