/*
 * Provider that builds a new ErrorEmitter from a Context and a PlayerEventEmitter on every get(),
 * pulling both from their providers at that moment.
 */
package com.bitmovin.player.core.errors;

import android.content.Context;

import com.bitmovin.player.core.events.PlayerEventEmitter;

public final class ContextConfigFactory implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public ContextConfigFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        this.contextProvider = contextProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
    }

    @Override
    public ErrorEmitter get() {
        return newInstance(this.contextProvider.get(), this.playerEventEmitterProvider.get());
    }

    /**
     * Same as the constructor; it stores the providers without calling them.
     */
    public static ContextConfigFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        return new ContextConfigFactory(contextProvider, playerEventEmitterProvider);
    }

    /**
     * Builds an emitter directly from given values, without the providers.
     */
    public static ErrorEmitter newInstance(Context context, PlayerEventEmitter playerEventEmitter) {
        return new ErrorEmitter(context, playerEventEmitter);
    }
}
