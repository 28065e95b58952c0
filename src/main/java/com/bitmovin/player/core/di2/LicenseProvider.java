package com.bitmovin.player.core.di2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.state.PlayerStateReducer;

/**
 * Derives a PlayerStateReducer from the PlayerConfig.
 */
public final class LicenseProvider implements to.c_2 {
    private final pq.a_2<PlayerConfig> playerConfig;

    public LicenseProvider(pq.a_2<PlayerConfig> playerConfig) {
        this.playerConfig = playerConfig;
    }

    @Override
    public PlayerStateReducer get() {
        // The PlayerConfig is resolved on each call, and a new reducer is created on each call.
        return provideLicense(this.playerConfig.get());
    }

    public static LicenseProvider create(pq.a_2<PlayerConfig> playerConfig) {
        LicenseProvider licenseProvider = new LicenseProvider(playerConfig);
        return licenseProvider;
    }

    /**
     * Creation is delegated to SourceConfigFactory.instance.
     */
    public static PlayerStateReducer provideLicense(PlayerConfig config) {
        PlayerStateReducer playerStateReducer = SourceConfigFactory.instance.createPlayerStateReducer(config);
        ai.h_2.e(playerStateReducer);
        return playerStateReducer;
    }
}
