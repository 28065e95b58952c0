/*
 * Builds a PlayerSdkConfig from an Android Context and a PlayerConfig, each drawn from a
 * javax.inject.Provider. Each get call pulls both and constructs a new config through newInstance.
 */
package com.bitmovin.player.core.playback;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;

public final class ContextFactory implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerConfig> configProvider;
    private final javax.inject.Provider<Context> contextProvider;

    /**
     * The Context provider comes first here and in newInstance, though the fields declare the
     * config provider first.
     */
    public ContextFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public PlayerSdkConfig get() {
        return newInstance(this.contextProvider.get(), this.configProvider.get());
    }

    public static ContextFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerConfig> configProvider) {
        return new ContextFactory(contextProvider, configProvider);
    }

    public static PlayerSdkConfig newInstance(Context context, PlayerConfig playerConfig) {
        return new PlayerSdkConfig(context, playerConfig);
    }
}
