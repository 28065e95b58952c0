package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.factory.TrackLabelProvider;
import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Builds a SubtitleTrackListFactory; the String provider supplies an identifier passed straight
 * through.
 */
public final class ConfigFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerConfig> configProvider;
  private final javax.inject.Provider<String> identifierProvider;
  private final javax.inject.Provider<TrackLabelProvider> loaderProvider;
  private final javax.inject.Provider<SourceProvider> trackerProvider;

  /**
   * Constructor takes the source provider before the label provider, unlike the field order; keep
   * create and newInstance in the same order.
   */
  public ConfigFactory(javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<String> identifierProvider, javax.inject.Provider<SourceProvider> trackerProvider, javax.inject.Provider<TrackLabelProvider> loaderProvider) {
    this.configProvider = configProvider;
    this.identifierProvider = identifierProvider;
    this.trackerProvider = trackerProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public SubtitleTrackListFactory get() {
    // Each provider is queried on every call, so a changed identifier yields a differently keyed
    // factory.
    return newInstance(this.configProvider.get(), this.identifierProvider.get(), this.trackerProvider.get(), this.loaderProvider.get());
  }

  public static ConfigFactory create(javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<String> identifierProvider, javax.inject.Provider<SourceProvider> trackerProvider, javax.inject.Provider<TrackLabelProvider> loaderProvider) {
    return new ConfigFactory(configProvider, identifierProvider, trackerProvider, loaderProvider);
  }

  public static SubtitleTrackListFactory newInstance(PlayerConfig playerConfig, String identifier, SourceProvider sourceProvider, TrackLabelProvider trackLabelProvider) {
    return new SubtitleTrackListFactory(playerConfig, identifier, sourceProvider, trackLabelProvider);
  }
}
