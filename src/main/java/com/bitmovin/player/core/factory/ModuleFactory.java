/*
 * Produces a ConfigTrackSelector around a ConfigService. get() fetches the service from its
 * provider on each call and passes it to the static create(ConfigService), which builds a new
 * selector every time.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.playback.ConfigService;

public final class ModuleFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ConfigService> configServiceProvider;

    public ModuleFactory(javax.inject.Provider<ConfigService> configServiceProvider) {
        this.configServiceProvider = configServiceProvider;
    }

    @Override // javax.inject.Provider
    public ConfigTrackSelector get() {
        return create(this.configServiceProvider.get());
    }

    public static ModuleFactory create(javax.inject.Provider<ConfigService> configServiceProvider) {
        return new ModuleFactory(configServiceProvider);
    }

    /**
     * Usable without a provider when a ConfigService is already at hand.
     */
    public static ConfigTrackSelector create(ConfigService configService) {
        return new ConfigTrackSelector(configService);
    }
}
