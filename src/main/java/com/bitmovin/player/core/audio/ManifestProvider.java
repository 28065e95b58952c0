/*
 * Injection provider that builds a new RemoteSelectedAudioTrackProcessor on each get() from a
 * scope provider, the PlayerStore and the CastMessagingService. All three are resolved only when
 * get() runs and are then passed through the static newInstance().
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.state.PlayerStore;

public final class ManifestProvider implements javax.inject.Provider {
    /**
     * Declared first, though it is the last argument of the constructor and of newInstance().
     */
    private final javax.inject.Provider<CastMessagingService> castMessagingServiceProvider;
    private final javax.inject.Provider<PlayerStore> playerStoreProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;

    /**
     * The parameter order (scope, store, cast messaging service) must be kept in create() and
     * newInstance().
     */
    public ManifestProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<CastMessagingService> castMessagingServiceProvider) {
        this.scopeProvider = scopeProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.castMessagingServiceProvider = castMessagingServiceProvider;
    }

    public static ManifestProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<CastMessagingService> castMessagingServiceProvider) {
        return new ManifestProvider(scopeProvider, playerStoreProvider, castMessagingServiceProvider);
    }

    /**
     * Builds directly from already-resolved values, without any provider.
     */
    public static RemoteSelectedAudioTrackProcessor newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, CastMessagingService castMessagingService) {
        return new RemoteSelectedAudioTrackProcessor(scopeProvider, playerStore, castMessagingService);
    }

    @Override
    public RemoteSelectedAudioTrackProcessor get() {
        // Whether processors share one CastMessagingService or PlayerStore depends on how those
        // providers are bound; this class creates a fresh processor every time.
        return newInstance(this.scopeProvider.get(), this.playerStoreProvider.get(), this.castMessagingServiceProvider.get());
    }
}
