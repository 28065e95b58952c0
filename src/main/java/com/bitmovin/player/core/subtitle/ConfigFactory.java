package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.factory.TrackLabelProvider;
import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Builds a SubtitleTrackListFactory; the String provider supplies an identifier passed straight
 * through.
 */
public final class ConfigFactory implements to.c_2 {
  private final pq.a_2<PlayerConfig> configProvider;
  private final pq.a_2<String> identifierProvider;
  private final pq.a_2<TrackLabelProvider> loaderProvider;
  private final pq.a_2<SourceProvider> trackerProvider;

  /**
   * Constructor takes the source provider before the label provider, unlike the field order; keep
   * create and newInstance in the same order.
   */
  public ConfigFactory(pq.a_2<PlayerConfig> configProvider, pq.a_2<String> identifierProvider, pq.a_2<SourceProvider> trackerProvider, pq.a_2<TrackLabelProvider> loaderProvider) {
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

  public static ConfigFactory create(pq.a_2<PlayerConfig> configProvider, pq.a_2<String> identifierProvider, pq.a_2<SourceProvider> trackerProvider, pq.a_2<TrackLabelProvider> loaderProvider) {
    return new ConfigFactory(configProvider, identifierProvider, trackerProvider, loaderProvider);
  }

  public static SubtitleTrackListFactory newInstance(PlayerConfig playerConfig, String identifier, SourceProvider sourceProvider, TrackLabelProvider trackLabelProvider) {
    return new SubtitleTrackListFactory(playerConfig, identifier, sourceProvider, trackLabelProvider);
  }
}
