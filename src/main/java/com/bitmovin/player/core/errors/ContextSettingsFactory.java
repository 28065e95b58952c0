package com.bitmovin.player.core.errors;

import android.content.Context;

import com.bitmovin.player.core.events.SourceEventEmitterInterface;

public final class ContextSettingsFactory implements to.c_2 {
    private final pq.a_2<SourceEventEmitterInterface> settingsProvider;
    private final pq.a_2<Context> contextProvider;

    public ContextSettingsFactory(pq.a_2<Context> contextProvider, pq.a_2<SourceEventEmitterInterface> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public SourceEmitter get() {
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }

    public static ContextSettingsFactory create(pq.a_2<Context> contextProvider, pq.a_2<SourceEventEmitterInterface> settingsProvider) {
        return new ContextSettingsFactory(contextProvider, settingsProvider);
    }

    public static SourceEmitter newInstance(Context context, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new SourceEmitter(context, sourceEventEmitterInterface);
    }
}
