package com.bitmovin.player.core.errors;

import android.content.Context;

import com.bitmovin.player.core.events.SourceEventEmitterInterface;

public final class ContextSettingsFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SourceEventEmitterInterface> settingsProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public ContextSettingsFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SourceEventEmitterInterface> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public SourceEmitter get() {
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }

    public static ContextSettingsFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SourceEventEmitterInterface> settingsProvider) {
        return new ContextSettingsFactory(contextProvider, settingsProvider);
    }

    public static SourceEmitter newInstance(Context context, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new SourceEmitter(context, sourceEventEmitterInterface);
    }
}
