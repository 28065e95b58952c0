/*
 * Builds an InternalAdConfig from the player configuration by handing it to VastAdFactory's
 * createAdConfig. get() first pulls a PlayerConfig from the injected provider, so the config is
 * resolved again on every call and each call reaches the factory anew.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.advertising.InternalAdConfig;

public final class AnalyticsProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerConfig> playerConfig;

    public AnalyticsProvider(javax.inject.Provider<PlayerConfig> playerConfig) {
        this.playerConfig = playerConfig;
    }

    @Override
    public InternalAdConfig get() {
        return provideAnalytics(this.playerConfig.get());
    }

    public static AnalyticsProvider create(javax.inject.Provider<PlayerConfig> playerConfig) {
        return new AnalyticsProvider(playerConfig);
    }

    /**
     * Creation is delegated to VastAdFactory on every call.
     */
    public static InternalAdConfig provideAnalytics(PlayerConfig config) {
        InternalAdConfig internalAdConfig = VastAdFactory.VastAdFactoryCompanion.createAdConfig(config);
        // checkNotNullFromProvides throws a NullPointerException if the factory returned null, so
        // callers never receive null from this method.
        dagger.internal.Preconditions.checkNotNullFromProvides(internalAdConfig);
        return internalAdConfig;
    }
}
