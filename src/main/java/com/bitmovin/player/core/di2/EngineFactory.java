/*
 * Builds a PlayerWrapper for injection from a Context, the PlayerConfig, the PlayerStore and an
 * advertising AdEventHandler. get resolves the four providers and passes them to the static
 * provideEngine, which hands construction to AdComponentsFactory.createVideoAdPlayer. The
 * constructor and create only store the providers.
 */
package com.bitmovin.player.core.di2;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.advertising.AdEventHandler;
import com.bitmovin.player.core.player.PlayerWrapper;
import com.bitmovin.player.core.state.PlayerStore;

public final class EngineFactory implements javax.inject.Provider<PlayerWrapper> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PlayerConfig> configProvider;
    /**
     * The PlayerStore comes before the advertising AdEventHandler, as in provideEngine's
     * parameters.
     */
    private final javax.inject.Provider<PlayerStore> playerStoreProvider;
    /**
     * This is the advertising package's AdEventHandler, a different type from the ads4
     * AdEventHandler that InfoFactory takes.
     */
    private final javax.inject.Provider<AdEventHandler> adEventHandlerProvider;

    public EngineFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<AdEventHandler> adEventHandlerProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.adEventHandlerProvider = adEventHandlerProvider;
    }

    @Override // javax.inject.Provider
    public PlayerWrapper get() {
        // Java evaluates the four get calls left to right, so the context is resolved first and
        // the ad event handler last. A provider that throws stops the remaining ones from being
        // resolved.
        return provideEngine(this.contextProvider.get(), this.configProvider.get(), this.playerStoreProvider.get(), this.adEventHandlerProvider.get());
    }

    public static EngineFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<AdEventHandler> adEventHandlerProvider) {
        return new EngineFactory(contextProvider, configProvider, playerStoreProvider, adEventHandlerProvider);
    }

    public static PlayerWrapper provideEngine(Context context, PlayerConfig playerConfig, PlayerStore playerStore, AdEventHandler adEventHandler) {
        // AdComponentsFactory builds the wrapper, and checkNotNullFromProvides checks it before it is returned.
        PlayerWrapper playerWrapper = AdComponentsFactory.AdComponentsFactoryCompanion.createVideoAdPlayer(context, playerConfig, playerStore, adEventHandler);
        // checkNotNullFromProvides throws NullPointerException when createVideoAdPlayer yields
        // null, so callers of provideEngine never receive null.
        dagger.internal.Preconditions.checkNotNullFromProvides(playerWrapper);
        return playerWrapper;
    }
}
