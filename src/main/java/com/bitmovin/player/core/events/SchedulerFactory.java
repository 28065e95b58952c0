package com.bitmovin.player.core.events;

import android.os.Handler;

/**
 * Produces a new DefaultCastEventEmitter on every get(), bound to the Handler current at that
 * call.
 */
public final class SchedulerFactory implements inject.InstanceFactory {
    private final provide.InstanceProvider<Handler> handlerProvider;

    public SchedulerFactory(provide.InstanceProvider<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    @Override // provide.InstanceProvider
    public DefaultCastEventEmitter get() {
        // Handler lookup is deferred to each get(), so no emitter exists until one is requested.
        return create(this.handlerProvider.get());
    }

    public static SchedulerFactory create(provide.InstanceProvider<Handler> handlerProvider) {
        return new SchedulerFactory(handlerProvider);
    }

    public static DefaultCastEventEmitter create(Handler handler) {
        return new DefaultCastEventEmitter(handler);
    }
}
