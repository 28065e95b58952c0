/*
 * Builds a VastMacroConfig from the player configuration with VastAdFactory's
 * createMacroValueProvider. get() resolves a PlayerConfig from its provider first and then builds,
 * so each get() call reaches both the config provider and the factory.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.advertising2.VastMacroConfig;

public final class PlayerStateProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerConfig> playerConfig;

    public PlayerStateProvider(javax.inject.Provider<PlayerConfig> playerConfig) {
        this.playerConfig = playerConfig;
    }

    @Override
    public VastMacroConfig get() {
        return providePlayerState(this.playerConfig.get());
    }

    public static PlayerStateProvider create(javax.inject.Provider<PlayerConfig> playerConfig) {
        return new PlayerStateProvider(playerConfig);
    }

    /**
     * Creation is delegated to VastAdFactory on every call.
     */
    public static VastMacroConfig providePlayerState(PlayerConfig config) {
        VastMacroConfig vastMacroConfig = VastAdFactory.VastAdFactoryCompanion.createMacroValueProvider(config);
        // A null from createMacroValueProvider causes NullPointerException here, so callers can
        // rely on a non-null VastMacroConfig.
        dagger.internal.Preconditions.checkNotNullFromProvides(vastMacroConfig);
        return vastMacroConfig;
    }
}
