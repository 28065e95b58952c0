/*
 * Supplies a SourceRegistryImpl from an event emitter, a player store, a PlaylistConfig and a
 * PlayerConfig. get resolves the four providers and passes the values through newInstance to the
 * constructor, producing a new registry on every call.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStore;

public final class PlaylistControllerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider;

  private final javax.inject.Provider<PlayerStore> playerStoreProvider;

  /**
   * Yields the playlist configuration, not a playlist object. It reaches the registry as the third
   * argument, next to the overall PlayerConfig.
   */
  private final javax.inject.Provider<PlaylistConfig> playlistProvider;

  private final javax.inject.Provider<PlayerConfig> playerConfigProvider;

  public PlaylistControllerFactory(javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider,
      javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<PlaylistConfig> playlistProvider,
      javax.inject.Provider<PlayerConfig> playerConfigProvider) {
    this.eventEmitterProvider = eventEmitterProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.playlistProvider = playlistProvider;
    this.playerConfigProvider = playerConfigProvider;
  }

  @Override
  public SourceRegistryImpl get() {
    // Two registries from separate get calls share a store or emitter only if those providers
    // return the same instance each time.
    return newInstance(eventEmitterProvider.get(), playerStoreProvider.get(), playlistProvider.get(), playerConfigProvider.get());
  }

  public static PlaylistControllerFactory create(javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider,
      javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<PlaylistConfig> playlistProvider,
      javax.inject.Provider<PlayerConfig> playerConfigProvider) {
    return new PlaylistControllerFactory(eventEmitterProvider, playerStoreProvider, playlistProvider, playerConfigProvider);
  }

  public static SourceRegistryImpl newInstance(PlayerEventEmitter eventEmitter, PlayerStore playerStore,
      PlaylistConfig playlist, PlayerConfig playerConfig) {
    return new SourceRegistryImpl(eventEmitter, playerStore, playlist, playerConfig);
  }
}
