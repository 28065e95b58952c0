/*
 * Holds the components of one source as constructor parameters. Those exposed as vals are read by
 * other code through this object; most private ones are kept here only so that dispose can release
 * them. dispose calls each component's dispose in a fixed order, with no guard around any of the
 * calls.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.audio.AvailableAudioProcessor
import com.bitmovin.player.core.audio.PreferredAudioProcessor
import com.bitmovin.player.core.audio.SelectedAudioProcessor
import com.bitmovin.player.core.audio.TrackGroupResolver
import com.bitmovin.player.core.audio2.AutoPreferredAudioQualityProcessor
import com.bitmovin.player.core.buffer.BufferLevelProvider
import com.bitmovin.player.core.cast.CastSink
import com.bitmovin.player.core.datasource.DrmAwareMediaSourceProvider
import com.bitmovin.player.core.daterange.DateRangeMetadataTranslator
import com.bitmovin.player.core.drm2.DrmService
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.factory.ActivePeriodProcessor
import com.bitmovin.player.core.factory.DownloadQualityTracker
import com.bitmovin.player.core.factory.TrackObserver
import com.bitmovin.player.core.factory.TrackSelectionSetter
import com.bitmovin.player.core.media.TimedEventScheduler
import com.bitmovin.player.core.metadata.DashEventStreamMetadataTranslator
import com.bitmovin.player.core.metadata.MetadataHolder
import com.bitmovin.player.core.metadata.MetadataTranslator
import com.bitmovin.player.core.source.CompositeLoaderFactory
import com.bitmovin.player.core.source.SourceDrmSessionManagerProvider
import com.bitmovin.player.core.source.SourceListener
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.subtitle.AvailableSubtitleTrackProcessor
import com.bitmovin.player.core.subtitle.ForcedSubtitleTrackProcessor
import com.bitmovin.player.core.subtitle.Manifest2
import com.bitmovin.player.core.thumbnail.ThumbnailProvider
import com.bitmovin.player.core.time.DurationProcessor
import com.bitmovin.player.core.time.DvrWindowTracker
import com.bitmovin.player.core.videoquality.AvailableVideoQualityProcessor
import com.bitmovin.player.core.videoquality.SelectedVideoQualityProcessor

/**
 * The components of one source, built together by the source's part of the dependency graph and
 * attached to its [PlayerSource]. The source reads its state, tracks and media through them, and
 * disposing the bundle disposes every component that runs on its own.
 */
internal class MediaSource(
    private val exoPlayer: PlayerEngine,
    val playerStore: PlayerStore2,
    private val castSink: CastSink?,
    private val durationProcessor: DurationProcessor,
    private val sourceListener: SourceListener,
    val thumbnailProvider: ThumbnailProvider,
    val metadataScheduler: TimedEventScheduler<MetadataHolder>,
    val mediaSourceProvider: DrmAwareMediaSourceProvider,
    private val availableVideoQualityProcessor: AvailableVideoQualityProcessor,
    private val dashEventStreamMetadataTranslator: DashEventStreamMetadataTranslator,
    private val metadataTranslator: MetadataTranslator,
    private val dateRangeMetadataTranslator: DateRangeMetadataTranslator,
    private val dvrWindowTracker: DvrWindowTracker,
    private val drmService: DrmService,
    val drmSessionManagerProvider: SourceDrmSessionManagerProvider,
    private val compositeLoaderFactory: CompositeLoaderFactory,
    val bufferLevelProvider: BufferLevelProvider,
    private val downloadQualityTracker: DownloadQualityTracker,
    val trackSelectionSetter: TrackSelectionSetter,
    private val trackObserver: TrackObserver,
    private val selectedVideoQualityProcessor: SelectedVideoQualityProcessor,
    private val availableSubtitleTrackProcessor: AvailableSubtitleTrackProcessor,
    private val manifestSubtitleProcessor: Manifest2,
    private val forcedSubtitleTrackProcessor: ForcedSubtitleTrackProcessor,
    val trackGroupResolver: TrackGroupResolver,
    private val availableAudioProcessor: AvailableAudioProcessor,
    private val selectedAudioProcessor: SelectedAudioProcessor,
    private val preferredAudioProcessor: PreferredAudioProcessor,
    private val autoPreferredAudioQualityProcessor: AutoPreferredAudioQualityProcessor,
    val eventReporter: SourceEventReporter,
    private val activePeriodProcessor: ActivePeriodProcessor,
    val liveConfig: SourceLiveConfig,
) : Disposable {
    // Not disposed here: playerStore, metadataScheduler, mediaSourceProvider,
    // drmSessionManagerProvider, compositeLoaderFactory, bufferLevelProvider,
    // trackSelectionSetter, trackGroupResolver, eventReporter, exoPlayer and liveConfig. Releasing
    // those is up to whoever owns them. Nothing records that dispose has run, so a second call
    // disposes every component again.
    override fun dispose() {
        // castSink is the only optional component; the safe call skips it when it is absent.
        castSink?.dispose()
        // If one dispose throws, every later one in this list is skipped. For example, a failure
        // here leaves sourceListener and all the rest undisposed, so the order decides what
        // survives a failure.
        durationProcessor.dispose()
        sourceListener.dispose()
        // thumbnailProvider is both exposed and disposed here, so callers must stop using it once
        // the bundle is disposed.
        thumbnailProvider.dispose()
        availableVideoQualityProcessor.dispose()
        dashEventStreamMetadataTranslator.dispose()
        metadataTranslator.dispose()
        dateRangeMetadataTranslator.dispose()
        dvrWindowTracker.dispose()
        // The DRM service is disposed after the DVR window tracker and before the download, track
        // and quality components that follow.
        drmService.dispose()
        downloadQualityTracker.dispose()
        trackObserver.dispose()
        selectedVideoQualityProcessor.dispose()
        availableSubtitleTrackProcessor.dispose()
        manifestSubtitleProcessor.dispose()
        forcedSubtitleTrackProcessor.dispose()
        availableAudioProcessor.dispose()
        selectedAudioProcessor.dispose()
        preferredAudioProcessor.dispose()
        autoPreferredAudioQualityProcessor.dispose()
        // activePeriodProcessor is released last; it is also the last component in the
        // constructor.
        activePeriodProcessor.dispose()
    }
}
