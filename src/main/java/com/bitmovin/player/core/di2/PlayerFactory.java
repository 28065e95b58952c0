/*
 * Assembles an AdScheduler for injection from eight collaborators: player store, event emitter,
 * scope provider, player config, live time source, ad loader, ad player and view-group holder. The
 * constructor and create only store the eight providers. get resolves them all and passes the
 * values to the static providePlayer. providePlayer hands construction to
 * AdComponentsFactory.createAdScheduler and rejects a null result. The AdLoader and AdPlayer it
 * takes are the types that RendererFactory and SessionFactory build.
 */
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

public final class PlayerFactory implements javax.inject.Provider<AdScheduler> {
    /**
     * Each field is named after the type it supplies; the order follows providePlayer's
     * parameters.
     */
    private final javax.inject.Provider<PlayerStore> playerStoreProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    /**
     * This field keeps the plain name scopeProvider because the supplied type is itself called
     * ScopeProvider. Its get returns a ScopeProvider instance, the same type ScopeProviderFactory
     * builds.
     */
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerConfig> configProvider;
    private final javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider;
    private final javax.inject.Provider<AdLoader> adLoaderProvider;
    private final javax.inject.Provider<AdPlayer> adPlayerProvider;
    private final javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider;

    /**
     * The parameter order must match the fields and providePlayer. Swapping two providers with
     * different type arguments fails to type-check, so such a mistake is caught at build time.
     */
    public PlayerFactory(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider, javax.inject.Provider<AdLoader> adLoaderProvider, javax.inject.Provider<AdPlayer> adPlayerProvider, javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.scopeProvider = scopeProvider;
        this.configProvider = configProvider;
        this.liveTimeSourceProvider = liveTimeSourceProvider;
        this.adLoaderProvider = adLoaderProvider;
        this.adPlayerProvider = adPlayerProvider;
        this.viewGroupHolderProvider = viewGroupHolderProvider;
    }

    @Override // javax.inject.Provider
    public AdScheduler get() {
        // All eight providers are queried on each call, in parameter order, and createAdScheduler
        // is invoked again each time. Nothing is memoized here.
        return providePlayer(this.playerStoreProvider.get(), this.playerEventEmitterProvider.get(), this.scopeProvider.get(), this.configProvider.get(), this.liveTimeSourceProvider.get(), this.adLoaderProvider.get(), this.adPlayerProvider.get(), this.viewGroupHolderProvider.get());
    }

    /**
     * create does the same as the constructor, giving callers a static way to build the factory
     * like the other factories.
     */
    public static PlayerFactory create(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider, javax.inject.Provider<AdLoader> adLoaderProvider, javax.inject.Provider<AdPlayer> adPlayerProvider, javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider) {
        return new PlayerFactory(playerStoreProvider, playerEventEmitterProvider, scopeProvider, configProvider, liveTimeSourceProvider, adLoaderProvider, adPlayerProvider, viewGroupHolderProvider);
    }

    public static AdScheduler providePlayer(PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, ScopeProvider scopeProvider, PlayerConfig playerConfig, LiveTimeSource liveTimeSource, AdLoader adLoader, AdPlayer adPlayer, ViewGroupHolder viewGroupHolder) {
        // AdComponentsFactory does the construction, and checkNotNullFromProvides checks the result before it is
        // returned.
        AdScheduler adScheduler = AdComponentsFactory.AdComponentsFactoryCompanion.createAdScheduler(playerStore, playerEventEmitter, scopeProvider, playerConfig, liveTimeSource, adLoader, adPlayer, viewGroupHolder);
        // A null scheduler makes this throw NullPointerException, so providePlayer never hands
        // null to its caller.
        dagger.internal.Preconditions.checkNotNullFromProvides(adScheduler);
        return adScheduler;
    }
}
