/*
 * Builds an ImaMainContentObserver, the type PlayerCoreProvider takes as its last dependency, from
 * the player store, a scope and the player config. get() resolves the three providers and passes
 * the values to the static create overload, so every call gives a fresh observer.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaylistProvider implements Factory {

    private final Provider<PlayerStore> playerStore;

    private final Provider<ScopeProvider> scopeProvider;

    private final Provider<PlayerConfig> playerConfig;

    public PlaylistProvider(Provider<PlayerStore> playerStore, Provider<ScopeProvider> scopeProvider, Provider<PlayerConfig> playerConfig) {
        this.playerStore = playerStore;
        this.scopeProvider = scopeProvider;
        this.playerConfig = playerConfig;
    }

    @Override
    public ImaMainContentObserver get() {
        // The providers are resolved in argument order, store first and config last, and again on
        // each call.
        return create(playerStore.get(), scopeProvider.get(), playerConfig.get());
    }

    public static PlaylistProvider create(Provider<PlayerStore> playerStore, Provider<ScopeProvider> scopeProvider, Provider<PlayerConfig> playerConfig) {
        return new PlaylistProvider(playerStore, scopeProvider, playerConfig);
    }

    public static ImaMainContentObserver create(PlayerStore playerStore, ScopeProvider scopeProvider, PlayerConfig playerConfig) {
        return new ImaMainContentObserver(playerStore, scopeProvider, playerConfig);
    }
}
