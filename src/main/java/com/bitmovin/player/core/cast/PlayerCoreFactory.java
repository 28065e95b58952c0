/*
 * Assembles a CastPlaybackCoordinator from nine dependencies, the widest set among these
 * factories: player store, event emitter, SourceProvider, playlist API, playback service, player
 * controller, CastSourceLoader, CastPlayer and CastEventBus. The constructor only stores the nine
 * providers. get() resolves them all, left to right, and hands the values to provide, which passes
 * them unchanged and in the same order to the coordinator constructor. Because the
 * CastSourceLoader comes from a provider, building a coordinator can in turn run PlayerFactory's
 * get(), and through it SourceLoaderFactory's, when those factories back these bindings.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.factories.InternalPlaylistApi;
import com.bitmovin.player.core.playback.CastPlayer;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.playback.PlayerController;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

public final class PlayerCoreFactory implements dagger.internal.Factory<CastPlaybackCoordinator> {
    /**
     * Only the store's provider is kept; the provider is called again on every get().
     */
    private final javax.inject.Provider<PlayerStore> playerStoreProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<InternalPlaylistApi> playlistApiProvider;
    private final javax.inject.Provider<PlaybackService> playbackServiceProvider;
    private final javax.inject.Provider<PlayerController> playerControllerProvider;
    /**
     * Supplies the CastSourceLoader, which is the type PlayerFactory produces in this package.
     */
    private final javax.inject.Provider<CastSourceLoader> castSourceLoaderProvider;
    /**
     * CastPlayer and PlaybackService come from the playback package, unlike most other
     * dependencies here, which come from the cast, events or state packages.
     */
    private final javax.inject.Provider<CastPlayer> castPlayerProvider;
    private final javax.inject.Provider<CastEventBus> castEventBusProvider;

    public PlayerCoreFactory(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<InternalPlaylistApi> playlistApiProvider, javax.inject.Provider<PlaybackService> playbackServiceProvider, javax.inject.Provider<PlayerController> playerControllerProvider, javax.inject.Provider<CastSourceLoader> castSourceLoaderProvider, javax.inject.Provider<CastPlayer> castPlayerProvider, javax.inject.Provider<CastEventBus> castEventBusProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.sourceProvider = sourceProvider;
        this.playlistApiProvider = playlistApiProvider;
        this.playbackServiceProvider = playbackServiceProvider;
        this.playerControllerProvider = playerControllerProvider;
        this.castSourceLoaderProvider = castSourceLoaderProvider;
        this.castPlayerProvider = castPlayerProvider;
        this.castEventBusProvider = castEventBusProvider;
    }

    @Override // javax.inject.Provider
    public CastPlaybackCoordinator get() {
        // All nine get() calls run before the coordinator is constructed, so a failure in any
        // provider leaves no partly built coordinator, and providers to the right of the failing
        // one are never called.
        return provide(this.playerStoreProvider.get(), this.playerEventEmitterProvider.get(), this.sourceProvider.get(), this.playlistApiProvider.get(), this.playbackServiceProvider.get(), this.playerControllerProvider.get(), this.castSourceLoaderProvider.get(), this.castPlayerProvider.get(), this.castEventBusProvider.get());
    }

    public static PlayerCoreFactory create(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<InternalPlaylistApi> playlistApiProvider, javax.inject.Provider<PlaybackService> playbackServiceProvider, javax.inject.Provider<PlayerController> playerControllerProvider, javax.inject.Provider<CastSourceLoader> castSourceLoaderProvider, javax.inject.Provider<CastPlayer> castPlayerProvider, javax.inject.Provider<CastEventBus> castEventBusProvider) {
        return new PlayerCoreFactory(playerStoreProvider, playerEventEmitterProvider, sourceProvider, playlistApiProvider, playbackServiceProvider, playerControllerProvider, castSourceLoaderProvider, castPlayerProvider, castEventBusProvider);
    }

    /**
     * Parameters are named after their types: a PlaybackService, a PlayerController, the
     * CastSourceLoader, the CastPlayer and the CastEventBus follow the playlist API. Match by type
     * when reordering.
     */
    public static CastPlaybackCoordinator provide(PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, SourceProvider sourceProvider, InternalPlaylistApi playlistApi, PlaybackService playbackService, PlayerController playerController, CastSourceLoader castSourceLoader, CastPlayer castPlayer, CastEventBus castEventBus) {
        return new CastPlaybackCoordinator(playerStore, playerEventEmitter, sourceProvider, playlistApi, playbackService, playerController, castSourceLoader, castPlayer, castEventBus);
    }
}
