package com.bitmovin.player.core.di2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.advertising.AdLoader;
import com.bitmovin.player.core.advertising.AdPlayer;
import com.bitmovin.player.core.advertising.AdScheduler;
import com.bitmovin.player.core.advertising.ViewGroupHolder;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;

/**
 * Builds the AdScheduler from eight dependencies, including the AdLoader and AdPlayer made by
 * RendererFactory and SessionFactory.
 */
public final class PlayerFactory implements javax.inject.Provider<AdScheduler> {
    /**
     * Several field names do not match their types, for example eventsProvider holds the
     * PlayerStore and loaderProvider the LiveTimeSource. Follow the generic types, not the names.
     */
    private final javax.inject.Provider<PlayerStore> eventsProvider;
    private final javax.inject.Provider<PlayerEventEmitter> stateProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerConfig> configProvider;
    private final javax.inject.Provider<LiveTimeSource> loaderProvider;
    private final javax.inject.Provider<AdLoader> rendererProvider;
    private final javax.inject.Provider<AdPlayer> sessionProvider;
    private final javax.inject.Provider<ViewGroupHolder> controllerProvider;

    public PlayerFactory(javax.inject.Provider<PlayerStore> eventsProvider, javax.inject.Provider<PlayerEventEmitter> stateProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<LiveTimeSource> loaderProvider, javax.inject.Provider<AdLoader> rendererProvider, javax.inject.Provider<AdPlayer> sessionProvider, javax.inject.Provider<ViewGroupHolder> controllerProvider) {
        this.eventsProvider = eventsProvider;
        this.stateProvider = stateProvider;
        this.scopeProvider = scopeProvider;
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
        this.rendererProvider = rendererProvider;
        this.sessionProvider = sessionProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override // javax.inject.Provider
    public AdScheduler get() {
        // All eight providers are resolved on each call, in the exact parameter order of
        // providePlayer. Reordering any argument of the same type would compile but wire the wrong
        // value.
        return providePlayer(this.eventsProvider.get(), this.stateProvider.get(), this.scopeProvider.get(), this.configProvider.get(), this.loaderProvider.get(), this.rendererProvider.get(), this.sessionProvider.get(), this.controllerProvider.get());
    }

    public static PlayerFactory create(javax.inject.Provider<PlayerStore> eventsProvider, javax.inject.Provider<PlayerEventEmitter> stateProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<LiveTimeSource> loaderProvider, javax.inject.Provider<AdLoader> rendererProvider, javax.inject.Provider<AdPlayer> sessionProvider, javax.inject.Provider<ViewGroupHolder> controllerProvider) {
        return new PlayerFactory(eventsProvider, stateProvider, scopeProvider, configProvider, loaderProvider, rendererProvider, sessionProvider, controllerProvider);
    }

    /**
     * This static form lets callers build the scheduler from instances they already hold, with no
     * providers involved.
     */
    public static AdScheduler providePlayer(PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, ScopeProvider scopeProvider, PlayerConfig playerConfig, LiveTimeSource liveTimeSource, AdLoader adLoader, AdPlayer adPlayer, ViewGroupHolder viewGroupHolder) {
        // AdComponentsFactory does the construction, and checkNotNullFromProvides checks the result before it is
        // returned.
        AdScheduler adScheduler = AdComponentsFactory.AdComponentsFactoryCompanion.createAdScheduler(playerStore, playerEventEmitter, scopeProvider, playerConfig, liveTimeSource, adLoader, adPlayer, viewGroupHolder);
        dagger.internal.Preconditions.checkNotNullFromProvides(adScheduler);
        return adScheduler;
    }
}
