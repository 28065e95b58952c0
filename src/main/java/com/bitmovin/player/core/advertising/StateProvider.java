/*
 * Injection provider that builds a new AdEventForwarder around the PlayerEventEmitter on every
 * get(). create() and newInstance() are the static constructor path and the direct-build path.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.core.events.PlayerEventEmitter;

public final class StateProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;

    public StateProvider(javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        this.playerEventEmitterProvider = playerEventEmitterProvider;
    }

    public static StateProvider create(javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        return new StateProvider(playerEventEmitterProvider);
    }

    public static AdEventForwarder newInstance(PlayerEventEmitter playerEventEmitter) {
        return new AdEventForwarder(playerEventEmitter);
    }

    @Override
    public AdEventForwarder get() {
        // The emitter is fetched on each call, so its binding decides whether forwarders share one
        // emitter.
        return newInstance(this.playerEventEmitterProvider.get());
    }
}
