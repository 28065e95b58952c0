package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a RemoteSelectedAudioTrackProcessor per get() from the scope, player store and cast
 * messaging service.
 */
public final class ManifestProvider implements javax.inject.Provider {
    private final javax.inject.Provider<CastMessagingService> loaderProvider;
    private final javax.inject.Provider<PlayerStore> networkProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;

    /**
     * networkProvider holds the PlayerStore and loaderProvider holds the cast service; order is
     * scope, store, cast.
     */
    public ManifestProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> networkProvider, javax.inject.Provider<CastMessagingService> loaderProvider) {
        this.scopeProvider = scopeProvider;
        this.networkProvider = networkProvider;
        this.loaderProvider = loaderProvider;
    }

    public static ManifestProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> networkProvider, javax.inject.Provider<CastMessagingService> loaderProvider) {
        return new ManifestProvider(scopeProvider, networkProvider, loaderProvider);
    }

    public static RemoteSelectedAudioTrackProcessor newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, CastMessagingService castMessagingService) {
        return new RemoteSelectedAudioTrackProcessor(scopeProvider, playerStore, castMessagingService);
    }

    @Override
    public RemoteSelectedAudioTrackProcessor get() {
        // Each dependency is fetched at call time, so scoping is decided by the providers.
        return newInstance(this.scopeProvider.get(), this.networkProvider.get(), this.loaderProvider.get());
    }
}
