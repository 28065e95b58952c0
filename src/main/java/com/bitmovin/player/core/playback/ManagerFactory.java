/*
 * Produces a new LiveSeekHandler from a PlayerStore, a SourceProvider and a LiveTimeSource, each
 * taken from its Provider when get() runs. createInstance skips the Providers when the three
 * values are already at hand.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;

import javax.inject.Provider;

public final class ManagerFactory implements Provider {

    private final Provider<PlayerStore> playerStoreProvider;

    private final Provider<SourceProvider> sourceProviderProvider;

    private final Provider<LiveTimeSource> liveTimeSourceProvider;

    public ManagerFactory(Provider<PlayerStore> playerStoreProvider, Provider<SourceProvider> sourceProviderProvider, Provider<LiveTimeSource> liveTimeSourceProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.liveTimeSourceProvider = liveTimeSourceProvider;
    }

    public static ManagerFactory create(Provider<PlayerStore> playerStoreProvider, Provider<SourceProvider> sourceProviderProvider, Provider<LiveTimeSource> liveTimeSourceProvider) {
        return new ManagerFactory(playerStoreProvider, sourceProviderProvider, liveTimeSourceProvider);
    }

    public static LiveSeekHandler createInstance(PlayerStore playerStore, SourceProvider sourceProvider, LiveTimeSource liveTimeSource) {
        return new LiveSeekHandler(playerStore, sourceProvider, liveTimeSource);
    }

    @Override
    public LiveSeekHandler get() {
        // The three Providers are queried in argument order on each call, so every call builds a
        // fresh LiveSeekHandler. Whether the inner values are reused depends only on what those
        // Providers return.
        return createInstance(this.playerStoreProvider.get(), this.sourceProviderProvider.get(), this.liveTimeSourceProvider.get());
    }
}
