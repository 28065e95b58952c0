/*
 * Injection provider that builds a new VolumeSynchronizer on each get() from a scope provider, the
 * PlayerStore and the AdvertisingService. All three are fetched at call time, not at construction.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore;

public final class ScopedComponentProvider implements javax.inject.Provider {
    private final javax.inject.Provider<AdvertisingService> advertisingServiceProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore> playerStoreProvider;

    /**
     * The fields list the AdvertisingService provider first, but the constructor, create() and
     * newInstance() all take the scope, then the store, then the service.
     */
    public ScopedComponentProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<AdvertisingService> advertisingServiceProvider) {
        this.scopeProvider = scopeProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.advertisingServiceProvider = advertisingServiceProvider;
    }

    public static ScopedComponentProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<AdvertisingService> advertisingServiceProvider) {
        return new ScopedComponentProvider(scopeProvider, playerStoreProvider, advertisingServiceProvider);
    }

    public static VolumeSynchronizer newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, AdvertisingService advertisingService) {
        return new VolumeSynchronizer(scopeProvider, playerStore, advertisingService);
    }

    @Override
    public VolumeSynchronizer get() {
        // The AdvertisingService is fetched anew on every call, so whether two synchronizers see
        // the same service depends on how that provider is bound.
        return newInstance(this.scopeProvider.get(), this.playerStoreProvider.get(), this.advertisingServiceProvider.get());
    }
}
