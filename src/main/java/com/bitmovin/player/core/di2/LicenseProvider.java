/*
 * Builds a PlayerStateReducer from the player configuration using SourceConfigFactory's
 * createSourceConfig. get() asks the PlayerConfig provider for a config on each call before
 * building, so every call reaches the factory again.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.state.PlayerStateReducer;

public final class LicenseProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerConfig> playerConfig;

    public LicenseProvider(javax.inject.Provider<PlayerConfig> playerConfig) {
        this.playerConfig = playerConfig;
    }

    @Override
    public PlayerStateReducer get() {
        return provideLicense(this.playerConfig.get());
    }

    public static LicenseProvider create(javax.inject.Provider<PlayerConfig> playerConfig) {
        return new LicenseProvider(playerConfig);
    }

    public static PlayerStateReducer provideLicense(PlayerConfig config) {
        PlayerStateReducer playerStateReducer = SourceConfigFactory.SourceConfigFactoryCompanion.createSourceConfig(config);
        // Throws NullPointerException if createSourceConfig returns null; a returned reducer is
        // therefore never null.
        dagger.internal.Preconditions.checkNotNullFromProvides(playerStateReducer);
        return playerStateReducer;
    }
}
