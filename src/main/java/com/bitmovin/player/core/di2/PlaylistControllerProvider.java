/*
 * Builds a PlayerStateStore2 from a PlayerConfig and a PlaylistConfig through PlaylistFactory's
 * createPlaylistStore. get() resolves the player config first and the playlist config second, then
 * hands both to providePlayerStateStore, which builds the store and rejects null. Both config
 * providers are consulted on every get() call.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.state.PlayerStateStore2;

public final class PlaylistControllerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerConfig> playerConfig;
    private final javax.inject.Provider<PlaylistConfig> playlistConfig;

    public PlaylistControllerProvider(javax.inject.Provider<PlayerConfig> playerConfig, javax.inject.Provider<PlaylistConfig> playlistConfig) {
        this.playerConfig = playerConfig;
        this.playlistConfig = playlistConfig;
    }

    @Override
    public PlayerStateStore2 get() {
        // Java evaluates arguments left to right, so playerConfig.get() runs before
        // playlistConfig.get().
        return providePlayerStateStore(this.playerConfig.get(), this.playlistConfig.get());
    }

    public static PlaylistControllerProvider create(javax.inject.Provider<PlayerConfig> playerConfig, javax.inject.Provider<PlaylistConfig> playlistConfig) {
        return new PlaylistControllerProvider(playerConfig, playlistConfig);
    }

    /**
     * Creation is delegated to PlaylistFactory's createPlaylistStore.
     */
    public static PlayerStateStore2 providePlayerStateStore(PlayerConfig config, PlaylistConfig playlist) {
        PlayerStateStore2 playerStateStore = PlaylistFactory.PlaylistFactoryCompanion.createPlaylistStore(config, playlist);
        // Throws NullPointerException if the factory returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(playerStateStore);
        return playerStateStore;
    }
}
