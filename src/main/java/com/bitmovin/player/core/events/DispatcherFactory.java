package com.bitmovin.player.core.events;

import android.os.Handler;

/**
 * Produces a new DefaultPlayerEventEmitter on every get() call, bound to whatever Handler the
 * provider returns at that moment.
 */
public final class DispatcherFactory implements inject.InstanceFactory {
    private final provide.InstanceProvider<Handler> handlerProvider;

    public DispatcherFactory(provide.InstanceProvider<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    @Override // provide.InstanceProvider
    public DefaultPlayerEventEmitter get() {
        // The Handler is resolved lazily here, not at construction, so each emitter sees the
        // provider's current Handler.
        return create(this.handlerProvider.get());
    }

    public static DispatcherFactory create(provide.InstanceProvider<Handler> handlerProvider) {
        return new DispatcherFactory(handlerProvider);
    }

    public static DefaultPlayerEventEmitter create(Handler handler) {
        return new DefaultPlayerEventEmitter(handler);
    }
}
