package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.playback.ConfigService;

/**
 * Builds a new ConfigTrackSelector per get(), wrapping the ConfigService resolved at that call.
 */
public final class ModuleFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ConfigService> moduleProvider;

    public ModuleFactory(javax.inject.Provider<ConfigService> moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override // javax.inject.Provider
    public ConfigTrackSelector get() {
        // The ConfigService is fetched per call rather than held, so each selector sees the
        // provider's current value.
        return create(this.moduleProvider.get());
    }

    public static ModuleFactory create(javax.inject.Provider<ConfigService> moduleProvider) {
        return new ModuleFactory(moduleProvider);
    }

    public static ConfigTrackSelector create(ConfigService configService) {
        return new ConfigTrackSelector(configService);
    }
}
