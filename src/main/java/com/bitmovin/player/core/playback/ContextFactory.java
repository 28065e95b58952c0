package com.bitmovin.player.core.playback;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;

/**
 * Combines an Android Context with the PlayerConfig into a new PlayerSdkConfig on every get().
 */
public final class ContextFactory implements to.c_2 {
    private final pq.a_2<PlayerConfig> configProvider;
    private final pq.a_2<Context> contextProvider;

    /**
     * Context comes first, matching newInstance and the PlayerSdkConfig constructor. The fields
     * are declared in the reverse order.
     */
    public ContextFactory(pq.a_2<Context> provider, pq.a_2<PlayerConfig> provider2) {
        this.contextProvider = provider;
        this.configProvider = provider2;
    }

    @Override
    public PlayerSdkConfig get() {
        return newInstance(this.contextProvider.get(), this.configProvider.get());
    }

    public static ContextFactory create(pq.a_2<Context> provider, pq.a_2<PlayerConfig> provider2) {
        return new ContextFactory(provider, provider2);
    }

    public static PlayerSdkConfig newInstance(Context context, PlayerConfig playerConfig) {
        return new PlayerSdkConfig(context, playerConfig);
    }
}
