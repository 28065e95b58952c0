package com.bitmovin.player.core.errors;

import android.content.Context;

import com.bitmovin.player.core.events.PlayerEventEmitter;

public final class ContextConfigFactory implements to.c_2 {
    private final pq.a_2<PlayerEventEmitter> configProvider;
    private final pq.a_2<Context> contextProvider;

    public ContextConfigFactory(pq.a_2<Context> contextProvider, pq.a_2<PlayerEventEmitter> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ErrorEmitter get() {
        return newInstance(this.contextProvider.get(), this.configProvider.get());
    }

    public static ContextConfigFactory create(pq.a_2<Context> contextProvider, pq.a_2<PlayerEventEmitter> configProvider) {
        return new ContextConfigFactory(contextProvider, configProvider);
    }

    public static ErrorEmitter newInstance(Context context, PlayerEventEmitter playerEventEmitter) {
        return new ErrorEmitter(context, playerEventEmitter);
    }
}
