package com.bitmovin.player.core.trackselection;

import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStateHolder;

/**
 * Builds TrackSelectionOverrides from the player state holder and source provider; each get()
 * returns a new instance.
 */
public final class TrackSelectorProvider implements to.c_2 {
  private final pq.a_2<PlayerStateHolder> trackSelectorSource;

  private final pq.a_2<SourceProvider> trackSelectorParamsProvider;

  public TrackSelectorProvider(pq.a_2<PlayerStateHolder> trackSelectorSource, pq.a_2<SourceProvider> trackSelectorParamsProvider) {
    this.trackSelectorSource = trackSelectorSource;
    this.trackSelectorParamsProvider = trackSelectorParamsProvider;
  }

  @Override
  public TrackSelectionOverrides get() {
    return newInstance(trackSelectorSource.get(), trackSelectorParamsProvider.get());
  }

  public static TrackSelectorProvider create(pq.a_2<PlayerStateHolder> trackSelectorSource, pq.a_2<SourceProvider> trackSelectorParamsProvider) {
    return new TrackSelectorProvider(trackSelectorSource, trackSelectorParamsProvider);
  }

  public static TrackSelectionOverrides newInstance(PlayerStateHolder stateHolder, SourceProvider sourceProvider) {
    return new TrackSelectionOverrides(stateHolder, sourceProvider);
  }
}
