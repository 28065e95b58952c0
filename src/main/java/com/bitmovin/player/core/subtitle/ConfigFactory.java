/*
 * Builds SubtitleTrackListFactory objects for javax.inject wiring. get() resolves the player
 * config, a String identifier, the source provider and the track label provider, and passes them
 * to newInstance, which only calls the constructor. Nothing is cached, so each call builds a new
 * factory.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.factory.TrackLabelProvider;
import com.bitmovin.player.core.playback.SourceProvider;

public final class ConfigFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerConfig> configProvider;
  /**
   * Typed only as String, so which string arrives depends entirely on how the caller binds this
   * provider.
   */
  private final javax.inject.Provider<String> identifierProvider;
  private final javax.inject.Provider<TrackLabelProvider> trackLabelProviderProvider;
  private final javax.inject.Provider<SourceProvider> sourceProviderProvider;

  /**
   * The parameters come in a different order from the field declarations, with the source provider
   * before the track label provider, and newInstance and the constructor it calls follow that same
   * order.
   */
  public ConfigFactory(javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<String> identifierProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<TrackLabelProvider> trackLabelProviderProvider) {
    this.configProvider = configProvider;
    this.identifierProvider = identifierProvider;
    this.sourceProviderProvider = sourceProviderProvider;
    this.trackLabelProviderProvider = trackLabelProviderProvider;
  }

  @Override
  public SubtitleTrackListFactory get() {
    return newInstance(this.configProvider.get(), this.identifierProvider.get(), this.sourceProviderProvider.get(), this.trackLabelProviderProvider.get());
  }

  public static ConfigFactory create(javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<String> identifierProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<TrackLabelProvider> trackLabelProviderProvider) {
    return new ConfigFactory(configProvider, identifierProvider, sourceProviderProvider, trackLabelProviderProvider);
  }

  public static SubtitleTrackListFactory newInstance(PlayerConfig playerConfig, String identifier, SourceProvider sourceProvider, TrackLabelProvider trackLabelProvider) {
    return new SubtitleTrackListFactory(playerConfig, identifier, sourceProvider, trackLabelProvider);
  }
}
