package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.ViewGroupHolder;

/**
 * Exposes the ViewGroupHolder built by AdComponentFactory.
 */
public final class ConfigProvider implements javax.inject.Provider {
    private final AdComponentFactory adComponentFactory;

    public ConfigProvider(AdComponentFactory adComponentFactory) {
        this.adComponentFactory = adComponentFactory;
    }

    /**
     * A new createAdComponents() call runs on every get(). Results are not cached here.
     */
    public static ViewGroupHolder provideConfig(AdComponentFactory adComponentFactory) {
        ViewGroupHolder viewGroupHolder = adComponentFactory.createAdComponents();
        dagger.internal.Preconditions.checkNotNullFromProvides(viewGroupHolder);
        return viewGroupHolder;
    }

    @Override
    public ViewGroupHolder get() {
        return provideConfig(this.adComponentFactory);
    }

    public static ConfigProvider create(AdComponentFactory adComponentFactory) {
        ConfigProvider configProvider = new ConfigProvider(adComponentFactory);
        return configProvider;
    }
}
