package com.bitmovin.player.core.audio2;

import com.bitmovin.player.core.errors.SourceEventReporter;
import com.bitmovin.player.core.factory.FormatSupportChecker;
import com.bitmovin.player.core.playback.SourceProvider;

/** @noinspection ALL*/
public final class TrackSelectorFactory implements javax.inject.Provider {
  private final javax.inject.Provider<String> sourceId;

  private final javax.inject.Provider<SourceProvider> sourceProvider;

  private final javax.inject.Provider<FormatSupportChecker> formatSupportChecker;

  private final javax.inject.Provider<SourceEventReporter> eventReporter;

  /**
   * Order of parameters: source ID, source provider, support checker, event reporter, matching
   * newInstance.
   */
  public TrackSelectorFactory(javax.inject.Provider<String> p0, javax.inject.Provider<SourceProvider> p1,
      javax.inject.Provider<FormatSupportChecker> p2, javax.inject.Provider<SourceEventReporter> p3) {
    this.sourceId = p0;
    this.sourceProvider = p1;
    this.formatSupportChecker = p2;
    this.eventReporter = p3;
  }

  /**
   * A new mapper is built per call from freshly resolved providers.
   */
  @Override
  public DefaultAudioQualityMapper get() {
    return newInstance(sourceId.get(), sourceProvider.get(), formatSupportChecker.get(), eventReporter.get());
  }

  public static TrackSelectorFactory create(javax.inject.Provider<String> p0,
      javax.inject.Provider<SourceProvider> p1, javax.inject.Provider<FormatSupportChecker> p2,
      javax.inject.Provider<SourceEventReporter> p3) {
    return new TrackSelectorFactory(p0, p1, p2, p3);
  }

  public static DefaultAudioQualityMapper newInstance(String sourceId,
      SourceProvider sourceProvider, FormatSupportChecker formatSupportChecker,
      SourceEventReporter eventReporter) {
    return new DefaultAudioQualityMapper(sourceId, sourceProvider, formatSupportChecker, eventReporter);
  }
}
