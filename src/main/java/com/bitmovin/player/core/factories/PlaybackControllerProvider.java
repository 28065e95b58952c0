/*
 * Assembles a StorePlaylist from eight dependencies: a player store, a source list, a source
 * provider, an event emitter, a playlist manager, a cast source loader and two PlaybackService
 * instances. Each dependency has its own provider field; get() resolves every provider once, in
 * declaration order, and passes the results positionally to newInstance, which calls the
 * StorePlaylist constructor directly. Every get() therefore yields a new StorePlaylist built from
 * the providers' current results, and newInstance can also be called directly with objects already
 * in hand.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.playback.PlaylistManager;
import com.bitmovin.player.core.playback.SourceList;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a StorePlaylist from eight providers.
 */
public final class PlaybackControllerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerStore> playerStoreProvider;
    private final javax.inject.Provider<SourceList> sourceListProvider;
    private final javax.inject.Provider<SourceProvider> sourceProviderProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<PlaylistManager> playlistManagerProvider;
    private final javax.inject.Provider<CastSourceLoader> castSourceLoaderProvider;
    /**
     * The two PlaybackService provider fields share one type, so the constructor and create() bind
     * them only by position; passing them in swapped order compiles and silently exchanges the
     * services inside StorePlaylist.
     */
    private final javax.inject.Provider<PlaybackService> playbackServiceProvider;
    private final javax.inject.Provider<PlaybackService> otherPlaybackServiceProvider;

    public PlaybackControllerProvider(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<SourceList> sourceListProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<PlaylistManager> playlistManagerProvider, javax.inject.Provider<CastSourceLoader> castSourceLoaderProvider, javax.inject.Provider<PlaybackService> playbackServiceProvider, javax.inject.Provider<PlaybackService> otherPlaybackServiceProvider) {
        this.playerStoreProvider = playerStoreProvider;
        this.sourceListProvider = sourceListProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.playlistManagerProvider = playlistManagerProvider;
        this.castSourceLoaderProvider = castSourceLoaderProvider;
        this.playbackServiceProvider = playbackServiceProvider;
        this.otherPlaybackServiceProvider = otherPlaybackServiceProvider;
    }

    @Override
    public StorePlaylist get() {
        // Arguments are evaluated left to right, so the providers are called in field order; a
        // provider with side effects, such as one that creates an object, runs before those to its
        // right.
        return newInstance(this.playerStoreProvider.get(), this.sourceListProvider.get(), this.sourceProviderProvider.get(), this.playerEventEmitterProvider.get(), this.playlistManagerProvider.get(), this.castSourceLoaderProvider.get(), this.playbackServiceProvider.get(), this.otherPlaybackServiceProvider.get());
    }

    /**
     * Returns a new provider without resolving any dependency.
     */
    public static PlaybackControllerProvider create(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<SourceList> sourceListProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<PlaylistManager> playlistManagerProvider, javax.inject.Provider<CastSourceLoader> castSourceLoaderProvider, javax.inject.Provider<PlaybackService> playbackServiceProvider, javax.inject.Provider<PlaybackService> otherPlaybackServiceProvider) {
        return new PlaybackControllerProvider(playerStoreProvider, sourceListProvider, sourceProviderProvider, playerEventEmitterProvider, playlistManagerProvider, castSourceLoaderProvider, playbackServiceProvider, otherPlaybackServiceProvider);
    }

    /**
     * The two PlaybackService parameters are told apart only by position: playbackService comes
     * from playbackServiceProvider and otherPlaybackService from otherPlaybackServiceProvider.
     */
    public static StorePlaylist newInstance(PlayerStore playerStore, SourceList sourceList, SourceProvider playbackServiceProvider, PlayerEventEmitter playerEventEmitter, PlaylistManager playlistManager, CastSourceLoader castSourceLoader, PlaybackService playbackService, PlaybackService otherPlaybackService) {
        // The parameter named playbackServiceProvider holds the SourceProvider, not a
        // PlaybackService, and is passed third to the StorePlaylist constructor; no argument is
        // null-checked here.
        return new StorePlaylist(playerStore, sourceList, playbackServiceProvider, playerEventEmitter, playlistManager, castSourceLoader, playbackService, otherPlaybackService);
    }
}
