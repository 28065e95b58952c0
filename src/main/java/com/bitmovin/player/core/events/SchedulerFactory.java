/*
 * Supplies DefaultCastEventEmitter instances bound to an Android Handler. Each get() fetches a
 * Handler from the stored provider and hands it to the static create(Handler), which builds a new
 * emitter, while the other create overload only wraps a provider in a new factory.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

public final class SchedulerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Handler> handlerProvider;

    public SchedulerFactory(javax.inject.Provider<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    @Override // javax.inject.Provider
    public DefaultCastEventEmitter get() {
        return create(this.handlerProvider.get());
    }

    public static SchedulerFactory create(javax.inject.Provider<Handler> handlerProvider) {
        return new SchedulerFactory(handlerProvider);
    }

    public static DefaultCastEventEmitter create(Handler handler) {
        return new DefaultCastEventEmitter(handler);
    }
}
