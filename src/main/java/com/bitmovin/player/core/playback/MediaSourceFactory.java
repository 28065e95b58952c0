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
import com.bitmovin.player.core.source.SourceDrmSessionManagerProvider;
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
public final class MediaSourceFactory implements javax.inject.Provider {
    /**
     * Field declaration order does not follow constructor order. For example timelineProvider is
     * assigned from provider7, not the first parameter.
     */
    private final javax.inject.Provider<TimedEventScheduler<MetadataHolder>> timelineProvider;
    private final javax.inject.Provider<PlayerEngine> analyticsProvider;
    private final javax.inject.Provider<PlayerStore2> bandwidthProvider;
    private final javax.inject.Provider<CastSink> networkProvider;
    private final javax.inject.Provider<DurationProcessor> cacheProvider;
    private final javax.inject.Provider<SourceListener> drmProvider;
    private final javax.inject.Provider<ThumbnailProvider> thumbnailProvider;
    private final javax.inject.Provider<DrmAwareMediaSourceProvider> subtitleProvider;
    private final javax.inject.Provider<AvailableVideoQualityProcessor> liveProvider;
    private final javax.inject.Provider<DashEventStreamMetadataTranslator> captionProvider;
    private final javax.inject.Provider<MetadataTranslator> metadataProvider;
    private final javax.inject.Provider<DateRangeMetadataTranslator> sessionProvider;
    private final javax.inject.Provider<DvrWindowTracker> adProvider;
    private final javax.inject.Provider<DrmService> qualityProvider;
    private final javax.inject.Provider<SourceDrmSessionManagerProvider> eventProvider;
    private final javax.inject.Provider<CompositeLoaderFactory> errorProvider;
    private final javax.inject.Provider<BufferLevelProvider> clockProvider;
    private final javax.inject.Provider<DownloadQualityTracker> playbackProvider;
    private final javax.inject.Provider<TrackSelectionSetter> seekProvider;
    private final javax.inject.Provider<TrackObserver> bufferingProvider;
    private final javax.inject.Provider<SelectedVideoQualityProcessor> streamProvider;
    private final javax.inject.Provider<AvailableSubtitleTrackProcessor> segmentProvider;
    private final javax.inject.Provider<Manifest2> manifestProvider;
    private final javax.inject.Provider<ForcedSubtitleTrackProcessor> representationProvider;
    private final javax.inject.Provider<TrackGroupResolver> decoderProvider;
    private final javax.inject.Provider<AvailableAudioProcessor> renderProvider;
    private final javax.inject.Provider<SelectedAudioProcessor> rendererProvider;
    private final javax.inject.Provider<PreferredAudioProcessor> surfaceProvider;
    private final javax.inject.Provider<AutoPreferredAudioQualityProcessor> statsProvider;
    private final javax.inject.Provider<SourceEventReporter> settingsProvider;
    private final javax.inject.Provider<ActivePeriodProcessor> tracksProvider;
    private final javax.inject.Provider<SourceLiveConfig> liveConfigProvider;

    /**
     * The constructor, create and newInstance share one parameter order, starting with
     * PlayerEngine and PlayerStore2 and ending with ActivePeriodProcessor and SourceLiveConfig.
     * Inserting a dependency means updating all three plus get() at the same position.
     */
    public MediaSourceFactory(javax.inject.Provider<PlayerEngine> provider, javax.inject.Provider<PlayerStore2> provider2, javax.inject.Provider<CastSink> provider3, javax.inject.Provider<DurationProcessor> provider4, javax.inject.Provider<SourceListener> provider5, javax.inject.Provider<ThumbnailProvider> provider6, javax.inject.Provider<TimedEventScheduler<MetadataHolder>> provider7, javax.inject.Provider<DrmAwareMediaSourceProvider> provider8, javax.inject.Provider<AvailableVideoQualityProcessor> provider9, javax.inject.Provider<DashEventStreamMetadataTranslator> provider10, javax.inject.Provider<MetadataTranslator> provider11, javax.inject.Provider<DateRangeMetadataTranslator> provider12, javax.inject.Provider<DvrWindowTracker> provider13, javax.inject.Provider<DrmService> provider14, javax.inject.Provider<SourceDrmSessionManagerProvider> provider15, javax.inject.Provider<CompositeLoaderFactory> provider16, javax.inject.Provider<BufferLevelProvider> provider17, javax.inject.Provider<DownloadQualityTracker> provider18, javax.inject.Provider<TrackSelectionSetter> provider19, javax.inject.Provider<TrackObserver> provider20, javax.inject.Provider<SelectedVideoQualityProcessor> provider21, javax.inject.Provider<AvailableSubtitleTrackProcessor> provider22, javax.inject.Provider<Manifest2> provider23, javax.inject.Provider<ForcedSubtitleTrackProcessor> provider24, javax.inject.Provider<TrackGroupResolver> provider25, javax.inject.Provider<AvailableAudioProcessor> provider26, javax.inject.Provider<SelectedAudioProcessor> provider27, javax.inject.Provider<PreferredAudioProcessor> provider28, javax.inject.Provider<AutoPreferredAudioQualityProcessor> provider29, javax.inject.Provider<SourceEventReporter> provider30, javax.inject.Provider<ActivePeriodProcessor> provider31, javax.inject.Provider<SourceLiveConfig> provider32) {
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

    public static MediaSourceFactory create(javax.inject.Provider<PlayerEngine> provider, javax.inject.Provider<PlayerStore2> provider2, javax.inject.Provider<CastSink> provider3, javax.inject.Provider<DurationProcessor> provider4, javax.inject.Provider<SourceListener> provider5, javax.inject.Provider<ThumbnailProvider> provider6, javax.inject.Provider<TimedEventScheduler<MetadataHolder>> provider7, javax.inject.Provider<DrmAwareMediaSourceProvider> provider8, javax.inject.Provider<AvailableVideoQualityProcessor> provider9, javax.inject.Provider<DashEventStreamMetadataTranslator> provider10, javax.inject.Provider<MetadataTranslator> provider11, javax.inject.Provider<DateRangeMetadataTranslator> provider12, javax.inject.Provider<DvrWindowTracker> provider13, javax.inject.Provider<DrmService> provider14, javax.inject.Provider<SourceDrmSessionManagerProvider> provider15, javax.inject.Provider<CompositeLoaderFactory> provider16, javax.inject.Provider<BufferLevelProvider> provider17, javax.inject.Provider<DownloadQualityTracker> provider18, javax.inject.Provider<TrackSelectionSetter> provider19, javax.inject.Provider<TrackObserver> provider20, javax.inject.Provider<SelectedVideoQualityProcessor> provider21, javax.inject.Provider<AvailableSubtitleTrackProcessor> provider22, javax.inject.Provider<Manifest2> provider23, javax.inject.Provider<ForcedSubtitleTrackProcessor> provider24, javax.inject.Provider<TrackGroupResolver> provider25, javax.inject.Provider<AvailableAudioProcessor> provider26, javax.inject.Provider<SelectedAudioProcessor> provider27, javax.inject.Provider<PreferredAudioProcessor> provider28, javax.inject.Provider<AutoPreferredAudioQualityProcessor> provider29, javax.inject.Provider<SourceEventReporter> provider30, javax.inject.Provider<ActivePeriodProcessor> provider31, javax.inject.Provider<SourceLiveConfig> provider32) {
        return new MediaSourceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32);
    }

    /**
     * Pure positional forwarding to the MediaSource constructor. No dependency is checked or
     * transformed here, so any null a provider returns reaches MediaSource unchanged.
     */
    public static MediaSource newInstance(PlayerEngine playerEngine, PlayerStore2 playerStore2, CastSink castSink, DurationProcessor durationProcessor, SourceListener sourceListener, ThumbnailProvider thumbnailProvider, TimedEventScheduler<MetadataHolder> timedEventScheduler, DrmAwareMediaSourceProvider drmAwareMediaSourceProvider, AvailableVideoQualityProcessor availableVideoQualityProcessor, DashEventStreamMetadataTranslator dashEventStreamMetadataTranslator, MetadataTranslator metadataTranslator, DateRangeMetadataTranslator dateRangeMetadataTranslator, DvrWindowTracker dvrWindowTracker, DrmService drmService, SourceDrmSessionManagerProvider drmSessionManagerProvider, CompositeLoaderFactory compositeLoaderFactory, BufferLevelProvider bufferLevelProvider, DownloadQualityTracker downloadQualityTracker, TrackSelectionSetter trackSelectionSetter, TrackObserver trackObserver, SelectedVideoQualityProcessor selectedVideoQualityProcessor, AvailableSubtitleTrackProcessor availableSubtitleTrackProcessor, Manifest2 manifest2, ForcedSubtitleTrackProcessor forcedSubtitleTrackProcessor, TrackGroupResolver trackGroupResolver, AvailableAudioProcessor availableAudioProcessor, SelectedAudioProcessor selectedAudioProcessor, PreferredAudioProcessor preferredAudioProcessor, AutoPreferredAudioQualityProcessor autoPreferredAudioQualityProcessor, SourceEventReporter sourceEventReporter, ActivePeriodProcessor activePeriodProcessor, SourceLiveConfig sourceLiveConfig) {
        return new MediaSource(playerEngine, playerStore2, castSink, durationProcessor, sourceListener, thumbnailProvider, timedEventScheduler, drmAwareMediaSourceProvider, availableVideoQualityProcessor, dashEventStreamMetadataTranslator, metadataTranslator, dateRangeMetadataTranslator, dvrWindowTracker, drmService, drmSessionManagerProvider, compositeLoaderFactory, bufferLevelProvider, downloadQualityTracker, trackSelectionSetter, trackObserver, selectedVideoQualityProcessor, availableSubtitleTrackProcessor, manifest2, forcedSubtitleTrackProcessor, trackGroupResolver, availableAudioProcessor, selectedAudioProcessor, preferredAudioProcessor, autoPreferredAudioQualityProcessor, sourceEventReporter, activePeriodProcessor, sourceLiveConfig);
    }
}
