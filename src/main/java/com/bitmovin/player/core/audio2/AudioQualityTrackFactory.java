package com.bitmovin.player.core.audio2;

import android.os.Handler;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

/** @noinspection ALL*/
public final class AudioQualityTrackFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitter;

  private final javax.inject.Provider<SourceProvider> sourceProvider;

  private final javax.inject.Provider<ConfigService> configService;

  private final javax.inject.Provider<PlayerEngine> playerEngine;

  private final javax.inject.Provider<CodecAwareTrackSelector> trackSelector;

  private final javax.inject.Provider<ExoTrackSelection.Factory> rendererCapabilities;

  private final javax.inject.Provider<Handler> handler;

  /**
   * Parameter order must match newInstance and the AudioQualityTrack constructor, since the values
   * are passed positionally.
   */
  public AudioQualityTrackFactory(javax.inject.Provider<PlayerEventEmitter> p0,
      javax.inject.Provider<SourceProvider> p1, javax.inject.Provider<ConfigService> p2, javax.inject.Provider<PlayerEngine> p3,
      javax.inject.Provider<CodecAwareTrackSelector> p4, javax.inject.Provider<ExoTrackSelection.Factory> p5, javax.inject.Provider<Handler> p6) {
    this.playerEventEmitter = p0;
    this.sourceProvider = p1;
    this.configService = p2;
    this.playerEngine = p3;
    this.trackSelector = p4;
    this.rendererCapabilities = p5;
    this.handler = p6;
  }

  /**
   * Every call builds a new track, and the track attaches itself during construction.
   */
  @Override
  public AudioQualityTrack get() {
    return newInstance(playerEventEmitter.get(), sourceProvider.get(), configService.get(), playerEngine.get(), trackSelector.get(), rendererCapabilities.get(), handler.get());
  }

  public static AudioQualityTrackFactory create(javax.inject.Provider<PlayerEventEmitter> p0,
      javax.inject.Provider<SourceProvider> p1, javax.inject.Provider<ConfigService> p2,
      javax.inject.Provider<PlayerEngine> p3, javax.inject.Provider<CodecAwareTrackSelector> p4,
      javax.inject.Provider<ExoTrackSelection.Factory> p5, javax.inject.Provider<Handler> p6) {
    return new AudioQualityTrackFactory(p0, p1, p2, p3, p4, p5, p6);
  }

  public static AudioQualityTrack newInstance(PlayerEventEmitter eventEmitter,
      SourceProvider sourceProvider, ConfigService config, PlayerEngine playerEngine,
      CodecAwareTrackSelector trackSelector, ExoTrackSelection.Factory rendererCapabilities, Handler handler) {
    return new AudioQualityTrack(eventEmitter, sourceProvider, config, playerEngine, trackSelector, rendererCapabilities, handler);
  }
}
