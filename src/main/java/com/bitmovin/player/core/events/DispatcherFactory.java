/*
 * Supplies DefaultPlayerEventEmitter instances bound to an Android Handler. Each get() pulls a
 * Handler from the stored provider and passes it to the static create(Handler), which constructs a
 * new emitter, while the provider-taking create only wraps a provider in a new factory.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

public final class DispatcherFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Handler> handlerProvider;

    public DispatcherFactory(javax.inject.Provider<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    @Override // javax.inject.Provider
    public DefaultPlayerEventEmitter get() {
        return create(this.handlerProvider.get());
    }

    public static DispatcherFactory create(javax.inject.Provider<Handler> handlerProvider) {
        return new DispatcherFactory(handlerProvider);
    }

    public static DefaultPlayerEventEmitter create(Handler handler) {
        return new DefaultPlayerEventEmitter(handler);
    }
}
