package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.core.audio.AvailableAudioProcessor;
import com.bitmovin.player.core.audio.PreferredAudioProcessor;
import com.bitmovin.player.core.audio.SelectedAudioProcessor;
import com.bitmovin.player.core.audio.TrackGroupResolver;
import com.bitmovin.player.core.audio2.AutoPreferredAudioQualityProcessor;
import com.bitmovin.player.core.buffer.BufferLevelProvider;
import com.bitmovin.player.core.cast.CastSink;
import com.bitmovin.player.core.datasource.DrmAwareMediaSourceProvider;
import com.bitmovin.player.core.daterange.DateRangeMetadataTranslator;
import com.bitmovin.player.core.drm2.DrmService;
import com.bitmovin.player.core.errors.SourceEventReporter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.factory.ActivePeriodProcessor;
import com.bitmovin.player.core.factory.DownloadQualityTracker;
import com.bitmovin.player.core.factory.TrackObserver;
import com.bitmovin.player.core.factory.TrackSelectionSetter;
import com.bitmovin.player.core.media.TimedEventScheduler;
import com.bitmovin.player.core.metadata.DashEventStreamMetadataTranslator;
import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.metadata.MetadataTranslator;
import com.bitmovin.player.core.source.CompositeLoaderFactory;
import com.bitmovin.player.core.source.DrmSessionManagerProvider;
import com.bitmovin.player.core.source.SourceListener;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.subtitle.AvailableSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle.ForcedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle.Manifest2;
import com.bitmovin.player.core.thumbnail.ThumbnailProvider;
import com.bitmovin.player.core.time.DurationProcessor;
import com.bitmovin.player.core.time.DvrWindowTracker;
import com.bitmovin.player.core.videoquality.AvailableVideoQualityProcessor;
import com.bitmovin.player.core.videoquality.SelectedVideoQualityProcessor;

/**
 * Assembles a new MediaSource from thirty-two providers on each get(). Each provider is read
 * exactly once per call.
 */
public final class MediaSourceFactory implements to.c_2 {
    /**
     * Field declaration order does not follow constructor order. For example timelineProvider is
     * assigned from provider7, not the first parameter.
     */
    private final pq.a_2<TimedEventScheduler<MetadataHolder>> timelineProvider;
    private final pq.a_2<PlayerEngine> analyticsProvider;
    private final pq.a_2<PlayerStore2> bandwidthProvider;
    private final pq.a_2<CastSink> networkProvider;
    private final pq.a_2<DurationProcessor> cacheProvider;
    private final pq.a_2<SourceListener> drmProvider;
    private final pq.a_2<ThumbnailProvider> thumbnailProvider;
    private final pq.a_2<DrmAwareMediaSourceProvider> subtitleProvider;
    private final pq.a_2<AvailableVideoQualityProcessor> liveProvider;
    private final pq.a_2<DashEventStreamMetadataTranslator> captionProvider;
    private final pq.a_2<MetadataTranslator> metadataProvider;
    private final pq.a_2<DateRangeMetadataTranslator> sessionProvider;
    private final pq.a_2<DvrWindowTracker> adProvider;
    private final pq.a_2<DrmService> qualityProvider;
    private final pq.a_2<DrmSessionManagerProvider> eventProvider;
    private final pq.a_2<CompositeLoaderFactory> errorProvider;
    private final pq.a_2<BufferLevelProvider> clockProvider;
    private final pq.a_2<DownloadQualityTracker> playbackProvider;
    private final pq.a_2<TrackSelectionSetter> seekProvider;
    private final pq.a_2<TrackObserver> bufferingProvider;
    private final pq.a_2<SelectedVideoQualityProcessor> streamProvider;
    private final pq.a_2<AvailableSubtitleTrackProcessor> segmentProvider;
    private final pq.a_2<Manifest2> manifestProvider;
    private final pq.a_2<ForcedSubtitleTrackProcessor> representationProvider;
    private final pq.a_2<TrackGroupResolver> decoderProvider;
    private final pq.a_2<AvailableAudioProcessor> renderProvider;
    private final pq.a_2<SelectedAudioProcessor> rendererProvider;
    private final pq.a_2<PreferredAudioProcessor> surfaceProvider;
    private final pq.a_2<AutoPreferredAudioQualityProcessor> statsProvider;
    private final pq.a_2<SourceEventReporter> settingsProvider;
    private final pq.a_2<ActivePeriodProcessor> tracksProvider;
    private final pq.a_2<SourceLiveConfig> liveConfigProvider;

    /**
     * The constructor, create and newInstance share one parameter order, starting with
     * PlayerEngine and PlayerStore2 and ending with ActivePeriodProcessor and SourceLiveConfig.
     * Inserting a dependency means updating all three plus get() at the same position.
     */
    public MediaSourceFactory(pq.a_2<PlayerEngine> provider, pq.a_2<PlayerStore2> provider2, pq.a_2<CastSink> provider3, pq.a_2<DurationProcessor> provider4, pq.a_2<SourceListener> provider5, pq.a_2<ThumbnailProvider> provider6, pq.a_2<TimedEventScheduler<MetadataHolder>> provider7, pq.a_2<DrmAwareMediaSourceProvider> provider8, pq.a_2<AvailableVideoQualityProcessor> provider9, pq.a_2<DashEventStreamMetadataTranslator> provider10, pq.a_2<MetadataTranslator> provider11, pq.a_2<DateRangeMetadataTranslator> provider12, pq.a_2<DvrWindowTracker> provider13, pq.a_2<DrmService> provider14, pq.a_2<DrmSessionManagerProvider> provider15, pq.a_2<CompositeLoaderFactory> provider16, pq.a_2<BufferLevelProvider> provider17, pq.a_2<DownloadQualityTracker> provider18, pq.a_2<TrackSelectionSetter> provider19, pq.a_2<TrackObserver> provider20, pq.a_2<SelectedVideoQualityProcessor> provider21, pq.a_2<AvailableSubtitleTrackProcessor> provider22, pq.a_2<Manifest2> provider23, pq.a_2<ForcedSubtitleTrackProcessor> provider24, pq.a_2<TrackGroupResolver> provider25, pq.a_2<AvailableAudioProcessor> provider26, pq.a_2<SelectedAudioProcessor> provider27, pq.a_2<PreferredAudioProcessor> provider28, pq.a_2<AutoPreferredAudioQualityProcessor> provider29, pq.a_2<SourceEventReporter> provider30, pq.a_2<ActivePeriodProcessor> provider31, pq.a_2<SourceLiveConfig> provider32) {
        this.analyticsProvider = provider;
        this.bandwidthProvider = provider2;
        this.networkProvider = provider3;
        this.cacheProvider = provider4;
        this.drmProvider = provider5;
        this.thumbnailProvider = provider6;
        // The TimedEventScheduler provider arrives seventh, after ThumbnailProvider, even though
        // its field is declared first.
        this.timelineProvider = provider7;
        this.subtitleProvider = provider8;
        this.liveProvider = provider9;
        this.captionProvider = provider10;
        this.metadataProvider = provider11;
        // sessionProvider carries the DateRangeMetadataTranslator, which is the product of
        // SessionFactory. Field names here do not reflect their contents.
        this.sessionProvider = provider12;
        this.adProvider = provider13;
        this.qualityProvider = provider14;
        this.eventProvider = provider15;
        this.errorProvider = provider16;
        this.clockProvider = provider17;
        this.playbackProvider = provider18;
        this.seekProvider = provider19;
        this.bufferingProvider = provider20;
        this.streamProvider = provider21;
        this.segmentProvider = provider22;
        this.manifestProvider = provider23;
        this.representationProvider = provider24;
        this.decoderProvider = provider25;
        this.renderProvider = provider26;
        this.rendererProvider = provider27;
        this.surfaceProvider = provider28;
        this.statsProvider = provider29;
        this.settingsProvider = provider30;
        this.tracksProvider = provider31;
        this.liveConfigProvider = provider32;
    }

    @Override
    public MediaSource get() {
        // Argument order must mirror newInstance exactly. All types are distinct, so a swap fails
        // to compile, but dropping or adding a provider requires edits in every signature.
        return newInstance(this.analyticsProvider.get(), this.bandwidthProvider.get(), this.networkProvider.get(), this.cacheProvider.get(), this.drmProvider.get(), this.thumbnailProvider.get(), this.timelineProvider.get(), this.subtitleProvider.get(), this.liveProvider.get(), this.captionProvider.get(), this.metadataProvider.get(), this.sessionProvider.get(), this.adProvider.get(), this.qualityProvider.get(), this.eventProvider.get(), this.errorProvider.get(), this.clockProvider.get(), this.playbackProvider.get(), this.seekProvider.get(), this.bufferingProvider.get(), this.streamProvider.get(), this.segmentProvider.get(), this.manifestProvider.get(), this.representationProvider.get(), this.decoderProvider.get(), this.renderProvider.get(), this.rendererProvider.get(), this.surfaceProvider.get(), this.statsProvider.get(), this.settingsProvider.get(), this.tracksProvider.get(), this.liveConfigProvider.get());
    }

    public static MediaSourceFactory create(pq.a_2<PlayerEngine> provider, pq.a_2<PlayerStore2> provider2, pq.a_2<CastSink> provider3, pq.a_2<DurationProcessor> provider4, pq.a_2<SourceListener> provider5, pq.a_2<ThumbnailProvider> provider6, pq.a_2<TimedEventScheduler<MetadataHolder>> provider7, pq.a_2<DrmAwareMediaSourceProvider> provider8, pq.a_2<AvailableVideoQualityProcessor> provider9, pq.a_2<DashEventStreamMetadataTranslator> provider10, pq.a_2<MetadataTranslator> provider11, pq.a_2<DateRangeMetadataTranslator> provider12, pq.a_2<DvrWindowTracker> provider13, pq.a_2<DrmService> provider14, pq.a_2<DrmSessionManagerProvider> provider15, pq.a_2<CompositeLoaderFactory> provider16, pq.a_2<BufferLevelProvider> provider17, pq.a_2<DownloadQualityTracker> provider18, pq.a_2<TrackSelectionSetter> provider19, pq.a_2<TrackObserver> provider20, pq.a_2<SelectedVideoQualityProcessor> provider21, pq.a_2<AvailableSubtitleTrackProcessor> provider22, pq.a_2<Manifest2> provider23, pq.a_2<ForcedSubtitleTrackProcessor> provider24, pq.a_2<TrackGroupResolver> provider25, pq.a_2<AvailableAudioProcessor> provider26, pq.a_2<SelectedAudioProcessor> provider27, pq.a_2<PreferredAudioProcessor> provider28, pq.a_2<AutoPreferredAudioQualityProcessor> provider29, pq.a_2<SourceEventReporter> provider30, pq.a_2<ActivePeriodProcessor> provider31, pq.a_2<SourceLiveConfig> provider32) {
        return new MediaSourceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32);
    }

    /**
     * Pure positional forwarding to the MediaSource constructor. No dependency is checked or
     * transformed here, so any null a provider returns reaches MediaSource unchanged.
     */
    public static MediaSource newInstance(PlayerEngine playerEngine, PlayerStore2 playerStore2, CastSink castSink, DurationProcessor durationProcessor, SourceListener sourceListener, ThumbnailProvider thumbnailProvider, TimedEventScheduler<MetadataHolder> timedEventScheduler, DrmAwareMediaSourceProvider drmAwareMediaSourceProvider, AvailableVideoQualityProcessor availableVideoQualityProcessor, DashEventStreamMetadataTranslator dashEventStreamMetadataTranslator, MetadataTranslator metadataTranslator, DateRangeMetadataTranslator dateRangeMetadataTranslator, DvrWindowTracker dvrWindowTracker, DrmService drmService, DrmSessionManagerProvider drmSessionManagerProvider, CompositeLoaderFactory compositeLoaderFactory, BufferLevelProvider bufferLevelProvider, DownloadQualityTracker downloadQualityTracker, TrackSelectionSetter trackSelectionSetter, TrackObserver trackObserver, SelectedVideoQualityProcessor selectedVideoQualityProcessor, AvailableSubtitleTrackProcessor availableSubtitleTrackProcessor, Manifest2 manifest2, ForcedSubtitleTrackProcessor forcedSubtitleTrackProcessor, TrackGroupResolver trackGroupResolver, AvailableAudioProcessor availableAudioProcessor, SelectedAudioProcessor selectedAudioProcessor, PreferredAudioProcessor preferredAudioProcessor, AutoPreferredAudioQualityProcessor autoPreferredAudioQualityProcessor, SourceEventReporter sourceEventReporter, ActivePeriodProcessor activePeriodProcessor, SourceLiveConfig sourceLiveConfig) {
        return new MediaSource(playerEngine, playerStore2, castSink, durationProcessor, sourceListener, thumbnailProvider, timedEventScheduler, drmAwareMediaSourceProvider, availableVideoQualityProcessor, dashEventStreamMetadataTranslator, metadataTranslator, dateRangeMetadataTranslator, dvrWindowTracker, drmService, drmSessionManagerProvider, compositeLoaderFactory, bufferLevelProvider, downloadQualityTracker, trackSelectionSetter, trackObserver, selectedVideoQualityProcessor, availableSubtitleTrackProcessor, manifest2, forcedSubtitleTrackProcessor, trackGroupResolver, availableAudioProcessor, selectedAudioProcessor, preferredAudioProcessor, autoPreferredAudioQualityProcessor, sourceEventReporter, activePeriodProcessor, sourceLiveConfig);
    }
}
