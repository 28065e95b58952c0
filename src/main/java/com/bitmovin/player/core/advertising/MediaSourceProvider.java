/*
 * Injection provider that builds a new AdErrorEmitter on every get(), taking the
 * PlayerEventEmitter from the held provider at that moment.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.core.events.PlayerEventEmitter;

public final class MediaSourceProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;

    public MediaSourceProvider(javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        this.playerEventEmitterProvider = playerEventEmitterProvider;
    }

    public static MediaSourceProvider create(javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        return new MediaSourceProvider(playerEventEmitterProvider);
    }

    /**
     * Static path for callers that already hold a PlayerEventEmitter; get() routes through it.
     */
    public static AdErrorEmitter newInstance(PlayerEventEmitter playerEventEmitter) {
        return new AdErrorEmitter(playerEventEmitter);
    }

    @Override
    public AdErrorEmitter get() {
        // Nothing is cached, so two get() calls give two distinct emitters.
        return newInstance(this.playerEventEmitterProvider.get());
    }
}
