/*
 * Assembles a MediaSource from thirty-two collaborators, among them the player engine and
 * PlayerStore2, a cast sink, DRM services, metadata translators, and video, audio and subtitle
 * processors. Each collaborator sits behind a javax.inject.Provider that the constructor stores.
 * get pulls every one in the order of the newInstance parameters and hands them to newInstance,
 * which calls the MediaSource constructor, so each get call yields a new MediaSource. create
 * mirrors the constructor, and newInstance lets callers pass ready objects. The constructor,
 * create, get and newInstance all share one argument order, which the field declarations do not
 * follow.
 */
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

public final class MediaSourceFactory implements javax.inject.Provider {
    /**
     * Field declaration order does not follow constructor order. For example timelineProvider is
     * assigned from the seventh parameter, not the first.
     */
    private final javax.inject.Provider<TimedEventScheduler<MetadataHolder>> timelineProvider;
    /**
     * This is the first constructor parameter and the first argument of newInstance. It is
     * declared second because timelineProvider sits above it.
     */
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;
    /**
     * Typed PlayerStore2, the store type SessionFactory also takes. PlaybackFactory and
     * ScopedSessionFactory take PlayerStore instead.
     */
    private final javax.inject.Provider<PlayerStore2> playerStore2Provider;
    /**
     * Parameter 3. PlaybackFactory also takes a CastSink provider, so this type is passed to both
     * MediaSource and CastPlayer.
     */
    private final javax.inject.Provider<CastSink> castSinkProvider;
    /**
     * Parameter 4, but the fifth field. From here to thumbnailProvider, each field's parameter
     * number is its field position minus one.
     */
    private final javax.inject.Provider<DurationProcessor> durationProcessorProvider;
    /**
     * SourceListener, parameter 5, is imported from the core.source package. So are
     * SourceDrmSessionManagerProvider at 15 and CompositeLoaderFactory at 16.
     */
    private final javax.inject.Provider<SourceListener> sourceListenerProvider;
    /**
     * The field and the newInstance parameter share the name thumbnailProvider but differ in
     * level. The field is a Provider of ThumbnailProvider, and the parameter is the
     * ThumbnailProvider itself.
     */
    private final javax.inject.Provider<ThumbnailProvider> thumbnailProvider;
    /**
     * Parameter 8. From here to the end, field position and parameter number match again, since
     * only timelineProvider is out of place. The doubled Provider suffix marks a provider of a
     * type whose own name ends in Provider.
     */
    private final javax.inject.Provider<DrmAwareMediaSourceProvider> drmAwareMediaSourceProviderProvider;
    private final javax.inject.Provider<AvailableVideoQualityProcessor> availableVideoQualityProcessorProvider;
    private final javax.inject.Provider<DashEventStreamMetadataTranslator> dashEventStreamMetadataTranslatorProvider;
    /**
     * dashEventStreamMetadataTranslatorProvider, metadataProvider and
     * dateRangeMetadataTranslatorProvider are parameters 10, 11 and 12. metadataProvider supplies
     * a MetadataTranslator, and newInstance names that value metadataTranslator.
     */
    private final javax.inject.Provider<MetadataTranslator> metadataProvider;
    private final javax.inject.Provider<DateRangeMetadataTranslator> dateRangeMetadataTranslatorProvider;
    /**
     * DvrWindowTracker, parameter 13, comes from the time package, like DurationProcessor at
     * parameter 4.
     */
    private final javax.inject.Provider<DvrWindowTracker> dvrWindowTrackerProvider;
    private final javax.inject.Provider<DrmService> drmServiceProvider;
    /**
     * drmServiceProvider and this field are parameters 14 and 15. newInstance drops one Provider
     * suffix and names the SourceDrmSessionManagerProvider value drmSessionManagerProvider.
     */
    private final javax.inject.Provider<SourceDrmSessionManagerProvider> drmSessionManagerProviderProvider;
    /**
     * Parameter 16. Like every other provider here, its get is called once per
     * MediaSourceFactory.get call.
     */
    private final javax.inject.Provider<CompositeLoaderFactory> compositeLoaderFactoryProvider;
    /**
     * BufferLevelProvider at 17 and DownloadQualityTracker at 18 sit between the loader factory
     * and the track selection pair.
     */
    private final javax.inject.Provider<BufferLevelProvider> bufferLevelProviderProvider;
    private final javax.inject.Provider<DownloadQualityTracker> downloadQualityTrackerProvider;
    private final javax.inject.Provider<TrackSelectionSetter> trackSelectionSetterProvider;
    /**
     * TrackSelectionSetter and TrackObserver are parameters 19 and 20. They come from the
     * core.factory package, as do DownloadQualityTracker at 18 and ActivePeriodProcessor at 31.
     */
    private final javax.inject.Provider<TrackObserver> trackObserverProvider;
    /**
     * SelectedVideoQualityProcessor is parameter 21, apart from AvailableVideoQualityProcessor at
     * 9. Both come from the videoquality package.
     */
    private final javax.inject.Provider<SelectedVideoQualityProcessor> selectedVideoQualityProcessorProvider;
    private final javax.inject.Provider<AvailableSubtitleTrackProcessor> availableSubtitleTrackProcessorProvider;
    /**
     * Parameter 23 supplies Manifest2, imported from the subtitle package. It sits between the
     * available subtitle processor at 22 and the forced one at 24, and newInstance names it
     * manifest2.
     */
    private final javax.inject.Provider<Manifest2> manifestProvider;
    private final javax.inject.Provider<ForcedSubtitleTrackProcessor> forcedSubtitleTrackProcessorProvider;
    private final javax.inject.Provider<TrackGroupResolver> trackGroupResolverProvider;
    /**
     * Audio dependencies run from parameter 25 to 29. TrackGroupResolver, AvailableAudioProcessor,
     * SelectedAudioProcessor and PreferredAudioProcessor come from the audio package, then
     * AutoPreferredAudioQualityProcessor from audio2.
     */
    private final javax.inject.Provider<AvailableAudioProcessor> availableAudioProcessorProvider;
    private final javax.inject.Provider<SelectedAudioProcessor> selectedAudioProcessorProvider;
    private final javax.inject.Provider<PreferredAudioProcessor> preferredAudioProcessorProvider;
    private final javax.inject.Provider<AutoPreferredAudioQualityProcessor> autoPreferredAudioQualityProcessorProvider;
    /**
     * SourceEventReporter, parameter 30, is also a dependency of the translator that
     * SessionFactory builds.
     */
    private final javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider;
    private final javax.inject.Provider<ActivePeriodProcessor> activePeriodProcessorProvider;
    /**
     * This is the last parameter everywhere. SourceLiveConfig is the only type here imported from
     * the api.live package; the rest come from core packages.
     */
    private final javax.inject.Provider<SourceLiveConfig> liveConfigProvider;

    /**
     * Stores each provider without calling it and without null checks. A null provider therefore
     * surfaces only as a NullPointerException when get runs. The assignments follow the parameter
     * order, not the field order.
     */
    public MediaSourceFactory(javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<CastSink> castSinkProvider, javax.inject.Provider<DurationProcessor> durationProcessorProvider, javax.inject.Provider<SourceListener> sourceListenerProvider, javax.inject.Provider<ThumbnailProvider> thumbnailProvider, javax.inject.Provider<TimedEventScheduler<MetadataHolder>> timelineProvider, javax.inject.Provider<DrmAwareMediaSourceProvider> drmAwareMediaSourceProviderProvider, javax.inject.Provider<AvailableVideoQualityProcessor> availableVideoQualityProcessorProvider, javax.inject.Provider<DashEventStreamMetadataTranslator> dashEventStreamMetadataTranslatorProvider, javax.inject.Provider<MetadataTranslator> metadataProvider, javax.inject.Provider<DateRangeMetadataTranslator> dateRangeMetadataTranslatorProvider, javax.inject.Provider<DvrWindowTracker> dvrWindowTrackerProvider, javax.inject.Provider<DrmService> drmServiceProvider, javax.inject.Provider<SourceDrmSessionManagerProvider> drmSessionManagerProviderProvider, javax.inject.Provider<CompositeLoaderFactory> compositeLoaderFactoryProvider, javax.inject.Provider<BufferLevelProvider> bufferLevelProviderProvider, javax.inject.Provider<DownloadQualityTracker> downloadQualityTrackerProvider, javax.inject.Provider<TrackSelectionSetter> trackSelectionSetterProvider, javax.inject.Provider<TrackObserver> trackObserverProvider, javax.inject.Provider<SelectedVideoQualityProcessor> selectedVideoQualityProcessorProvider, javax.inject.Provider<AvailableSubtitleTrackProcessor> availableSubtitleTrackProcessorProvider, javax.inject.Provider<Manifest2> manifestProvider, javax.inject.Provider<ForcedSubtitleTrackProcessor> forcedSubtitleTrackProcessorProvider, javax.inject.Provider<TrackGroupResolver> trackGroupResolverProvider, javax.inject.Provider<AvailableAudioProcessor> availableAudioProcessorProvider, javax.inject.Provider<SelectedAudioProcessor> selectedAudioProcessorProvider, javax.inject.Provider<PreferredAudioProcessor> preferredAudioProcessorProvider, javax.inject.Provider<AutoPreferredAudioQualityProcessor> autoPreferredAudioQualityProcessorProvider, javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider, javax.inject.Provider<ActivePeriodProcessor> activePeriodProcessorProvider, javax.inject.Provider<SourceLiveConfig> liveConfigProvider) {
        // Each final field must be assigned exactly once here. Adding a dependency therefore means
        // a new field, a new parameter here and in create, and a new argument in get and
        // newInstance at the same position.
        this.playerEngineProvider = playerEngineProvider;
        this.playerStore2Provider = playerStore2Provider;
        this.castSinkProvider = castSinkProvider;
        this.durationProcessorProvider = durationProcessorProvider;
        this.sourceListenerProvider = sourceListenerProvider;
        this.thumbnailProvider = thumbnailProvider;
        this.timelineProvider = timelineProvider;
        this.drmAwareMediaSourceProviderProvider = drmAwareMediaSourceProviderProvider;
        this.availableVideoQualityProcessorProvider = availableVideoQualityProcessorProvider;
        this.dashEventStreamMetadataTranslatorProvider = dashEventStreamMetadataTranslatorProvider;
        this.metadataProvider = metadataProvider;
        // dateRangeMetadataTranslatorProvider carries the DateRangeMetadataTranslator, which is the
        // product of SessionFactory.
        this.dateRangeMetadataTranslatorProvider = dateRangeMetadataTranslatorProvider;
        this.dvrWindowTrackerProvider = dvrWindowTrackerProvider;
        this.drmServiceProvider = drmServiceProvider;
        this.drmSessionManagerProviderProvider = drmSessionManagerProviderProvider;
        this.compositeLoaderFactoryProvider = compositeLoaderFactoryProvider;
        this.bufferLevelProviderProvider = bufferLevelProviderProvider;
        this.downloadQualityTrackerProvider = downloadQualityTrackerProvider;
        this.trackSelectionSetterProvider = trackSelectionSetterProvider;
        this.trackObserverProvider = trackObserverProvider;
        this.selectedVideoQualityProcessorProvider = selectedVideoQualityProcessorProvider;
        this.availableSubtitleTrackProcessorProvider = availableSubtitleTrackProcessorProvider;
        this.manifestProvider = manifestProvider;
        this.forcedSubtitleTrackProcessorProvider = forcedSubtitleTrackProcessorProvider;
        this.trackGroupResolverProvider = trackGroupResolverProvider;
        this.availableAudioProcessorProvider = availableAudioProcessorProvider;
        this.selectedAudioProcessorProvider = selectedAudioProcessorProvider;
        this.preferredAudioProcessorProvider = preferredAudioProcessorProvider;
        this.autoPreferredAudioQualityProcessorProvider = autoPreferredAudioQualityProcessorProvider;
        this.sourceEventReporterProvider = sourceEventReporterProvider;
        this.activePeriodProcessorProvider = activePeriodProcessorProvider;
        this.liveConfigProvider = liveConfigProvider;
    }

    /**
     * Arguments evaluate left to right, so the thirty-two provider get calls run in parameter
     * order. If any throws, the later providers are not called and no MediaSource is created.
     */
    @Override
    public MediaSource get() {
        return newInstance(this.playerEngineProvider.get(), this.playerStore2Provider.get(), this.castSinkProvider.get(), this.durationProcessorProvider.get(), this.sourceListenerProvider.get(), this.thumbnailProvider.get(), this.timelineProvider.get(), this.drmAwareMediaSourceProviderProvider.get(), this.availableVideoQualityProcessorProvider.get(), this.dashEventStreamMetadataTranslatorProvider.get(), this.metadataProvider.get(), this.dateRangeMetadataTranslatorProvider.get(), this.dvrWindowTrackerProvider.get(), this.drmServiceProvider.get(), this.drmSessionManagerProviderProvider.get(), this.compositeLoaderFactoryProvider.get(), this.bufferLevelProviderProvider.get(), this.downloadQualityTrackerProvider.get(), this.trackSelectionSetterProvider.get(), this.trackObserverProvider.get(), this.selectedVideoQualityProcessorProvider.get(), this.availableSubtitleTrackProcessorProvider.get(), this.manifestProvider.get(), this.forcedSubtitleTrackProcessorProvider.get(), this.trackGroupResolverProvider.get(), this.availableAudioProcessorProvider.get(), this.selectedAudioProcessorProvider.get(), this.preferredAudioProcessorProvider.get(), this.autoPreferredAudioQualityProcessorProvider.get(), this.sourceEventReporterProvider.get(), this.activePeriodProcessorProvider.get(), this.liveConfigProvider.get());
    }

    /**
     * Takes the same thirty-two providers in the same order as the constructor. It returns a new
     * factory on each call and caches nothing.
     */
    public static MediaSourceFactory create(javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<CastSink> castSinkProvider, javax.inject.Provider<DurationProcessor> durationProcessorProvider, javax.inject.Provider<SourceListener> sourceListenerProvider, javax.inject.Provider<ThumbnailProvider> thumbnailProvider, javax.inject.Provider<TimedEventScheduler<MetadataHolder>> timelineProvider, javax.inject.Provider<DrmAwareMediaSourceProvider> drmAwareMediaSourceProviderProvider, javax.inject.Provider<AvailableVideoQualityProcessor> availableVideoQualityProcessorProvider, javax.inject.Provider<DashEventStreamMetadataTranslator> dashEventStreamMetadataTranslatorProvider, javax.inject.Provider<MetadataTranslator> metadataProvider, javax.inject.Provider<DateRangeMetadataTranslator> dateRangeMetadataTranslatorProvider, javax.inject.Provider<DvrWindowTracker> dvrWindowTrackerProvider, javax.inject.Provider<DrmService> drmServiceProvider, javax.inject.Provider<SourceDrmSessionManagerProvider> drmSessionManagerProviderProvider, javax.inject.Provider<CompositeLoaderFactory> compositeLoaderFactoryProvider, javax.inject.Provider<BufferLevelProvider> bufferLevelProviderProvider, javax.inject.Provider<DownloadQualityTracker> downloadQualityTrackerProvider, javax.inject.Provider<TrackSelectionSetter> trackSelectionSetterProvider, javax.inject.Provider<TrackObserver> trackObserverProvider, javax.inject.Provider<SelectedVideoQualityProcessor> selectedVideoQualityProcessorProvider, javax.inject.Provider<AvailableSubtitleTrackProcessor> availableSubtitleTrackProcessorProvider, javax.inject.Provider<Manifest2> manifestProvider, javax.inject.Provider<ForcedSubtitleTrackProcessor> forcedSubtitleTrackProcessorProvider, javax.inject.Provider<TrackGroupResolver> trackGroupResolverProvider, javax.inject.Provider<AvailableAudioProcessor> availableAudioProcessorProvider, javax.inject.Provider<SelectedAudioProcessor> selectedAudioProcessorProvider, javax.inject.Provider<PreferredAudioProcessor> preferredAudioProcessorProvider, javax.inject.Provider<AutoPreferredAudioQualityProcessor> autoPreferredAudioQualityProcessorProvider, javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider, javax.inject.Provider<ActivePeriodProcessor> activePeriodProcessorProvider, javax.inject.Provider<SourceLiveConfig> liveConfigProvider) {
        return new MediaSourceFactory(playerEngineProvider, playerStore2Provider, castSinkProvider, durationProcessorProvider, sourceListenerProvider, thumbnailProvider, timelineProvider, drmAwareMediaSourceProviderProvider, availableVideoQualityProcessorProvider, dashEventStreamMetadataTranslatorProvider, metadataProvider, dateRangeMetadataTranslatorProvider, dvrWindowTrackerProvider, drmServiceProvider, drmSessionManagerProviderProvider, compositeLoaderFactoryProvider, bufferLevelProviderProvider, downloadQualityTrackerProvider, trackSelectionSetterProvider, trackObserverProvider, selectedVideoQualityProcessorProvider, availableSubtitleTrackProcessorProvider, manifestProvider, forcedSubtitleTrackProcessorProvider, trackGroupResolverProvider, availableAudioProcessorProvider, selectedAudioProcessorProvider, preferredAudioProcessorProvider, autoPreferredAudioQualityProcessorProvider, sourceEventReporterProvider, activePeriodProcessorProvider, liveConfigProvider);
    }

    /**
     * Skips the providers entirely. Callers that already hold the objects can build a MediaSource
     * directly, passing them in the order get uses.
     */
    public static MediaSource newInstance(PlayerEngine playerEngine, PlayerStore2 playerStore2, CastSink castSink, DurationProcessor durationProcessor, SourceListener sourceListener, ThumbnailProvider thumbnailProvider, TimedEventScheduler<MetadataHolder> timedEventScheduler, DrmAwareMediaSourceProvider drmAwareMediaSourceProvider, AvailableVideoQualityProcessor availableVideoQualityProcessor, DashEventStreamMetadataTranslator dashEventStreamMetadataTranslator, MetadataTranslator metadataTranslator, DateRangeMetadataTranslator dateRangeMetadataTranslator, DvrWindowTracker dvrWindowTracker, DrmService drmService, SourceDrmSessionManagerProvider drmSessionManagerProvider, CompositeLoaderFactory compositeLoaderFactory, BufferLevelProvider bufferLevelProvider, DownloadQualityTracker downloadQualityTracker, TrackSelectionSetter trackSelectionSetter, TrackObserver trackObserver, SelectedVideoQualityProcessor selectedVideoQualityProcessor, AvailableSubtitleTrackProcessor availableSubtitleTrackProcessor, Manifest2 manifest2, ForcedSubtitleTrackProcessor forcedSubtitleTrackProcessor, TrackGroupResolver trackGroupResolver, AvailableAudioProcessor availableAudioProcessor, SelectedAudioProcessor selectedAudioProcessor, PreferredAudioProcessor preferredAudioProcessor, AutoPreferredAudioQualityProcessor autoPreferredAudioQualityProcessor, SourceEventReporter sourceEventReporter, ActivePeriodProcessor activePeriodProcessor, SourceLiveConfig sourceLiveConfig) {
        // Forwards its arguments unchanged and in the same order to the MediaSource constructor. A
        // reorder here is a compile error only when the swapped types are not assignable to each
        // other.
        return new MediaSource(playerEngine, playerStore2, castSink, durationProcessor, sourceListener, thumbnailProvider, timedEventScheduler, drmAwareMediaSourceProvider, availableVideoQualityProcessor, dashEventStreamMetadataTranslator, metadataTranslator, dateRangeMetadataTranslator, dvrWindowTracker, drmService, drmSessionManagerProvider, compositeLoaderFactory, bufferLevelProvider, downloadQualityTracker, trackSelectionSetter, trackObserver, selectedVideoQualityProcessor, availableSubtitleTrackProcessor, manifest2, forcedSubtitleTrackProcessor, trackGroupResolver, availableAudioProcessor, selectedAudioProcessor, preferredAudioProcessor, autoPreferredAudioQualityProcessor, sourceEventReporter, activePeriodProcessor, sourceLiveConfig);
    }
}
