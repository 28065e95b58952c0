package com.bitmovin.player.core.factories;

import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.playback.PlaylistManager;
import com.bitmovin.player.core.playback.SourceList;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a StorePlaylist from eight providers. Field names do not match the types they hold, so
 * follow the declared types when rewiring: for example, sessionProvider supplies the PlayerStore
 * and cacheProvider supplies the second PlaybackService.
 */
public final class PlaybackControllerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerStore> sessionProvider;
    private final javax.inject.Provider<SourceList> configProvider;
    private final javax.inject.Provider<SourceProvider> trackProvider;
    private final javax.inject.Provider<PlayerEventEmitter> adProvider;
    private final javax.inject.Provider<PlaylistManager> eventProvider;
    private final javax.inject.Provider<CastSourceLoader> networkProvider;
    private final javax.inject.Provider<PlaybackService> sourceProvider;
    private final javax.inject.Provider<PlaybackService> cacheProvider;

    /**
     * Stores the providers without resolving them. Nothing is fetched until get() runs.
     */
    public PlaybackControllerProvider(javax.inject.Provider<PlayerStore> sessionProvider, javax.inject.Provider<SourceList> configProvider, javax.inject.Provider<SourceProvider> trackProvider, javax.inject.Provider<PlayerEventEmitter> adProvider, javax.inject.Provider<PlaylistManager> eventProvider, javax.inject.Provider<CastSourceLoader> networkProvider, javax.inject.Provider<PlaybackService> sourceProvider, javax.inject.Provider<PlaybackService> cacheProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.trackProvider = trackProvider;
        this.adProvider = adProvider;
        this.eventProvider = eventProvider;
        this.networkProvider = networkProvider;
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public StorePlaylist get() {
        // Resolves all eight providers on every call and builds a new StorePlaylist each time. The
        // argument order must match newInstance exactly, because both PlaybackService slots share
        // a type and swapping them would still compile.
        return newInstance(this.sessionProvider.get(), this.configProvider.get(), this.trackProvider.get(), this.adProvider.get(), this.eventProvider.get(), this.networkProvider.get(), this.sourceProvider.get(), this.cacheProvider.get());
    }

    public static PlaybackControllerProvider create(javax.inject.Provider<PlayerStore> sessionProvider, javax.inject.Provider<SourceList> configProvider, javax.inject.Provider<SourceProvider> trackProvider, javax.inject.Provider<PlayerEventEmitter> adProvider, javax.inject.Provider<PlaylistManager> eventProvider, javax.inject.Provider<CastSourceLoader> networkProvider, javax.inject.Provider<PlaybackService> sourceProvider, javax.inject.Provider<PlaybackService> cacheProvider) {
        return new PlaybackControllerProvider(sessionProvider, configProvider, trackProvider, adProvider, eventProvider, networkProvider, sourceProvider, cacheProvider);
    }

    /**
     * The two PlaybackService parameters are told apart only by position: playbackService comes
     * from sourceProvider and otherPlaybackService from cacheProvider.
     */
    public static StorePlaylist newInstance(PlayerStore playerStore, SourceList sourceList, SourceProvider sourceProvider, PlayerEventEmitter playerEventEmitter, PlaylistManager playlistManager, CastSourceLoader castSourceLoader, PlaybackService playbackService, PlaybackService otherPlaybackService) {
        return new StorePlaylist(playerStore, sourceList, sourceProvider, playerEventEmitter, playlistManager, castSourceLoader, playbackService, otherPlaybackService);
    }
}
