/*
 * Wraps two providers, a Handler and a PlayerEventEmitter. On each get() it resolves them in that
 * order and passes them to provide, which returns a new HandlerBound.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;
import com.bitmovin.player.core.events.PlayerEventEmitter;

public final class HandlerBoundFactory implements dagger.internal.Factory<HandlerBound> {
    private final javax.inject.Provider<Handler> handlerProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;

    public HandlerBoundFactory(javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        this.handlerProvider = handlerProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
    }

    @Override // javax.inject.Provider
    public HandlerBound get() {
        return provide(this.handlerProvider.get(), this.playerEventEmitterProvider.get());
    }

    public static HandlerBoundFactory create(javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        return new HandlerBoundFactory(handlerProvider, playerEventEmitterProvider);
    }

    /**
     * Static, so callers holding concrete instances can build a HandlerBound without going through
     * the providers; get() routes through it as well.
     */
    public static HandlerBound provide(Handler handler, PlayerEventEmitter playerEventEmitter) {
        return new HandlerBound(handler, playerEventEmitter);
    }
}
