/*
 * Builds a VastAdProvider from a VastMacroProvider using VastAdFactory's createVastAdProvider.
 * get() resolves the macro provider on each call before building, so the macro source is fetched
 * again each time this provider is used.
 */
package com.bitmovin.player.core.di2;

import vast.VastAdProvider;
import tracking.VastMacroProvider;

public final class MetricsProvider implements javax.inject.Provider {
    private final javax.inject.Provider<VastMacroProvider> vastMacroProvider;

    public MetricsProvider(javax.inject.Provider<VastMacroProvider> vastMacroProvider) {
        this.vastMacroProvider = vastMacroProvider;
    }

    @Override
    public VastAdProvider get() {
        return provideVastAdProvider(this.vastMacroProvider.get());
    }

    public static MetricsProvider create(javax.inject.Provider<VastMacroProvider> vastMacroProvider) {
        return new MetricsProvider(vastMacroProvider);
    }

    /**
     * Creation is delegated to VastAdFactory.
     */
    public static VastAdProvider provideVastAdProvider(VastMacroProvider macroProvider) {
        VastAdProvider vastAdProvider = VastAdFactory.VastAdFactoryCompanion.createVastAdProvider(macroProvider);
        // NullPointerException is thrown here if the factory yields null, so no null
        // VastAdProvider leaves this method.
        dagger.internal.Preconditions.checkNotNullFromProvides(vastAdProvider);
        return vastAdProvider;
    }
}
