/*
 * Injection provider that creates a new BufferAwareTrackSelectionFactory from the PlayerConfig on
 * each get(). create() wraps the config provider, and newFactory() builds from a resolved config.
 */
package com.bitmovin.player.core.trackselection;

import com.bitmovin.player.api.PlayerConfig;

public final class BufferAwareTrackSelectionFactoryProvider implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerConfig> configProvider;

  public BufferAwareTrackSelectionFactoryProvider(javax.inject.Provider<PlayerConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public BufferAwareTrackSelection.BufferAwareTrackSelectionFactory get() {
    // The config is fetched again on every call, so each factory reads whatever PlayerConfig the
    // provider returns at that moment.
    return newFactory(configProvider.get());
  }

  public static BufferAwareTrackSelectionFactoryProvider create(javax.inject.Provider<PlayerConfig> configProvider) {
    return new BufferAwareTrackSelectionFactoryProvider(configProvider);
  }

  public static BufferAwareTrackSelection.BufferAwareTrackSelectionFactory newFactory(PlayerConfig config) {
    return new BufferAwareTrackSelection.BufferAwareTrackSelectionFactory(config);
  }
}
