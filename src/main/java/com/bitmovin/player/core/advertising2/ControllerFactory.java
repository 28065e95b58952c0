/*
 * Builds AdPlaybackControls objects for dependency injection. get() pulls one value from each of
 * the four held providers and passes them, in order, to newInstance, which calls the
 * AdPlaybackControls constructor directly. create only wraps the providers and resolves nothing,
 * so no dependency is fetched until get() runs, and each get() call produces a new
 * AdPlaybackControls.
 */
package com.bitmovin.player.core.advertising2;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;

/** @noinspection ALL*/
public final class ControllerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStore> playerStore;

  private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitter;

  private final javax.inject.Provider<LiveTimeSource> liveTimeSource;

  private final javax.inject.Provider<PlaybackService> playbackService;

  public ControllerFactory(javax.inject.Provider<PlayerStore> playerStore, javax.inject.Provider<PlayerEventEmitter> playerEventEmitter,
      javax.inject.Provider<LiveTimeSource> liveTimeSource, javax.inject.Provider<PlaybackService> playbackService) {
    this.playerStore = playerStore;
    this.playerEventEmitter = playerEventEmitter;
    this.liveTimeSource = liveTimeSource;
    this.playbackService = playbackService;
  }

  @Override
  public AdPlaybackControls get() {
    // Each provider is asked for its value here, at call time, not when the factory is built, in
    // the same order as the constructor parameters of AdPlaybackControls.
    return newInstance(playerStore.get(), playerEventEmitter.get(), liveTimeSource.get(), playbackService.get());
  }

  public static ControllerFactory create(javax.inject.Provider<PlayerStore> playerStore,
      javax.inject.Provider<PlayerEventEmitter> playerEventEmitter, javax.inject.Provider<LiveTimeSource> liveTimeSource,
      javax.inject.Provider<PlaybackService> playbackService) {
    return new ControllerFactory(playerStore, playerEventEmitter, liveTimeSource, playbackService);
  }

  /**
   * Lets callers that already hold resolved dependencies build the controls without going through
   * providers.
   */
  public static AdPlaybackControls newInstance(PlayerStore playerStore,
      PlayerEventEmitter playerEventEmitter, LiveTimeSource liveTimeSource,
      PlaybackService playbackService) {
    return new AdPlaybackControls(playerStore, playerEventEmitter, liveTimeSource, playbackService);
  }
}
