/*
 * Provider that builds a new SourceEmitter from a Context and a SourceEventEmitterInterface on
 * every get(), resolving both through their providers each time.
 */
package com.bitmovin.player.core.errors;

import android.content.Context;

import com.bitmovin.player.core.events.SourceEventEmitterInterface;

public final class ContextSettingsFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider;
    private final javax.inject.Provider<Context> contextProvider;

    /**
     * The providers are only stored; nothing is resolved until get() is called.
     */
    public ContextSettingsFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider) {
        this.contextProvider = contextProvider;
        this.sourceEventEmitterInterfaceProvider = sourceEventEmitterInterfaceProvider;
    }

    @Override
    public SourceEmitter get() {
        return newInstance(this.contextProvider.get(), this.sourceEventEmitterInterfaceProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ContextSettingsFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider) {
        return new ContextSettingsFactory(contextProvider, sourceEventEmitterInterfaceProvider);
    }

    /**
     * Builds the emitter from values that are already resolved, without using any provider.
     */
    public static SourceEmitter newInstance(Context context, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new SourceEmitter(context, sourceEventEmitterInterface);
    }
}
