package com.bitmovin.player.core.trackselection;

import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStateHolder;

/**
 * Builds TrackSelectionOverrides from the player state holder and source provider; each get()
 * returns a new instance.
 */
public final class TrackSelectorProvider implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStateHolder> trackSelectorSource;

  private final javax.inject.Provider<SourceProvider> trackSelectorParamsProvider;

  public TrackSelectorProvider(javax.inject.Provider<PlayerStateHolder> trackSelectorSource, javax.inject.Provider<SourceProvider> trackSelectorParamsProvider) {
    this.trackSelectorSource = trackSelectorSource;
    this.trackSelectorParamsProvider = trackSelectorParamsProvider;
  }

  @Override
  public TrackSelectionOverrides get() {
    return newInstance(trackSelectorSource.get(), trackSelectorParamsProvider.get());
  }

  public static TrackSelectorProvider create(javax.inject.Provider<PlayerStateHolder> trackSelectorSource, javax.inject.Provider<SourceProvider> trackSelectorParamsProvider) {
    return new TrackSelectorProvider(trackSelectorSource, trackSelectorParamsProvider);
  }

  public static TrackSelectionOverrides newInstance(PlayerStateHolder stateHolder, SourceProvider sourceProvider) {
    return new TrackSelectionOverrides(stateHolder, sourceProvider);
  }
}
