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

  /**
   * Parameter order matters: store, emitter, live time source, playback service, matching
   * newInstance and the AdPlaybackControls constructor.
   */
  public ControllerFactory(javax.inject.Provider<PlayerStore> p0, javax.inject.Provider<PlayerEventEmitter> p1,
      javax.inject.Provider<LiveTimeSource> p2, javax.inject.Provider<PlaybackService> p3) {
    this.playerStore = p0;
    this.playerEventEmitter = p1;
    this.liveTimeSource = p2;
    this.playbackService = p3;
  }

  /**
   * A new AdPlaybackControls is created on every call from freshly resolved providers.
   */
  @Override
  public AdPlaybackControls get() {
    return newInstance(playerStore.get(), playerEventEmitter.get(), liveTimeSource.get(), playbackService.get());
  }

  public static ControllerFactory create(javax.inject.Provider<PlayerStore> p0,
      javax.inject.Provider<PlayerEventEmitter> p1, javax.inject.Provider<LiveTimeSource> p2,
      javax.inject.Provider<PlaybackService> p3) {
    return new ControllerFactory(p0, p1, p2, p3);
  }

  public static AdPlaybackControls newInstance(PlayerStore playerStore,
      PlayerEventEmitter playerEventEmitter, LiveTimeSource liveTimeSource,
      PlaybackService playbackService) {
    return new AdPlaybackControls(playerStore, playerEventEmitter, liveTimeSource, playbackService);
  }
}
