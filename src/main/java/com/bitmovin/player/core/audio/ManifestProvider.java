package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a RemoteSelectedAudioTrackProcessor per get() from the scope, player store and cast
 * messaging service.
 */
public final class ManifestProvider implements to.c_2 {
    private final pq.a_2<CastMessagingService> loaderProvider;
    private final pq.a_2<PlayerStore> networkProvider;
    private final pq.a_2<ScopeProvider> scopeProvider;

    /**
     * networkProvider holds the PlayerStore and loaderProvider holds the cast service; order is
     * scope, store, cast.
     */
    public ManifestProvider(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore> networkProvider, pq.a_2<CastMessagingService> loaderProvider) {
        this.scopeProvider = scopeProvider;
        this.networkProvider = networkProvider;
        this.loaderProvider = loaderProvider;
    }

    public static ManifestProvider create(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore> networkProvider, pq.a_2<CastMessagingService> loaderProvider) {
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
