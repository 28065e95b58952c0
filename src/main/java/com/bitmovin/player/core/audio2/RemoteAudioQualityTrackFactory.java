package com.bitmovin.player.core.audio2;

import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.SourceProvider;

/** @noinspection ALL*/
public final class RemoteAudioQualityTrackFactory implements to.c_2 {
  private final pq.a_2<CastMessagingService> castMessagingService;

  private final pq.a_2<PlayerEventEmitter> playerEventEmitter;

  private final pq.a_2<SourceProvider> sourceProvider;

  /**
   * Parameter order must match newInstance and the RemoteAudioQualityTrack constructor.
   */
  public RemoteAudioQualityTrackFactory(pq.a_2<CastMessagingService> p0,
      pq.a_2<PlayerEventEmitter> p1, pq.a_2<SourceProvider> p2) {
    this.castMessagingService = p0;
    this.playerEventEmitter = p1;
    this.sourceProvider = p2;
  }

  /**
   * Each call creates a new track, which subscribes to cast events in its constructor.
   */
  @Override
  public RemoteAudioQualityTrack get() {
    return newInstance(castMessagingService.get(), playerEventEmitter.get(), sourceProvider.get());
  }

  public static RemoteAudioQualityTrackFactory create(pq.a_2<CastMessagingService> p0,
      pq.a_2<PlayerEventEmitter> p1, pq.a_2<SourceProvider> p2) {
    return new RemoteAudioQualityTrackFactory(p0, p1, p2);
  }

  public static RemoteAudioQualityTrack newInstance(CastMessagingService castMessagingService,
      PlayerEventEmitter eventEmitter, SourceProvider sourceProvider) {
    return new RemoteAudioQualityTrack(castMessagingService, eventEmitter, sourceProvider);
  }
}
