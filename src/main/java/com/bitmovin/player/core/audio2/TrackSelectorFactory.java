/*
 * Supplies DefaultAudioQualityMapper instances. Its four providers, for a source id, the
 * SourceProvider, a FormatSupportChecker and a SourceEventReporter, are only stored at
 * construction. get() resolves them on each call and passes them to newInstance, which calls the
 * DefaultAudioQualityMapper constructor, so each call yields a new mapper.
 */
package com.bitmovin.player.core.audio2;

import com.bitmovin.player.core.errors.SourceEventReporter;
import com.bitmovin.player.core.factory.FormatSupportChecker;
import com.bitmovin.player.core.playback.SourceProvider;

/** @noinspection ALL*/
public final class TrackSelectorFactory implements javax.inject.Provider {
  /**
   * A plain String provider, so the binding that supplies it decides which source id each mapper
   * receives.
   */
  private final javax.inject.Provider<String> sourceId;

  private final javax.inject.Provider<SourceProvider> sourceProvider;

  private final javax.inject.Provider<FormatSupportChecker> formatSupportChecker;

  private final javax.inject.Provider<SourceEventReporter> eventReporter;

  public TrackSelectorFactory(javax.inject.Provider<String> sourceId, javax.inject.Provider<SourceProvider> sourceProvider,
      javax.inject.Provider<FormatSupportChecker> formatSupportChecker, javax.inject.Provider<SourceEventReporter> eventReporter) {
    this.sourceId = sourceId;
    this.sourceProvider = sourceProvider;
    this.formatSupportChecker = formatSupportChecker;
    this.eventReporter = eventReporter;
  }

  @Override
  public DefaultAudioQualityMapper get() {
    return newInstance(sourceId.get(), sourceProvider.get(), formatSupportChecker.get(), eventReporter.get());
  }

  public static TrackSelectorFactory create(javax.inject.Provider<String> sourceId,
      javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<FormatSupportChecker> formatSupportChecker,
      javax.inject.Provider<SourceEventReporter> eventReporter) {
    return new TrackSelectorFactory(sourceId, sourceProvider, formatSupportChecker, eventReporter);
  }

  /**
   * The arguments go in the order the mapper constructor takes them: source id, source provider,
   * checker, then reporter.
   */
  public static DefaultAudioQualityMapper newInstance(String sourceId,
      SourceProvider sourceProvider, FormatSupportChecker formatSupportChecker,
      SourceEventReporter eventReporter) {
    return new DefaultAudioQualityMapper(sourceId, sourceProvider, formatSupportChecker, eventReporter);
  }
}
