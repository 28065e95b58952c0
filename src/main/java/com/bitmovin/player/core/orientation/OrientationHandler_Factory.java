/*
 * Dependency-injection provider for OrientationHandler. It keeps the two providers given to create
 * or to the constructor, and on each get it asks them for a context and an event emitter and
 * passes these to newInstance. newInstance can also be called directly with ready instances,
 * bypassing the providers.
 */
package com.bitmovin.player.core.orientation;

import android.content.Context;

import com.bitmovin.player.core.events.PlayerEventEmitter;

/**
 * Builds a new OrientationHandler on each get() from the context and the player's event emitter.
 */
public final class OrientationHandler_Factory implements javax.inject.Provider {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider;

    public OrientationHandler_Factory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider) {
        this.contextProvider = contextProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public OrientationHandler get() {
        // The providers are asked on every get, so each handler receives whatever they return at
        // that moment.
        return newInstance(this.contextProvider.get(), this.eventEmitterProvider.get());
    }

    public static OrientationHandler_Factory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider) {
        return new OrientationHandler_Factory(contextProvider, eventEmitterProvider);
    }

    public static OrientationHandler newInstance(Context context, PlayerEventEmitter eventEmitter) {
        return new OrientationHandler(context, eventEmitter);
    }
}
