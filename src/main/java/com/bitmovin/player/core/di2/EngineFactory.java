package com.bitmovin.player.core.di2;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.advertising.AdEventHandler;
import com.bitmovin.player.core.player.PlayerWrapper;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds the PlayerWrapper used by the ad factories from a context, the config, the store and an
 * advertising AdEventHandler.
 */
public final class EngineFactory implements to.c_2<PlayerWrapper> {
    private final pq.a_2<Context> contextProvider;
    private final pq.a_2<PlayerConfig> configProvider;
    /**
     * scopeProvider holds the PlayerStore and helperProvider the AdEventHandler; the names do not
     * describe the types.
     */
    private final pq.a_2<PlayerStore> scopeProvider;
    private final pq.a_2<AdEventHandler> helperProvider;

    public EngineFactory(pq.a_2<Context> contextProvider, pq.a_2<PlayerConfig> configProvider, pq.a_2<PlayerStore> scopeProvider, pq.a_2<AdEventHandler> helperProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.scopeProvider = scopeProvider;
        this.helperProvider = helperProvider;
    }

    @Override // pq.a_2
    public PlayerWrapper get() {
        // All four providers are resolved on each call in provideEngine's parameter order.
        return provideEngine(this.contextProvider.get(), this.configProvider.get(), this.scopeProvider.get(), this.helperProvider.get());
    }

    public static EngineFactory create(pq.a_2<Context> contextProvider, pq.a_2<PlayerConfig> configProvider, pq.a_2<PlayerStore> scopeProvider, pq.a_2<AdEventHandler> helperProvider) {
        return new EngineFactory(contextProvider, configProvider, scopeProvider, helperProvider);
    }

    public static PlayerWrapper provideEngine(Context context, PlayerConfig playerConfig, PlayerStore playerStore, AdEventHandler adEventHandler) {
        // AdComponentsFactory builds the wrapper, and ai.h_2.e checks it before it is returned.
        PlayerWrapper playerWrapper = AdComponentsFactory.INSTANCE.provideEngine(context, playerConfig, playerStore, adEventHandler);
        ai.h_2.e(playerWrapper);
        return playerWrapper;
    }
}
