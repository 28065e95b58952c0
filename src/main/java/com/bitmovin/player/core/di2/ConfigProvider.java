/*
 * Supplies a ViewGroupHolder produced by an AdViewGroupHolderFactory that is fixed at
 * construction. get() forwards to provideConfig, which calls the factory and checks the result.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.ViewGroupHolder;

/**
 * Exposes the ViewGroupHolder built by AdViewGroupHolderFactory.
 */
public final class ConfigProvider implements javax.inject.Provider {
    private final AdViewGroupHolderFactory adComponentFactory;

    public ConfigProvider(AdViewGroupHolderFactory adComponentFactory) {
        this.adComponentFactory = adComponentFactory;
    }

    /**
     * A new createAdViewGroupHolder() call runs on every get(). Results are not cached here.
     */
    public static ViewGroupHolder provideConfig(AdViewGroupHolderFactory adComponentFactory) {
        ViewGroupHolder viewGroupHolder = adComponentFactory.createAdViewGroupHolder();
        // A null holder from the factory raises NullPointerException here, so injected holders are
        // never null.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewGroupHolder);
        return viewGroupHolder;
    }

    @Override
    public ViewGroupHolder get() {
        return provideConfig(this.adComponentFactory);
    }

    /**
     * Returns a new provider wrapping the factory; no holder is built until get() runs.
     */
    public static ConfigProvider create(AdViewGroupHolderFactory adComponentFactory) {
        return new ConfigProvider(adComponentFactory);
    }
}
