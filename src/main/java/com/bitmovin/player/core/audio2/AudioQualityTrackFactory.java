/*
 * Supplies AudioQualityTrack instances for dependency injection. The seven providers are stored by
 * the constructor or by create. Each get() resolves all of them and passes the results to
 * newInstance, which calls the AudioQualityTrack constructor directly. That constructor calls
 * attach() itself, so every get() yields a fresh selector that has already run attach().
 */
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

  /**
   * Supplies the ExoTrackSelection.Factory that AudioQualityTrack forwards to BaseQualitySelector.
   */
  private final javax.inject.Provider<ExoTrackSelection.Factory> trackSelectionFactory;

  /**
   * The Handler is passed through to AudioQualityTrack and on to its base class; the factory does
   * not use it itself.
   */
  private final javax.inject.Provider<Handler> handler;

  public AudioQualityTrackFactory(javax.inject.Provider<PlayerEventEmitter> playerEventEmitter,
      javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<ConfigService> configService, javax.inject.Provider<PlayerEngine> playerEngine,
      javax.inject.Provider<CodecAwareTrackSelector> trackSelector, javax.inject.Provider<ExoTrackSelection.Factory> trackSelectionFactory, javax.inject.Provider<Handler> handler) {
    this.playerEventEmitter = playerEventEmitter;
    this.sourceProvider = sourceProvider;
    this.configService = configService;
    this.playerEngine = playerEngine;
    this.trackSelector = trackSelector;
    this.trackSelectionFactory = trackSelectionFactory;
    this.handler = handler;
  }

  @Override
  public AudioQualityTrack get() {
    // Resolution order follows the constructor parameters: emitter, source provider, config,
    // engine, track selector, selection factory, then handler.
    return newInstance(playerEventEmitter.get(), sourceProvider.get(), configService.get(), playerEngine.get(), trackSelector.get(), trackSelectionFactory.get(), handler.get());
  }

  public static AudioQualityTrackFactory create(javax.inject.Provider<PlayerEventEmitter> playerEventEmitter,
      javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<ConfigService> configService,
      javax.inject.Provider<PlayerEngine> playerEngine, javax.inject.Provider<CodecAwareTrackSelector> trackSelector,
      javax.inject.Provider<ExoTrackSelection.Factory> trackSelectionFactory, javax.inject.Provider<Handler> handler) {
    return new AudioQualityTrackFactory(playerEventEmitter, sourceProvider, configService, playerEngine, trackSelector, trackSelectionFactory, handler);
  }

  /**
   * Direct path for callers holding resolved dependencies; the ConfigService arrives as config and
   * is forwarded unchanged.
   */
  public static AudioQualityTrack newInstance(PlayerEventEmitter eventEmitter,
      SourceProvider sourceProvider, ConfigService config, PlayerEngine playerEngine,
      CodecAwareTrackSelector trackSelector, ExoTrackSelection.Factory trackSelectionFactory, Handler handler) {
    return new AudioQualityTrack(eventEmitter, sourceProvider, config, playerEngine, trackSelector, trackSelectionFactory, handler);
  }
}
