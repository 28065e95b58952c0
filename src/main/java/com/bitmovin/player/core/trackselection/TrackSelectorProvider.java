/*
 * Injection provider whose get() builds a new TrackSelectionOverrides from a PlayerStateHolder and
 * a SourceProvider taken from their providers. create() wraps the two providers, and newInstance()
 * builds from already resolved values.
 */
package com.bitmovin.player.core.trackselection;

import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStateHolder;

public final class TrackSelectorProvider implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStateHolder> stateHolderProvider;

  private final javax.inject.Provider<SourceProvider> sourceProviderProvider;

  public TrackSelectorProvider(javax.inject.Provider<PlayerStateHolder> stateHolderProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.sourceProviderProvider = sourceProviderProvider;
  }

  @Override
  public TrackSelectionOverrides get() {
    // The state holder and source provider are fetched at every call, so each instance gets
    // whatever those providers return then.
    return newInstance(stateHolderProvider.get(), sourceProviderProvider.get());
  }

  public static TrackSelectorProvider create(javax.inject.Provider<PlayerStateHolder> stateHolderProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider) {
    return new TrackSelectorProvider(stateHolderProvider, sourceProviderProvider);
  }

  public static TrackSelectionOverrides newInstance(PlayerStateHolder stateHolder, SourceProvider sourceProvider) {
    return new TrackSelectionOverrides(stateHolder, sourceProvider);
  }
}
