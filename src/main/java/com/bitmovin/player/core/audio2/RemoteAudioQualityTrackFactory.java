/*
 * Supplies RemoteAudioQualityTrack instances. The three providers are kept until get(), which
 * resolves them and calls newInstance. newInstance builds a new track whose constructor already
 * subscribes it to cast quality events. Each get() call therefore adds another pair of
 * subscriptions, which remain until that track's dispose() is called.
 */
package com.bitmovin.player.core.audio2;

import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.SourceProvider;

/** @noinspection ALL*/
public final class RemoteAudioQualityTrackFactory implements javax.inject.Provider {
  private final javax.inject.Provider<CastMessagingService> castMessagingService;

  private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitter;

  private final javax.inject.Provider<SourceProvider> sourceProvider;

  public RemoteAudioQualityTrackFactory(javax.inject.Provider<CastMessagingService> castMessagingService,
      javax.inject.Provider<PlayerEventEmitter> playerEventEmitter, javax.inject.Provider<SourceProvider> sourceProvider) {
    this.castMessagingService = castMessagingService;
    this.playerEventEmitter = playerEventEmitter;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RemoteAudioQualityTrack get() {
    return newInstance(castMessagingService.get(), playerEventEmitter.get(), sourceProvider.get());
  }

  public static RemoteAudioQualityTrackFactory create(javax.inject.Provider<CastMessagingService> castMessagingService,
      javax.inject.Provider<PlayerEventEmitter> playerEventEmitter, javax.inject.Provider<SourceProvider> sourceProvider) {
    return new RemoteAudioQualityTrackFactory(castMessagingService, playerEventEmitter, sourceProvider);
  }

  /**
   * The cast messaging service comes first and the emitter second, matching the constructor of
   * RemoteAudioQualityTrack.
   */
  public static RemoteAudioQualityTrack newInstance(CastMessagingService castMessagingService,
      PlayerEventEmitter eventEmitter, SourceProvider sourceProvider) {
    return new RemoteAudioQualityTrack(castMessagingService, eventEmitter, sourceProvider);
  }
}
