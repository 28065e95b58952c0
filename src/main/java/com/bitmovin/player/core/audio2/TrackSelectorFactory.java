package com.bitmovin.player.core.audio2;

import com.bitmovin.player.core.errors.SourceEventReporter;
import com.bitmovin.player.core.factory.FormatSupportChecker;
import com.bitmovin.player.core.playback.SourceProvider;

/** @noinspection ALL*/
public final class TrackSelectorFactory implements to.c_2 {
  private final pq.a_2<String> sourceId;

  private final pq.a_2<SourceProvider> sourceProvider;

  private final pq.a_2<FormatSupportChecker> formatSupportChecker;

  private final pq.a_2<SourceEventReporter> eventReporter;

  /**
   * Order of parameters: source ID, source provider, support checker, event reporter, matching
   * newInstance.
   */
  public TrackSelectorFactory(pq.a_2<String> p0, pq.a_2<SourceProvider> p1,
      pq.a_2<FormatSupportChecker> p2, pq.a_2<SourceEventReporter> p3) {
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

  public static TrackSelectorFactory create(pq.a_2<String> p0,
      pq.a_2<SourceProvider> p1, pq.a_2<FormatSupportChecker> p2,
      pq.a_2<SourceEventReporter> p3) {
    return new TrackSelectorFactory(p0, p1, p2, p3);
  }

  public static DefaultAudioQualityMapper newInstance(String sourceId,
      SourceProvider sourceProvider, FormatSupportChecker formatSupportChecker,
      SourceEventReporter eventReporter) {
    return new DefaultAudioQualityMapper(sourceId, sourceProvider, formatSupportChecker, eventReporter);
  }
}
