package com.bitmovin.player.core.advertising2;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;

/** @noinspection ALL*/
public final class ControllerFactory implements to.c_2 {
  private final pq.a_2<PlayerStore> playerStore;

  private final pq.a_2<PlayerEventEmitter> playerEventEmitter;

  private final pq.a_2<LiveTimeSource> liveTimeSource;

  private final pq.a_2<PlaybackService> playbackService;

  /**
   * Parameter order matters: store, emitter, live time source, playback service, matching
   * newInstance and the AdPlaybackControls constructor.
   */
  public ControllerFactory(pq.a_2<PlayerStore> p0, pq.a_2<PlayerEventEmitter> p1,
      pq.a_2<LiveTimeSource> p2, pq.a_2<PlaybackService> p3) {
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

  public static ControllerFactory create(pq.a_2<PlayerStore> p0,
      pq.a_2<PlayerEventEmitter> p1, pq.a_2<LiveTimeSource> p2,
      pq.a_2<PlaybackService> p3) {
    return new ControllerFactory(p0, p1, p2, p3);
  }

  public static AdPlaybackControls newInstance(PlayerStore playerStore,
      PlayerEventEmitter playerEventEmitter, LiveTimeSource liveTimeSource,
      PlaybackService playbackService) {
    return new AdPlaybackControls(playerStore, playerEventEmitter, liveTimeSource, playbackService);
  }
}
