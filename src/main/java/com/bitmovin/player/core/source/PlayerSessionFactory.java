/*
 * Supplies a MediaSourceStateAggregator for one source, built from a source id string and nine
 * collaborators: a ScopeProvider, a PlayerStore2, the player engine, lifecycle and period-change
 * listeners, a buffer settings source, a track selection listener, a codec-aware track selector
 * and a source event emitter. The constructor and create only store the ten providers. get
 * resolves all of them in declaration order and passes them to newInstance, which calls the
 * aggregator constructor. Each get returns a new aggregator, and the source it belongs to is
 * decided solely by what the string provider yields at that moment.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.buffer.BufferSettingsSource;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.factory.ExoTrackSelectionListener;
import com.bitmovin.player.core.factory.PeriodChangeListener;
import com.bitmovin.player.core.playback.PlaybackLifecycleListener;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

public final class PlayerSessionFactory implements javax.inject.Provider {
  /**
   * Typed only as String, so any String binding in scope satisfies it. Nothing here checks the id,
   * so an empty or null value passes straight to the aggregator.
   */
  private final javax.inject.Provider<String> sourceIdProvider;

  private final javax.inject.Provider<ScopeProvider> scopeProvider;

  private final javax.inject.Provider<PlayerStore2> playerStoreProvider;

  private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

  private final javax.inject.Provider<PlaybackLifecycleListener> lifecycleListenerProvider;

  private final javax.inject.Provider<PeriodChangeListener> periodChangeListenerProvider;

  private final javax.inject.Provider<BufferSettingsSource> bufferSettingsSourceProvider;

  private final javax.inject.Provider<ExoTrackSelectionListener> trackSelectionListenerProvider;

  /**
   * Typed as the concrete CodecAwareTrackSelector, so a binding for a more general track selector
   * type does not match this generic parameter.
   */
  private final javax.inject.Provider<CodecAwareTrackSelector> trackSelectorProvider;

  private final javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider;

  public PlayerSessionFactory(javax.inject.Provider<String> sourceIdProvider,
      javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider,
      javax.inject.Provider<PlayerEngine> playerEngineProvider,
      javax.inject.Provider<PlaybackLifecycleListener> lifecycleListenerProvider,
      javax.inject.Provider<PeriodChangeListener> periodChangeListenerProvider,
      javax.inject.Provider<BufferSettingsSource> bufferSettingsSourceProvider,
      javax.inject.Provider<ExoTrackSelectionListener> trackSelectionListenerProvider,
      javax.inject.Provider<CodecAwareTrackSelector> trackSelectorProvider,
      javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider) {
    this.sourceIdProvider = sourceIdProvider;
    this.scopeProvider = scopeProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.playerEngineProvider = playerEngineProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.periodChangeListenerProvider = periodChangeListenerProvider;
    this.bufferSettingsSourceProvider = bufferSettingsSourceProvider;
    this.trackSelectionListenerProvider = trackSelectionListenerProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.eventEmitterProvider = eventEmitterProvider;
  }

  @Override
  public MediaSourceStateAggregator get() {
    // The ten providers are resolved in the same order as newInstance's parameters. If one throws,
    // the providers before it have already been resolved, and nothing here releases what they
    // returned.
    return newInstance(sourceIdProvider.get(), scopeProvider.get(), playerStoreProvider.get(), playerEngineProvider.get(), lifecycleListenerProvider.get(), periodChangeListenerProvider.get(), bufferSettingsSourceProvider.get(), trackSelectionListenerProvider.get(), trackSelectorProvider.get(), eventEmitterProvider.get());
  }

  public static PlayerSessionFactory create(javax.inject.Provider<String> sourceIdProvider,
      javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider,
      javax.inject.Provider<PlayerEngine> playerEngineProvider,
      javax.inject.Provider<PlaybackLifecycleListener> lifecycleListenerProvider,
      javax.inject.Provider<PeriodChangeListener> periodChangeListenerProvider,
      javax.inject.Provider<BufferSettingsSource> bufferSettingsSourceProvider,
      javax.inject.Provider<ExoTrackSelectionListener> trackSelectionListenerProvider,
      javax.inject.Provider<CodecAwareTrackSelector> trackSelectorProvider,
      javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider) {
    return new PlayerSessionFactory(sourceIdProvider, scopeProvider, playerStoreProvider, playerEngineProvider, lifecycleListenerProvider, periodChangeListenerProvider, bufferSettingsSourceProvider, trackSelectionListenerProvider, trackSelectorProvider, eventEmitterProvider);
  }

  /**
   * The parameter order is fixed, and several neighbouring parameters differ only by position, so
   * a direct caller must match the order exactly: sourceId comes first and the event emitter last.
   */
  public static MediaSourceStateAggregator newInstance(String sourceId, ScopeProvider scopeProvider,
      PlayerStore2 playerStore, PlayerEngine playerEngine,
      PlaybackLifecycleListener lifecycleListener, PeriodChangeListener periodChangeListener,
      BufferSettingsSource bufferSettingsSource,
      ExoTrackSelectionListener trackSelectionListener, CodecAwareTrackSelector trackSelector,
      SourceEventEmitterInterface eventEmitter) {
    return new MediaSourceStateAggregator(sourceId, scopeProvider, playerStore, playerEngine, lifecycleListener, periodChangeListener, bufferSettingsSource, trackSelectionListener, trackSelector, eventEmitter);
  }
}
