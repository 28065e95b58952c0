package com.bitmovin.player.core.di;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.advertising.ViewGroupHolder;
import com.bitmovin.player.core.cast.PlayerEventEmitter;
import com.bitmovin.player.core.cast.PlaybackRequest;
import com.bitmovin.player.core.cast.CastListenerRegistration;
import com.bitmovin.player.core.cast.CastPlaybackCoordinator;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.MediaSource;
import com.bitmovin.player.core.playback.PlayerController;
import com.bitmovin.player.core.playback.PlayerComponentFactory;
import com.bitmovin.player.core.playback.SourceList;
import com.bitmovin.player.core.playback.ContextConfigFactory;
import com.bitmovin.player.core.playback.LocalStartOffsetService;
import com.bitmovin.player.core.playback.LiveSeekHandler;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.playback.ProviderFactory;
import com.bitmovin.player.core.playback.PlaybackStateHandler;
import com.bitmovin.player.core.playback.ContextFactory2;
import com.bitmovin.player.core.playback.ExoPlayerStateSync;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.playback.CastPlayer;
import com.bitmovin.player.core.time.TimeChangedEmitter;
import com.bitmovin.player.core.time.PlayerScopedFactory;
import com.bitmovin.player.core.time.SourceSwitchHandler;
import com.bitmovin.player.core.time.WrapperFactory;
import com.bitmovin.player.core.di2.ServiceAccessors;
import com.bitmovin.player.core.di2.CacheProvider;
import com.bitmovin.player.core.di2.SourceListProvider;
import com.bitmovin.player.core.di2.ThumbnailProvider;
import com.bitmovin.player.core.di2.TimelineProvider;
import com.bitmovin.player.core.di2.NetworkProvider;
import com.bitmovin.player.core.di2.QueueProvider;
import com.bitmovin.player.core.di2.ClockProvider;
import com.bitmovin.player.core.di2.SegmentProvider;
import com.bitmovin.player.core.di2.PlaylistControllerProvider;
import com.bitmovin.player.core.di2.ScopeProvider2;
import com.bitmovin.player.core.di2.LicenseProvider;
import com.bitmovin.player.core.di2.AdViewGroupProvider;
import com.bitmovin.player.core.di2.ScopeFactory2;
import com.bitmovin.player.core.di2.StateFactory;
import com.bitmovin.player.core.di2.ApiFactory;
import com.bitmovin.player.core.di2.VrRendererFactory2;
import com.bitmovin.player.core.di2.NetworkProvider2;
import com.bitmovin.player.core.di2.GroupProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import java.util.Objects;

/**
 * Wires the player, playlist and source scoped object graphs.
 */
public final class AdPlayerFactory {
    /**
     * Returns a new factory object on every call. The factory holds no state, so callers may keep
     * one instance or ask for a fresh one each time.
     */
    public static PlayerWithSourceFactory.PlayerFactory createPlayerFactory() {
        return new PlayerFactoryImpl();
    }

    /**
     * Entry point for building a player graph. The constructor is private, so instances come only
     * from createPlayerFactory().
     */
    public static final class PlayerFactoryImpl implements PlayerWithSourceFactory.PlayerFactory {
        private PlayerFactoryImpl() {}

        @Override
        public PlayerWithSourceFactory createPlayer(Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder, com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            // Null arguments are rejected here, before any provider is built. A null would
            // otherwise reach InstanceFactory.create, which also rejects null, or surface later
            // inside a lazily built object far from this call.
            Objects.requireNonNull(context);
            Objects.requireNonNull(config);
            Objects.requireNonNull(licenseKeyHolder);
            Objects.requireNonNull(exoPlayerConfig);
            // Each call builds a new, independent player graph with fresh module instances. Two
            // players made this way share no scoped objects.
            return new PlayerWithSourceFactoryBuilder(new com.bitmovin.player.core.di2.AndroidSystemProvider(),
                    new NetworkProvider2(), new AdViewGroupProvider(), new ServiceAccessors(), context, config,
                    licenseKeyHolder, exoPlayerConfig);
        }
    }

    /**
     * Root component of the graph. Every provider wrapped in DoubleCheck here is memoized, so it
     * yields one instance for the lifetime of this object. Playlist and source components built
     * from it reuse these same instances rather than making their own.
     */
    public static final class PlayerWithSourceFactoryBuilder implements PlayerWithSourceFactory {
        private Provider<com.bitmovin.player.core.c2.ScreenStateMonitor> screenStateMonitorProvider;
        private Provider<VrRenderer> vrRendererProvider;
        private Provider<com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider;
        private Provider<com.bitmovin.player.api.vr.VrApi> vrServiceProvider;
        private Provider<com.bitmovin.player.core.factories.PlayerStatusReporter> playerStatusReporterProvider;
        private Provider<com.bitmovin.player.core.lowlatency.PlayerLifecycleObserver> playerLifecycleObserverProvider;
        private Provider<ViewGroupHolder> viewGroupHolderProvider;
        private Provider<PlayerEventEmitter> playerEventEmitterProvider;
        private Provider<PlaybackRequest> playbackRequestProvider;
        private Provider<CastListenerRegistration> castListenerRegistrationProvider;
        private Provider<com.bitmovin.player.core.player.DefaultPlayer> defaultPlayerProvider;
        private Provider<com.bitmovin.player.core.media.ErrorCodeMapper> errorCodeMapperProvider;
        private Provider<com.bitmovin.player.core.media.ResourceStrings> resourceStringsProvider;
        private Provider<com.bitmovin.player.core.media.MetadataParserRegistry> metadataParserRegistryProvider;
        private Provider<AssetManager> assetManagerProvider;
        private Provider<PlayerConfig> playerConfigProvider;
        private Provider<Context> contextProvider;
        private Provider<Looper> looperProvider;
        private Provider<Handler> handlerProvider;
        private Provider<com.bitmovin.player.core.events.HandlerEventDispatcher> eventDispatcherProvider;
        private Provider<com.bitmovin.player.core.state.PlayerRuntimeState> runtimeStateProvider;
        private Provider<com.bitmovin.player.core.state.PlayerConfigState> playerConfigStateProvider;
        private Provider<com.bitmovin.player.core.state.PlayerStateHolder> playerStoreProvider;
        private Provider<com.bitmovin.player.core.playback.PlaybackConfigResolver> playbackConfigResolverProvider;
        private Provider<com.bitmovin.player.core.errors.PlayerDeviceMonitor> deviceMonitorProvider;
        private Provider<com.bitmovin.player.core.licensing.RequestGroup> requestGroupProvider;
        private Provider<com.bitmovin.player.core.buffer.PlayerMetadataStore> metadataStoreProvider;
        private Provider<ScopeProvider> scopeProviderProvider;
        private Provider<com.bitmovin.player.core.trackselection.AdaptiveSelection.Builder> adaptiveSelectionBuilderProvider;
        private Provider<com.bitmovin.player.core.trackselection.AdaptiveSelectionSource> adaptiveSelectionSourceProvider;
        private Provider<com.bitmovin.player.core.exoplayer.ExoPlayerEventRegistry> exoPlayerEventRegistryProvider;
        private Provider<com.bitmovin.player.core.period.CodecSupportChecker> codecSupportCheckerProvider;
        private Provider<com.bitmovin.player.core.datasource2.BandwidthEstimator> bandwidthEstimatorProvider;
        private Provider<com.bitmovin.player.core.exoplayer.ExoPlayerConfig> exoPlayerConfigProvider;
        private Provider<com.bitmovin.player.core.exoplayer.ExoPlayerWrapper> exoPlayerWrapperProvider;
        private Provider<com.bitmovin.player.core.sync.RequestHeaderStore> requestHeaderStoreProvider;
        private Provider<com.bitmovin.player.core.sync.NetworkClient> networkClientProvider;
        private Provider<VolumeController> volumeControllerProvider;
        private Provider<com.bitmovin.player.core.drm2.AnalyticsSessionRegistry> analyticsSessionRegistryProvider;
        /**
         * Alias of this, handed to child factories so they can reach the player-scoped provider
         * fields directly.
         */
        private final PlayerWithSourceFactoryBuilder component = this;

        /**
         * The whole player object tree is built lazily on the first call. Later calls return that
         * same DefaultPlayer, because its provider is memoized.
         */
        @Override
        public Player getPlayer() {
            return defaultPlayerProvider.get();
        }

        /**
         * The constructor is private and reached only through PlayerFactoryImpl, which has already
         * null-checked the four configuration arguments.
         */
        private PlayerWithSourceFactoryBuilder(com.bitmovin.player.core.di2.AndroidSystemProvider androidSystemProvider,
                NetworkProvider2 networkProvider2, AdViewGroupProvider adViewGroupProvider,
                ServiceAccessors serviceAccessors, Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder, com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            initialize(androidSystemProvider, networkProvider2, adViewGroupProvider, serviceAccessors, context, config,
                    licenseKeyHolder, exoPlayerConfig);
        }

        /**
         * A new factory is returned on each call. Each playlist it creates gets its own
         * playlist-scoped objects but shares this component's player-scoped ones.
         */
        @Override
        public PlaylistComponent.PlaylistComponentFactory getPlaylistFactory() {
            return new PlaylistComponentFactory(component);
        }

        /**
         * Order matters throughout this method. Each factory captures the provider field's value
         * at the moment it is created. A provider passed in before its field is assigned would be
         * captured as null and fail on first get(). Any new binding must come after everything it
         * depends on.
         */
        private void initialize(com.bitmovin.player.core.di2.AndroidSystemProvider androidSystemProvider,
                NetworkProvider2 networkProvider2, AdViewGroupProvider adViewGroupProvider,
                ServiceAccessors serviceAccessors, Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder, com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            // Wraps the caller's objects as-is. Every get() returns that same reference, and
            // nothing here copies them.
            playerConfigProvider = InstanceFactory.create(config);
            contextProvider = InstanceFactory.create(context);
            // Looper and Handler are memoized, so all player-scoped objects post to one handler.
            looperProvider = DoubleCheck.provider(com.bitmovin.player.core.di2.AndroidSystemProvider_ProvideLooperFactory
                    .create(androidSystemProvider, contextProvider));
            handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.di2.AndroidSystemProvider_ProvideHandlerFactory
                    .create(androidSystemProvider, looperProvider));
            // Built on the single shared handler, so every component that receives this dispatcher
            // delivers events through the same handler.
            eventDispatcherProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.events.HandlerEventDispatcher_Factory.create(handlerProvider));
            runtimeStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.PlayerRuntimeState_Factory.create());
            playerConfigStateProvider = DoubleCheck.provider(LicenseProvider.create(playerConfigProvider));
            // The raw javax.inject.Provider casts here and below switch off generic checking of
            // the argument type. A mismatch between a provider and what the factory expects would
            // only show up at runtime, as a ClassCastException when get() is called.
            playerStoreProvider = DoubleCheck.provider((javax.inject.Provider) com.bitmovin.player.core.state.PlayerStore_Factory.create(
                    (javax.inject.Provider) runtimeStateProvider, playerConfigStateProvider));
            playbackConfigResolverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.PlaybackConfigResolver_Factory.create(contextProvider,
                            playerConfigProvider));
            deviceMonitorProvider = DoubleCheck.provider(com.bitmovin.player.core.errors.PlayerDeviceMonitor_Factory.create(
                    contextProvider, (javax.inject.Provider) eventDispatcherProvider));
            // Built from the NetworkProvider2 instance passed into the constructor. It is
            // memoized, so it is created once per player.
            requestGroupProvider = DoubleCheck.provider(GroupProvider.create(networkProvider2));
            metadataStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.PlayerMetadataStore_Factory.create(
                    (javax.inject.Provider) playerStoreProvider));
            // One ScopeProvider per player. Playlist and source components reuse this same
            // instance rather than creating their own.
            scopeProviderProvider = DoubleCheck.provider(com.bitmovin.player.core.di2.ScopeProviderFactory.create());
            adaptiveSelectionBuilderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.trackselection.AdaptiveSelectionBuilder_Factory.create(playerConfigProvider));
            adaptiveSelectionSourceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.trackselection.AdaptiveSelectionSource_Factory.create(contextProvider,
                            adaptiveSelectionBuilderProvider));
            exoPlayerEventRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.exoplayer.ExoPlayerEventRegistry_Factory.getInstance());
            codecSupportCheckerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.period.CodecSupportChecker_Factory.create());
            bandwidthEstimatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.datasource2.BandwidthEstimator_Factory.create(contextProvider, playerConfigProvider));
            // Wrapped directly, like config and context, so the wrapper receives exactly the
            // object passed to createPlayer.
            exoPlayerConfigProvider = InstanceFactory.create(exoPlayerConfig);
            // The ExoPlayer wrapper is memoized per player. Every playlist and source built from
            // this component drives the same wrapper instance. It must stay after all eight of its
            // inputs are assigned.
            exoPlayerWrapperProvider = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.ExoPlayerWrapper_Factory.create(
                    contextProvider, (javax.inject.Provider) playerStoreProvider, scopeProviderProvider,
                    adaptiveSelectionSourceProvider, exoPlayerEventRegistryProvider, codecSupportCheckerProvider,
                    (javax.inject.Provider) bandwidthEstimatorProvider, exoPlayerConfigProvider));
            requestHeaderStoreProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.sync.RequestHeaderStore_Factory.getInstance());
            networkClientProvider = DoubleCheck.provider(com.bitmovin.player.core.sync.NetworkClient_Factory.create(
                    (javax.inject.Provider) eventDispatcherProvider,
                    (javax.inject.Provider) playbackConfigResolverProvider, requestHeaderStoreProvider));
            // Depends on exoPlayerWrapperProvider, so it has to stay after the wrapper binding.
            volumeControllerProvider = DoubleCheck.provider(ProviderFactory.create(scopeProviderProvider,
                    (javax.inject.Provider) playerStoreProvider, (javax.inject.Provider) eventDispatcherProvider,
                    (javax.inject.Provider) exoPlayerWrapperProvider));
            analyticsSessionRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.drm2.AnalyticsSessionRegistry_Factory.getInstance());
            // Assigned before vrServiceProvider, which captures it. Playlist-scoped VR services
            // also reach it through this field.
            screenStateMonitorProvider = DoubleCheck.provider(com.bitmovin.player.core.c2.ScreenStateMonitor_Factory
                    .create(contextProvider, (javax.inject.Provider) eventDispatcherProvider));
            vrRendererProvider = DoubleCheck.provider(VrRendererFactory2.create());
            vrRendererHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.vr.VrRendererHolder_Factory.create(vrRendererProvider));
            vrServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.ObservableVrApi_Factory.create(
                    (javax.inject.Provider) eventDispatcherProvider,
                    (javax.inject.Provider) screenStateMonitorProvider, vrRendererHolderProvider));
            playerStatusReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.factories.PlayerStatusReporter_Factory
                    .create((javax.inject.Provider) eventDispatcherProvider));
            playerLifecycleObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.lowlatency.PlayerLifecycleObserver_Factory.create(
                            (javax.inject.Provider) eventDispatcherProvider));
            // Built from the AdViewGroupProvider module instance created per player in
            // PlayerFactoryImpl.
            viewGroupHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.di2.AdViewGroupProvider_ProvideViewGroupHolderFactory.create(
                            adViewGroupProvider));
            // These three bindings come from the ServiceAccessors module. Each result is memoized,
            // so each is created once per player.
            playerEventEmitterProvider = DoubleCheck.provider(ThumbnailProvider.create(serviceAccessors));
            playbackRequestProvider = DoubleCheck.provider(CacheProvider.create(serviceAccessors));
            castListenerRegistrationProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.di2.ServiceAccessors_ProvideCastListenerRegistrationFactory.create(
                            serviceAccessors));
            // The root binding. It captures nineteen providers, so every one of them must be
            // assigned above this line. Bindings placed after it are not inputs to DefaultPlayer.
            defaultPlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.player.DefaultPlayer_Factory.create(
                    playerConfigProvider, handlerProvider, (javax.inject.Provider) eventDispatcherProvider,
                    (javax.inject.Provider) playerStoreProvider, (javax.inject.Provider) playbackConfigResolverProvider,
                    (javax.inject.Provider) deviceMonitorProvider, requestGroupProvider,
                    (javax.inject.Provider) metadataStoreProvider, (javax.inject.Provider) exoPlayerWrapperProvider,
                    (javax.inject.Provider) networkClientProvider, volumeControllerProvider,
                    analyticsSessionRegistryProvider, (javax.inject.Provider) vrServiceProvider,
                    playerStatusReporterProvider, playerLifecycleObserverProvider, viewGroupHolderProvider,
                    playerEventEmitterProvider, playbackRequestProvider, castListenerRegistrationProvider));
            // Everything from here down is not used by DefaultPlayer. These bindings are read by
            // the playlist and source components through the playerComponent field, so they must
            // exist before any child component is created. That holds because children are only
            // created after this constructor returns.
            errorCodeMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.media.ErrorCodeMapper_Factory.getInstance());
            resourceStringsProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.media.ResourceStrings_Factory.create(contextProvider));
            metadataParserRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.media.MetadataParserRegistry_Factory.create());
            assetManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.di2.AndroidSystemProvider_ProvideAssetManagerFactory.create(
                            androidSystemProvider, contextProvider));
        }
    }

    /**
     * Per-playlist component. Providers wrapped in DoubleCheck are memoized once per playlist.
     * Providers taken from playerComponent are shared with every other playlist of the same
     * player.
     */
    public static final class PlaylistComponentImpl implements PlaylistComponent {
        private Provider<com.bitmovin.player.core.playback.PlaylistResourceObserver> playlistResourceObserverProvider;
        private Provider<com.bitmovin.player.core.lowlatency.PlaylistLifecycleObserver> playlistLifecycleObserverProvider;
        private Provider<com.bitmovin.player.core.vr.PlaylistVrService> playlistVrServiceProvider;
        private Provider<PlayerController> playerControllerProvider;
        private Provider<com.bitmovin.player.core.impression.PlaylistEventMapper> playlistEventMapperProvider;
        private Provider<com.bitmovin.player.core.factories.PlaylistStatusReporter> playlistStatusReporterProvider;
        private Provider<ExoPlayerStateSync> exoPlayerStateSyncProvider;
        private Provider<PlaybackService> providedPlaybackServiceProvider;
        private Provider<com.bitmovin.player.core.time.TimeOffsetSource> timeOffsetSourceProvider;
        private Provider<com.bitmovin.player.core.time.SeekEventBridge> seekEventBridgeProvider;
        private Provider<PlaybackStateHandler> playbackStateHandlerProvider;
        private Provider<com.bitmovin.player.core.time.SeekService> seekServiceProvider;
        private Provider<CastSourceLoader> castSourceLoaderProvider;
        private Provider<com.bitmovin.player.core.factories.PlaylistErrorHandler> playlistErrorHandlerProvider;
        private Provider<com.bitmovin.player.core.buffer.MetadataForwarder> metadataForwarderProvider;
        private Provider<com.bitmovin.player.core.buffer.MetadataEventBridge> metadataEventBridgeProvider;
        private Provider<com.bitmovin.player.core.metadata.PlaylistEventService> playlistEventServiceProvider;
        private Provider<com.bitmovin.player.core.source.PlaylistBufferService> playlistBufferServiceProvider;
        private Provider<com.bitmovin.player.core.factory.PlaylistTrackService> playlistTrackServiceProvider;
        private Provider<com.bitmovin.player.core.subtitle.QualityEventBridge> qualityEventBridgeProvider;
        private Provider<LocalStartOffsetService> localStartOffsetServiceProvider;
        private Provider<CastPlayer> castPlayerProvider;
        private Provider<CastPlaybackCoordinator> castPlaybackCoordinatorProvider;
        private Provider<com.bitmovin.player.core.subtitle.QualityConfigSource> qualityConfigSourceProvider;
        private Provider<com.bitmovin.player.core.audio.PlaylistSubtitleService> playlistSubtitleServiceProvider;
        private Provider<com.bitmovin.player.core.playback.DefaultPlaylistApi> playlistApiProvider;
        private Provider<com.bitmovin.player.core.cast.CastSessionTracker> castSessionTrackerProvider;
        private Provider<com.bitmovin.player.core.media.BitmapCache> bitmapCacheProvider;
        private Provider<PlaylistConfig> playlistConfigProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailCache> thumbnailCacheProvider;
        private Provider<com.bitmovin.player.core.state.PlaylistConfigState> playlistConfigStateProvider;
        private Provider<com.bitmovin.player.core.di.wiring.ThumbnailPrefetcher> thumbnailPrefetcherProvider;
        private Provider<com.bitmovin.player.core.state.PlaylistStore> playlistStoreProvider;
        private Provider<com.bitmovin.player.core.drm2.PlaylistAnalyticsBridge> playlistAnalyticsBridgeProvider;
        private Provider<com.bitmovin.player.core.playback.DefaultSourceList> defaultSourceListProvider;
        private Provider<com.bitmovin.player.core.playback.PlaylistState> playlistStateProvider;
        private Provider<com.bitmovin.player.core.trackselection.PlaylistAdaptiveSelection> playlistAdaptiveSelectionProvider;
        private Provider<com.bitmovin.player.core.playback.PlaylistContext> playlistContextProvider;
        private Provider<com.bitmovin.player.core.time.PlaybackTimeTracker> playbackTimeTrackerProvider;
        private Provider<com.bitmovin.player.core.buffer.PlaylistMetadataStore> playlistMetadataStoreProvider;
        private Provider<com.bitmovin.player.core.time.PlaybackStallDetector> playbackStallDetectorProvider;
        private Provider<com.bitmovin.player.core.time.PlaybackPositionPoller> playbackPositionPollerProvider;
        private Provider<com.bitmovin.player.core.time.PlaybackTimeService> playbackTimeServiceProvider;
        private Provider<com.bitmovin.player.core.time.PlaybackRateObserver> playbackRateObserverProvider;
        private Provider<TimeChangedEmitter> timeChangedEmitterProvider;
        private Provider<LiveSeekHandler> liveSeekHandlerProvider;
        private Provider<SourceSwitchHandler> sourceSwitchHandlerProvider;
        private Provider<com.bitmovin.player.core.playback.PlaylistTransitionHandler> playlistTransitionHandlerProvider;
        private Provider<PlaybackService> playbackServiceProvider;
        private Provider<com.bitmovin.player.core.subtitle.PlaylistQualityService> playlistQualityServiceProvider;
        private Provider<com.bitmovin.player.core.videoquality.PlaylistAudioService> playlistAudioServiceProvider;
        private Provider<com.bitmovin.player.core.audio2.PlaylistVideoService> playlistVideoServiceProvider;
        private Provider<com.bitmovin.player.core.advertising.AdvertisingService> adLoaderProvider;
        private Provider<com.bitmovin.player.core.advertising.VolumeSynchronizer> adSchedulerProvider;
        private Provider<com.bitmovin.player.core.videoquality.AudioConfigObserver> audioConfigObserverProvider;
        /**
         * Alias of this, handed to SourceComponentFactory together with the player component.
         */
        private final PlaylistComponentImpl playlistComponent = this;
        private final PlayerWithSourceFactoryBuilder playerComponent;

        /**
         * Only reached through PlaylistComponentFactory.create, which rejects a null config and
         * supplies fresh module instances for each playlist.
         */
        private PlaylistComponentImpl(PlayerWithSourceFactoryBuilder playerComponent,
                com.bitmovin.player.core.di2.PlaylistEventModule playlistEventModule,
                com.bitmovin.player.core.di2.AdModule adModule,
                com.bitmovin.player.core.di2.PlaylistServicesModule playlistServicesModule, PlaylistConfig config) {
            this.playerComponent = playerComponent;
            initialize(playlistEventModule, adModule, playlistServicesModule, config);
        }

        /**
         * As in the player component, each provider field must be assigned before it is passed to
         * a later factory. Otherwise the null field value is captured.
         */
        private void initialize(com.bitmovin.player.core.di2.PlaylistEventModule playlistEventModule,
                com.bitmovin.player.core.di2.AdModule adModule,
                com.bitmovin.player.core.di2.PlaylistServicesModule playlistServicesModule, PlaylistConfig config) {
            playlistConfigProvider = InstanceFactory.create(config);
            // Combines the player-level config with this playlist's config.
            playlistConfigStateProvider = DoubleCheck.provider(PlaylistControllerProvider.create(
                    playerComponent.playerConfigProvider, playlistConfigProvider));
            // The playlist store is built on top of the shared player store. Each playlist
            // therefore gets its own store that still reaches player state.
            playlistStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.state.PlaylistStore_Factory.create(
                    playerComponent.playerStoreProvider, playlistConfigStateProvider));
            defaultSourceListProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.DefaultSourceList_Factory.create(
                    playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStoreProvider,
                    playlistConfigProvider, playerComponent.playerConfigProvider));
            playlistStateProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaylistState_Factory.create(
                    (javax.inject.Provider) playlistStoreProvider, defaultSourceListProvider));
            playlistAdaptiveSelectionProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.trackselection.PlaylistAdaptiveSelection_Factory.create(
                            playerComponent.playerStoreProvider, (javax.inject.Provider) playlistStateProvider));
            playlistContextProvider = DoubleCheck.provider(ContextConfigFactory.create(
                    playerComponent.eventDispatcherProvider, playerComponent.contextProvider,
                    playerComponent.playerConfigProvider, (javax.inject.Provider) playlistStateProvider,
                    playerComponent.adaptiveSelectionSourceProvider,
                    (javax.inject.Provider) playlistAdaptiveSelectionProvider,
                    playerComponent.exoPlayerWrapperProvider));
            // Mixes playlist-scoped inputs with shared player-scoped ones, such as the wrapper,
            // scope provider and error mapper.
            playbackTimeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.time.PlaybackTimeTracker_Factory
                    .create((javax.inject.Provider) playlistStoreProvider, playerComponent.exoPlayerWrapperProvider,
                            playerComponent.errorCodeMapperProvider, playerComponent.scopeProviderProvider,
                            playerComponent.playerConfigProvider, (javax.inject.Provider) playlistStateProvider));
            playlistMetadataStoreProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.PlaylistMetadataStore_Factory.create(
                            (javax.inject.Provider) playlistStateProvider));
            playbackStallDetectorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.PlaybackStallDetector_Factory.create(playlistMetadataStoreProvider));
            playbackPositionPollerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.PlaybackPositionPoller_Factory.create(
                            playerComponent.exoPlayerWrapperProvider,
                            (javax.inject.Provider) playbackTimeTrackerProvider));
            // Assigned after the tracker, stall detector and poller, which it captures.
            playbackTimeServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.PlaybackTimeService_Factory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                            playerComponent.eventDispatcherProvider, playerComponent.playbackConfigResolverProvider,
                            playerComponent.exoPlayerWrapperProvider,
                            (javax.inject.Provider) playbackTimeTrackerProvider,
                            (javax.inject.Provider) playbackStallDetectorProvider,
                            (javax.inject.Provider) playbackPositionPollerProvider,
                            (javax.inject.Provider) playlistStateProvider));
            playbackRateObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.time.PlaybackRateObserver_Factory
                    .create((javax.inject.Provider) playlistStoreProvider,
                            (javax.inject.Provider) playlistStateProvider, playerComponent.exoPlayerWrapperProvider));
            timeChangedEmitterProvider = DoubleCheck.provider(PlayerScopedFactory.create(
                    playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerComponent.playerConfigProvider, playerComponent.eventDispatcherProvider));
            liveSeekHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.LiveSeekHandler_Factory.create(
                    (javax.inject.Provider) playlistStoreProvider, (javax.inject.Provider) playlistStateProvider,
                    (javax.inject.Provider) playbackTimeServiceProvider));
            sourceSwitchHandlerProvider = DoubleCheck.provider(
                    WrapperFactory.create((javax.inject.Provider) playlistStoreProvider));
            // Needs liveSeekHandlerProvider and sourceSwitchHandlerProvider, so it must come after
            // both.
            playlistTransitionHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.PlaylistTransitionHandler_Factory.create(
                            playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                            playerComponent.eventDispatcherProvider, playerComponent.playbackConfigResolverProvider,
                            playerComponent.exoPlayerWrapperProvider, (javax.inject.Provider) playlistStateProvider,
                            (javax.inject.Provider) liveSeekHandlerProvider,
                            (javax.inject.Provider) sourceSwitchHandlerProvider));
            // This provider is distinct from providedPlaybackServiceProvider, even though both
            // yield PlaybackService. Later bindings receive both, so the two must not be swapped.
            playbackServiceProvider = DoubleCheck.provider(SegmentProvider.create(playlistTransitionHandlerProvider,
                    (javax.inject.Provider) playbackTimeServiceProvider));
            playlistQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.PlaylistQualityService_Factory.create(
                            (javax.inject.Provider) playlistStoreProvider, playerComponent.eventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider));
            playlistAudioServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.videoquality.PlaylistAudioService_Factory
                    .create(playerComponent.eventDispatcherProvider, (javax.inject.Provider) playerComponent.resourceStringsProvider,
                            (javax.inject.Provider) playlistStateProvider,
                            playerComponent.playbackConfigResolverProvider, playerComponent.exoPlayerWrapperProvider,
                            playerComponent.adaptiveSelectionSourceProvider,
                            playerComponent.adaptiveSelectionBuilderProvider, playerComponent.handlerProvider));
            playlistVideoServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.audio2.PlaylistVideoService_Factory
                    .create(playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStateProvider,
                            playerComponent.playbackConfigResolverProvider, playerComponent.exoPlayerWrapperProvider,
                            playerComponent.adaptiveSelectionSourceProvider,
                            playerComponent.adaptiveSelectionBuilderProvider, playerComponent.handlerProvider));
            // Memoized: one ad loader per playlist.
            adLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.di2.AdModule_ProvideAdLoaderFactory.create(
                    adModule));
            // Not wrapped in DoubleCheck, so it is not memoized here. Each get() calls the
            // AdModule factory again, and whether that yields a new scheduler depends on the
            // module.
            adSchedulerProvider = com.bitmovin.player.core.di2.AdModule_ProvideAdSchedulerFactory.create(adModule);
            audioConfigObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.videoquality.AudioConfigObserver_Factory
                    .create(playerComponent.exoPlayerWrapperProvider, playerComponent.errorCodeMapperProvider));
            playlistResourceObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.PlaylistResourceObserver_Factory.create(
                            (javax.inject.Provider) playerComponent.deviceMonitorProvider, playerComponent.exoPlayerWrapperProvider,
                            (javax.inject.Provider) playlistStateProvider));
            playlistLifecycleObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.lowlatency.PlaylistLifecycleObserver_Factory.create(
                            (javax.inject.Provider) playbackTimeServiceProvider));
            playlistVrServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.PlaylistVrService_Factory.create(
                    playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStateProvider,
                    playerComponent.screenStateMonitorProvider, playerComponent.vrServiceProvider,
                    playerComponent.vrRendererHolderProvider));
            // Captures nearly every playlist service, including the unmemoized
            // adSchedulerProvider. Every input must be assigned above this line.
            playerControllerProvider = DoubleCheck.provider(PlayerComponentFactory.create(
                    (javax.inject.Provider) playlistStoreProvider, playerComponent.eventDispatcherProvider,
                    playerComponent.playbackConfigResolverProvider,
                    (javax.inject.Provider) playbackTimeServiceProvider,
                    (javax.inject.Provider) playbackRateObserverProvider, timeChangedEmitterProvider,
                    playbackServiceProvider, (javax.inject.Provider) playlistQualityServiceProvider,
                    (javax.inject.Provider) playlistAudioServiceProvider,
                    (javax.inject.Provider) playlistVideoServiceProvider, adLoaderProvider, adSchedulerProvider,
                    (javax.inject.Provider) audioConfigObserverProvider, playlistResourceObserverProvider,
                    (javax.inject.Provider) playlistLifecycleObserverProvider,
                    (javax.inject.Provider) playlistVrServiceProvider, playerComponent.vrServiceProvider,
                    playerComponent.adaptiveSelectionSourceProvider, playerComponent.exoPlayerWrapperProvider));
            playlistEventMapperProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.di2.PlaylistEventModule_ProvideEventMapperFactory.create(
                            playlistEventModule));
            playlistStatusReporterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factories.PlaylistStatusReporter_Factory.create(
                            (javax.inject.Provider) playlistStoreProvider, playerComponent.exoPlayerWrapperProvider,
                            playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStateProvider));
            exoPlayerStateSyncProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.ExoPlayerStateSync_Factory.create(
                    (javax.inject.Provider) playlistStoreProvider, playerComponent.eventDispatcherProvider,
                    playerComponent.exoPlayerWrapperProvider));
            // Not memoized here. The same applies to timeOffsetSourceProvider,
            // castSourceLoaderProvider, castPlayerProvider, castPlaybackCoordinatorProvider,
            // qualityConfigSourceProvider, playlistSubtitleServiceProvider and
            // castSessionTrackerProvider. Each get() on these calls back into
            // PlaylistServicesModule.
            providedPlaybackServiceProvider =
                    com.bitmovin.player.core.di2.PlaylistServicesModule_ProvidePlaybackServiceFactory.create(
                            playlistServicesModule);
            timeOffsetSourceProvider = ClockProvider.create(playlistServicesModule);
            seekEventBridgeProvider = DoubleCheck.provider(com.bitmovin.player.core.time.SeekEventBridge_Factory.create(
                    playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                    (javax.inject.Provider) playbackRateObserverProvider, timeOffsetSourceProvider));
            // Receives both PlaybackService providers, the memoized one and the module one.
            playbackStateHandlerProvider = DoubleCheck.provider(ContextFactory2.create(
                    playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerComponent.eventDispatcherProvider, playbackServiceProvider, providedPlaybackServiceProvider,
                    (javax.inject.Provider) seekEventBridgeProvider));
            seekServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.SeekService_Factory.create(
                    playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStateProvider,
                    playerComponent.exoPlayerWrapperProvider, (javax.inject.Provider) seekEventBridgeProvider));
            castSourceLoaderProvider =
                    com.bitmovin.player.core.di2.PlaylistServicesModule_ProvideCastSourceLoaderFactory.create(
                            playlistServicesModule);
            // Also receives both PlaybackService providers. It must follow
            // castSourceLoaderProvider, which is assigned just above.
            playlistErrorHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.factories.PlaylistErrorHandler_Factory
                    .create((javax.inject.Provider) playlistStoreProvider,
                            (javax.inject.Provider) defaultSourceListProvider,
                            (javax.inject.Provider) playlistStateProvider, playerComponent.eventDispatcherProvider,
                            playlistContextProvider, castSourceLoaderProvider, playbackServiceProvider,
                            providedPlaybackServiceProvider));
            metadataForwarderProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.MetadataForwarder_Factory.create(
                    (javax.inject.Provider) playlistStateProvider, playerComponent.metadataStoreProvider));
            metadataEventBridgeProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.MetadataEventBridge_Factory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                            playerComponent.exoPlayerEventRegistryProvider));
            playlistEventServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.PlaylistEventService_Factory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                            playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStateProvider,
                            playerComponent.exoPlayerWrapperProvider));
            playlistBufferServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.source.PlaylistBufferService_Factory.create(
                            (javax.inject.Provider) playlistStoreProvider,
                            (javax.inject.Provider) playlistStateProvider, playerComponent.exoPlayerWrapperProvider));
            playlistTrackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.PlaylistTrackService_Factory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                            (javax.inject.Provider) playlistStateProvider, playerComponent.eventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider));
            qualityEventBridgeProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.QualityEventBridge_Factory
                    .create((javax.inject.Provider) playlistStoreProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) playlistQualityServiceProvider));
            localStartOffsetServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.LocalStartOffsetService_Factory.create(
                            (javax.inject.Provider) playlistStoreProvider,
                            (javax.inject.Provider) playlistStateProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) liveSeekHandlerProvider,
                            (javax.inject.Provider) sourceSwitchHandlerProvider,
                            (javax.inject.Provider) playbackTimeTrackerProvider,
                            (javax.inject.Provider) playbackTimeServiceProvider));
            castPlayerProvider = com.bitmovin.player.core.di2.PlaylistServicesModule_ProvideCastPlayerFactory.create(
                    playlistServicesModule);
            castPlaybackCoordinatorProvider =
                    com.bitmovin.player.core.di2.PlaylistServicesModule_ProvideCastPlaybackCoordinatorFactory.create(
                            playlistServicesModule);
            qualityConfigSourceProvider = ScopeProvider2.create(playlistServicesModule);
            playlistSubtitleServiceProvider =
                    com.bitmovin.player.core.di2.PlaylistServicesModule_ProvidePlaylistSubtitleServiceFactory.create(
                            playlistServicesModule);
            // Aggregates the playlist graph. Because it is memoized, getPlaylistEvents() always returns
            // one instance per playlist component. All of its inputs must be assigned above.
            playlistApiProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.DefaultPlaylistApi_Factory.create(
                    playlistConfigProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerComponent.eventDispatcherProvider, (javax.inject.Provider) defaultSourceListProvider,
                    (javax.inject.Provider) playlistStateProvider, playlistContextProvider, playerControllerProvider,
                    playlistEventMapperProvider, (javax.inject.Provider) playlistStatusReporterProvider,
                    exoPlayerStateSyncProvider, playbackStateHandlerProvider, seekServiceProvider,
                    (javax.inject.Provider) playlistErrorHandlerProvider,
                    (javax.inject.Provider) metadataForwarderProvider, metadataEventBridgeProvider,
                    (javax.inject.Provider) playlistEventServiceProvider, playlistBufferServiceProvider,
                    playlistTrackServiceProvider, qualityEventBridgeProvider,
                    (javax.inject.Provider) seekEventBridgeProvider, localStartOffsetServiceProvider,
                    playerComponent.playbackRequestProvider, castSourceLoaderProvider, castPlayerProvider,
                    castPlaybackCoordinatorProvider, qualityConfigSourceProvider, playlistSubtitleServiceProvider));
            // These bindings are not used by the playlist API. They are read by source components
            // through the playlistComponent field. Because the fields are set during construction,
            // they exist before any source component can be created.
            castSessionTrackerProvider = NetworkProvider.create(playlistServicesModule);
            // Memoized per playlist, so every source in the playlist shares one bitmap cache.
            bitmapCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.media.BitmapCache_Factory.getInstance());
            thumbnailCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailCache_Factory.getInstance());
            thumbnailPrefetcherProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.di.wiring.ThumbnailPrefetcher_Factory.create(thumbnailCacheProvider));
            // Read by source-scoped BufferConfigService through the playlistComponent field.
            playlistAnalyticsBridgeProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.drm2.PlaylistAnalyticsBridge_Factory.create(
                            playerComponent.analyticsSessionRegistryProvider, playerComponent.contextProvider,
                            playerComponent.playbackConfigResolverProvider, playerComponent.eventDispatcherProvider));
        }

        /**
         * The same instance on every call, since the provider is memoized per playlist.
         */
        @Override
        public SourceList getPlaylistState() {
            return defaultSourceListProvider.get();
        }

        @Override
        public com.bitmovin.player.core.playback.PlaylistApi getPlaylistEvents() {
            return playlistApiProvider.get();
        }

        /**
         * A new factory on each call. All sources it creates share this playlist's and this
         * player's scoped objects.
         */
        @Override
        public SourceComponent.SourceComponentFactory getSourceFactory() {
            return new SourceComponentFactory(playerComponent, playlistComponent);
        }
    }

    /**
     * Per-source component. Its memoized providers give one instance per source. Playlist and
     * player bindings are reached through the two parent fields, which are set in the constructor
     * before initialize() runs.
     */
    public static final class SourceComponentImpl implements SourceComponent {
        private Provider<h4.g_2> cueParserProvider;
        private Provider<com.bitmovin.player.core.servicefactory.VttThumbnailParser> vttThumbnailParserProvider;
        private Provider<com.bitmovin.player.core.servicefactory.VttThumbnailSource> vttThumbnailSourceProvider;
        private Provider<com.bitmovin.player.core.thumbnail2.ImageSpriteSource> imageSpriteSourceProvider;
        private Provider<h2.b_2> requestFactoryProvider;
        private Provider<com.bitmovin.player.core.dash.SourceHttpRequestHelper> sourceHttpRequestHelperProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailService> thumbnailServiceProvider;
        private Provider<com.bitmovin.player.core.media.EventQueue<com.bitmovin.player.core.metadata.PlaybackEvent>> trackerEventQueueProvider;
        private Provider<com.bitmovin.player.core.media.EventQueue<com.bitmovin.player.core.metadata.PlaybackEvent>> segmentEventQueueProvider;
        private Provider<com.bitmovin.player.core.media.EventQueue<com.bitmovin.player.core.metadata.PlaybackEvent>> sourceEventQueueProvider;
        private Provider<com.bitmovin.player.core.media.EventQueueGroup<com.bitmovin.player.core.metadata.PlaybackEvent>> eventQueueGroupProvider;
        private Provider<com.bitmovin.player.core.datasource.LiveLatencyCalculator> liveLatencyCalculatorProvider;
        private Provider<SourceLiveConfig> sourceLiveConfigProvider;
        private Provider<com.bitmovin.player.core.datasource.LiveLatencyConfig> liveLatencyConfigProvider;
        private Provider<com.bitmovin.player.core.datasource.LiveEdgeObserver> liveEdgeObserverProvider;
        private Provider<com.bitmovin.player.core.factory.TrackLabelSource> trackLabelSourceProvider;
        private Provider<com.bitmovin.player.core.sync.LiveSynchronizer> liveSynchronizerProvider;
        private Provider<com.bitmovin.player.core.videoquality.AudioChangeObserver> audioChangeObserverProvider;
        private Provider<com.bitmovin.player.core.metadata.SourceEventQueueHandler> sourceEventQueueHandlerProvider;
        private Provider<com.bitmovin.player.core.metadata.SourceEventTracker> sourceEventTrackerProvider;
        private Provider<com.bitmovin.player.core.daterange.SegmentRequestFilter> segmentRequestFilterProvider;
        private Provider<com.bitmovin.player.core.daterange.SegmentCacheIndex> segmentCacheIndexProvider;
        private Provider<com.bitmovin.player.core.daterange.SegmentPrefetchPolicy> segmentPrefetchPolicyProvider;
        private Provider<com.bitmovin.player.core.daterange.SegmentLoadTracker> segmentLoadTrackerProvider;
        private Provider<com.bitmovin.player.core.time.SourceDurationObserver> sourceDurationObserverProvider;
        private Provider<com.bitmovin.player.core.drm2.SourceAnalyticsBridge> sourceAnalyticsBridgeProvider;
        private Provider<com.bitmovin.player.core.source.BufferConfigService> bufferConfigServiceProvider;
        private Provider<com.bitmovin.player.core.buffer.SourceMetadataListener> sourceMetadataListenerProvider;
        private Provider<com.bitmovin.player.core.buffer.SourceMetadataService> sourceMetadataServiceProvider;
        private Provider<String> sourceIdProvider;
        private Provider<com.bitmovin.player.core.factory.TrackStateObserver> trackStateObserverProvider;
        private Provider<com.bitmovin.player.core.state.SourceIdState> sourceIdStateProvider;
        private Provider<com.bitmovin.player.core.factory.TrackSwitchObserver> trackSwitchObserverProvider;
        private Provider<com.bitmovin.player.core.state.SourceStore> sourceStoreProvider;
        private Provider<com.bitmovin.player.core.videoquality.AudioStateObserver> audioStateObserverProvider;
        private Provider<com.bitmovin.player.core.events.SourceEventHandler> sourceEventHandlerProvider;
        private Provider<com.bitmovin.player.core.subtitle.QualityChangeObserver> qualityChangeObserverProvider;
        private Provider<com.bitmovin.player.core.events.SourceEventDispatcher> sourceEventDispatcherProvider;
        private Provider<com.bitmovin.player.core.subtitle.QualityStateObserver> qualityStateObserverProvider;
        private Provider<com.bitmovin.player.core.time.SourceTimeline> sourceTimelineProvider;
        private Provider<com.bitmovin.player.core.subtitle.QualityLabelObserver> qualityLabelObserverProvider;
        private Provider<com.bitmovin.player.core.playback.SourceLifecycle> sourceLifecycleProvider;
        private Provider<com.bitmovin.player.core.audio.SubtitleEventObserver> subtitleEventObserverProvider;
        private Provider<com.bitmovin.player.core.factory.TrackSelectionHelper> trackSelectionHelperProvider;
        private Provider<com.bitmovin.player.core.audio.SubtitleCueObserver> subtitleCueObserverProvider;
        private Provider<com.bitmovin.player.core.errors.SourceDeviceMonitor> sourceDeviceMonitorProvider;
        private Provider<com.bitmovin.player.core.audio.SubtitleStateObserver> subtitleStateObserverProvider;
        private Provider<com.bitmovin.player.core.videoquality.SourceAudioService> sourceAudioServiceProvider;
        private Provider<com.bitmovin.player.core.audio2.VideoQualityObserver> videoQualityObserverProvider;
        private Provider<com.bitmovin.player.core.factory.TrackIdGenerator> trackIdGeneratorProvider;
        private Provider<com.bitmovin.player.core.factory.TrackEventForwarder> trackEventForwarderProvider;
        private Provider<com.bitmovin.player.core.subtitle.SourceQualityService> sourceQualityServiceProvider;
        private Provider<MediaSource> mediaSourceProvider;
        private Provider<com.bitmovin.player.core.audio2.SourceVideoService> sourceVideoServiceProvider;
        private Provider<com.bitmovin.player.core.audio.SubtitleParserRegistry> subtitleParserRegistryProvider;
        private Provider<com.bitmovin.player.core.audio.SourceSubtitleService> sourceSubtitleServiceProvider;
        private Provider<com.bitmovin.player.core.factory.SourceTrackService> sourceTrackServiceProvider;
        private Provider<com.bitmovin.player.core.source.BufferLevelTracker> bufferLevelTrackerProvider;
        private Provider<com.bitmovin.player.core.buffer.MetadataTrackHandler> metadataTrackHandlerProvider;
        private Provider<com.bitmovin.player.core.buffer.MetadataDecoderService> metadataDecoderServiceProvider;
        private Provider<com.bitmovin.player.core.factory.TrackQualityService> trackQualityServiceProvider;
        private Provider<com.bitmovin.player.core.source.SourceBufferService> sourceBufferServiceProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailTrackParser> thumbnailTrackParserProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailLoader> thumbnailLoaderProvider;
        private final SourceComponentImpl sourceComponent = this;
        private final PlayerWithSourceFactoryBuilder playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * Runs from the constructor after both parent fields are assigned. Those fields are read
         * throughout this method, so that assignment order in the constructor must be kept.
         */
        private void initialize(String sourceId, com.bitmovin.player.core.events.SourceEventHandler sourceEventHandler,
                SourceLiveConfig config) {
            // The source ID and event handler are wrapped exactly as passed in.
            // SourceComponentFactory has already rejected null for both.
            sourceIdProvider = InstanceFactory.create(sourceId);
            sourceIdStateProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.state.SourceIdState_Factory.create(sourceIdProvider));
            // The source store builds on the playlist store, so each source's state sits under its
            // playlist's.
            sourceStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.state.SourceStore_Factory.create(
                    playlistComponent.playlistStoreProvider, sourceIdStateProvider));
            sourceEventHandlerProvider = InstanceFactory.create(sourceEventHandler);
            // Combines the per-source handler with the player-wide dispatcher. Source-scoped
            // bindings below receive this instead of the player dispatcher.
            sourceEventDispatcherProvider = DoubleCheck.provider(StateFactory.create(sourceEventHandlerProvider,
                    playerComponent.eventDispatcherProvider));
            sourceTimelineProvider = DoubleCheck.provider(com.bitmovin.player.core.time.SourceTimeline_Factory.create(
                    playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                    sourceEventDispatcherProvider));
            sourceLifecycleProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SourceLifecycle_Factory.create(
                    sourceIdProvider, sourceEventDispatcherProvider, (javax.inject.Provider) sourceStoreProvider,
                    playlistComponent.playlistStateProvider));
            trackSelectionHelperProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.TrackSelectionHelper_Factory.create(
                            playerComponent.playbackConfigResolverProvider));
            sourceDeviceMonitorProvider = DoubleCheck.provider(com.bitmovin.player.core.errors.SourceDeviceMonitor_Factory
                    .create(playerComponent.contextProvider, sourceEventDispatcherProvider));
            sourceAudioServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.videoquality.SourceAudioService_Factory
                    .create(sourceIdProvider, playlistComponent.playlistStateProvider,
                            (javax.inject.Provider) trackSelectionHelperProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider));
            trackIdGeneratorProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.TrackIdGenerator_Factory.getInstance());
            sourceQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.SourceQualityService_Factory.create(
                            playerComponent.playerConfigProvider, sourceIdProvider,
                            playlistComponent.playlistStateProvider, (javax.inject.Provider) trackIdGeneratorProvider));
            sourceVideoServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.audio2.SourceVideoService_Factory
                    .create(sourceIdProvider, playlistComponent.playlistStateProvider,
                            (javax.inject.Provider) trackSelectionHelperProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider));
            subtitleParserRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.SubtitleParserRegistry_Factory.create());
            sourceSubtitleServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.SourceSubtitleService_Factory.create(sourceIdProvider,
                            playlistComponent.playlistStateProvider, (javax.inject.Provider) sourceVideoServiceProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider,
                            (javax.inject.Provider) subtitleParserRegistryProvider));
            sourceTrackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.SourceTrackService_Factory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider,
                            (javax.inject.Provider) sourceAudioServiceProvider,
                            (javax.inject.Provider) sourceQualityServiceProvider, (javax.inject.Provider) sourceSubtitleServiceProvider,
                            sourceEventDispatcherProvider));
            // Assigned before metadataTrackHandlerProvider and liveLatencyConfigProvider, which
            // both capture it.
            bufferLevelTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.source.BufferLevelTracker_Factory
                    .create(playerComponent.playbackConfigResolverProvider));
            metadataTrackHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.MetadataTrackHandler_Factory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, bufferLevelTrackerProvider));
            metadataDecoderServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.MetadataDecoderService_Factory.create(sourceIdProvider,
                            (javax.inject.Provider) sourceStoreProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) metadataTrackHandlerProvider,
                            playerComponent.exoPlayerWrapperProvider, sourceEventDispatcherProvider,
                            playerComponent.metadataParserRegistryProvider));
            trackQualityServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.TrackQualityService_Factory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider,
                            (javax.inject.Provider) subtitleParserRegistryProvider));
            // Captures the lifecycle, track, metadata decoder and quality services, so it must
            // come after all four.
            sourceBufferServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceBufferService_Factory
                    .create(sourceIdProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) sourceStoreProvider, playerComponent.exoPlayerWrapperProvider,
                            (javax.inject.Provider) sourceLifecycleProvider,
                            (javax.inject.Provider) sourceTrackServiceProvider,
                            (javax.inject.Provider) metadataDecoderServiceProvider,
                            (javax.inject.Provider) trackQualityServiceProvider,
                            playerComponent.adaptiveSelectionSourceProvider, sourceEventDispatcherProvider));
            thumbnailTrackParserProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.ThumbnailTrackParser_Factory.getInstance());
            thumbnailLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailLoader_Factory.create(
                    playerComponent.assetManagerProvider, playerComponent.scopeProviderProvider));
            // Must precede vttThumbnailParserProvider, which captures it.
            cueParserProvider = DoubleCheck.provider(ApiFactory.create());
            vttThumbnailParserProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.servicefactory.VttThumbnailParser_Factory.create(cueParserProvider));
            vttThumbnailSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.servicefactory.VttThumbnailSource_Factory
                    .create((javax.inject.Provider) thumbnailLoaderProvider, (javax.inject.Provider) vttThumbnailParserProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider));
            imageSpriteSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail2.ImageSpriteSource_Factory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) thumbnailLoaderProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider,
                            playlistComponent.bitmapCacheProvider));
            // Shared by sourceHttpRequestHelperProvider and liveLatencyConfigProvider, so it must
            // be assigned before both.
            requestFactoryProvider = DoubleCheck.provider(ScopeFactory2.create());
            sourceHttpRequestHelperProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.dash.SourceHttpRequestHelper_Factory.create(requestFactoryProvider));
            thumbnailServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailService_Factory.create(
                    sourceIdProvider, playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                    sourceEventDispatcherProvider, playlistComponent.playlistStateProvider,
                    playerComponent.playerConfigProvider, playerComponent.exoPlayerWrapperProvider,
                    (javax.inject.Provider) playerComponent.resourceStringsProvider, (javax.inject.Provider) sourceDeviceMonitorProvider,
                    (javax.inject.Provider) thumbnailTrackParserProvider, vttThumbnailSourceProvider,
                    imageSpriteSourceProvider, playlistComponent.thumbnailPrefetcherProvider,
                    playlistComponent.bitmapCacheProvider, (javax.inject.Provider) sourceHttpRequestHelperProvider));
            // Three separate queues, each memoized per source. The group below bundles the same
            // instances that the tracker, segment and source handlers receive individually.
            trackerEventQueueProvider = DoubleCheck.provider(TimelineProvider.create());
            segmentEventQueueProvider = DoubleCheck.provider(SourceListProvider.create());
            sourceEventQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.di2.PlaybackEventQueueFactory.create());
            eventQueueGroupProvider = DoubleCheck.provider(QueueProvider.create(trackerEventQueueProvider,
                    segmentEventQueueProvider, sourceEventQueueProvider));
            liveLatencyCalculatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.datasource.LiveLatencyCalculator_Factory.create(playerComponent.contextProvider,
                            playerComponent.playbackConfigResolverProvider,
                            playerComponent.bandwidthEstimatorProvider));
            // Assigned here and also passed to MediaSource at the end of this method. It must stay
            // before liveLatencyConfigProvider.
            sourceLiveConfigProvider = InstanceFactory.create(config);
            liveLatencyConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.datasource.LiveLatencyConfig_Factory
                    .create(playerComponent.playbackConfigResolverProvider, sourceLiveConfigProvider,
                            bufferLevelTrackerProvider,
                            requestFactoryProvider, sourceEventDispatcherProvider));
            liveEdgeObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.datasource.LiveEdgeObserver_Factory.create(
                    (javax.inject.Provider) sourceDeviceMonitorProvider, playerComponent.exoPlayerWrapperProvider));
            trackLabelSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.TrackLabelSource_Factory.create(
                    sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider));
            // Captures the buffer service, latency calculator, latency config, edge observer and
            // label source, so all of them must be assigned above.
            liveSynchronizerProvider = DoubleCheck.provider(com.bitmovin.player.core.datasource.LiveSynchronizer_Factory.create(
                    sourceIdProvider, playerComponent.playerConfigProvider, playerComponent.handlerProvider,
                    playlistComponent.playlistStateProvider, (javax.inject.Provider) sourceBufferServiceProvider,
                    (javax.inject.Provider) liveLatencyCalculatorProvider,
                    (javax.inject.Provider) liveLatencyConfigProvider, (javax.inject.Provider) liveEdgeObserverProvider,
                    trackLabelSourceProvider));
            audioChangeObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.videoquality.AudioChangeObserver_Factory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider));
            sourceEventQueueHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.metadata.SourceEventQueueHandler_Factory.create(
                            playerComponent.scopeProviderProvider, sourceIdProvider,
                            (javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider, sourceEventQueueProvider));
            sourceEventTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.SourceEventTracker_Factory
                    .create(sourceIdProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider, trackerEventQueueProvider));
            // Reuses the playlist's bitmap cache, so every source in the playlist shares the same
            // cache.
            segmentRequestFilterProvider = DoubleCheck.provider(com.bitmovin.player.core.daterange.SegmentRequestFilter_Factory
                    .create(playlistComponent.bitmapCacheProvider));
            segmentCacheIndexProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.daterange.SegmentCacheIndex_Factory.create());
            segmentPrefetchPolicyProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.daterange.SegmentPrefetchPolicy_Factory.create(
                            (javax.inject.Provider) segmentRequestFilterProvider, (javax.inject.Provider) segmentCacheIndexProvider));
            segmentLoadTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.daterange.SegmentLoadTracker_Factory
                    .create(sourceIdProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider, segmentEventQueueProvider,
                            (javax.inject.Provider) segmentPrefetchPolicyProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider));
            sourceDurationObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.SourceDurationObserver_Factory.create(sourceIdProvider,
                            (javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider));
            sourceAnalyticsBridgeProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.drm2.SourceAnalyticsBridge_Factory.create(sourceIdProvider,
                            playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider, playerComponent.exoPlayerWrapperProvider));
            bufferConfigServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.source.BufferConfigService_Factory
                    .create(sourceIdProvider, playerComponent.playerConfigProvider,
                            playlistComponent.playlistStoreProvider, playlistComponent.playlistStateProvider,
                            playlistComponent.playlistAnalyticsBridgeProvider, sourceEventDispatcherProvider));
            sourceMetadataListenerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.SourceMetadataListener_Factory.create(sourceIdProvider,
                            (javax.inject.Provider) sourceStoreProvider,
                            playerComponent.exoPlayerEventRegistryProvider));
            sourceMetadataServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.SourceMetadataService_Factory.create(
                            (javax.inject.Provider) sourceStoreProvider, sourceMetadataListenerProvider));
            trackStateObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.TrackStateObserver_Factory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider));
            trackSwitchObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.TrackSwitchObserver_Factory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider,
                            (javax.inject.Provider) sourceTrackServiceProvider,
                            playerComponent.exoPlayerWrapperProvider));
            audioStateObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.videoquality.AudioStateObserver_Factory
                    .create((javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.adaptiveSelectionSourceProvider, playerComponent.scopeProviderProvider));
            qualityChangeObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.QualityChangeObserver_Factory.create(
                            playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider));
            qualityStateObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.QualityStateObserver_Factory
                    .create((javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.adaptiveSelectionSourceProvider, playerComponent.scopeProviderProvider));
            qualityLabelObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.QualityLabelObserver_Factory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider,
                            playerComponent.scopeProviderProvider));
            subtitleEventObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.SubtitleEventObserver_Factory.create(
                            playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider));
            subtitleCueObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.SubtitleCueObserver_Factory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider));
            subtitleStateObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.SubtitleStateObserver_Factory.create(
                            (javax.inject.Provider) sourceStoreProvider,
                            playerComponent.adaptiveSelectionSourceProvider, playerComponent.scopeProviderProvider));
            videoQualityObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.audio2.VideoQualityObserver_Factory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider,
                            playerComponent.scopeProviderProvider));
            trackEventForwarderProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.TrackEventForwarder_Factory
                    .create(sourceIdProvider, playerComponent.scopeProviderProvider,
                            playlistComponent.playlistStateProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider, playerComponent.exoPlayerWrapperProvider));
            // The root of the source graph. It captures every source binding above plus the
            // playlist's cast session tracker, which is not memoized. All inputs must be assigned
            // before this line.
            mediaSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.MediaSource_Factory.create(
                    playerComponent.exoPlayerWrapperProvider, (javax.inject.Provider) sourceStoreProvider,
                    playlistComponent.castSessionTrackerProvider, sourceTimelineProvider,
                    (javax.inject.Provider) sourceBufferServiceProvider,
                    (javax.inject.Provider) thumbnailServiceProvider, eventQueueGroupProvider,
                    (javax.inject.Provider) liveSynchronizerProvider, audioChangeObserverProvider,
                    sourceEventQueueHandlerProvider, (javax.inject.Provider) sourceEventTrackerProvider,
                    (javax.inject.Provider) segmentLoadTrackerProvider, sourceDurationObserverProvider,
                    (javax.inject.Provider) sourceAnalyticsBridgeProvider,
                    (javax.inject.Provider) bufferConfigServiceProvider, bufferLevelTrackerProvider,
                    (javax.inject.Provider) sourceMetadataServiceProvider, trackLabelSourceProvider,
                    (javax.inject.Provider) trackStateObserverProvider, trackSwitchObserverProvider,
                    audioStateObserverProvider, qualityChangeObserverProvider, qualityStateObserverProvider,
                    qualityLabelObserverProvider, (javax.inject.Provider) subtitleParserRegistryProvider,
                    subtitleEventObserverProvider, subtitleCueObserverProvider, subtitleStateObserverProvider,
                    videoQualityObserverProvider, (javax.inject.Provider) sourceDeviceMonitorProvider,
                    trackEventForwarderProvider, sourceLiveConfigProvider));
        }

        /**
         * Both parent references are stored before initialize(), because initialize() reads their
         * provider fields directly.
         */
        private SourceComponentImpl(PlayerWithSourceFactoryBuilder playerComponent,
                PlaylistComponentImpl playlistComponent, String sourceId,
                com.bitmovin.player.core.events.SourceEventHandler sourceEventHandler, SourceLiveConfig config) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
            initialize(sourceId, sourceEventHandler, config);
        }

        /**
         * The first call builds the source's whole object tree. Later calls return the same
         * MediaSource.
         */
        @Override
        public MediaSource getSourceState() {
            return mediaSourceProvider.get();
        }
    }

    public static final class SourceComponentFactory implements SourceComponent.SourceComponentFactory {
        private final PlayerWithSourceFactoryBuilder playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * Rejects null IDs, handlers and configs up front. A null would otherwise reach
         * InstanceFactory.create, which also rejects null, or fail only when it is used.
         */
        @Override
        public SourceComponent createSource(String sourceId, com.bitmovin.player.core.events.SourceEventHandler sourceEventHandler,
                SourceLiveConfig config) {
            Objects.requireNonNull(sourceId);
            Objects.requireNonNull(sourceEventHandler);
            Objects.requireNonNull(config);
            // Every call creates an independent source component. Calling twice with the same
            // sourceId still gives two separate graphs.
            return new SourceComponentImpl(playerComponent, playlistComponent, sourceId, sourceEventHandler, config);
        }

        private SourceComponentFactory(PlayerWithSourceFactoryBuilder playerComponent,
                PlaylistComponentImpl playlistComponent) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
        }
    }

    public static final class PlaylistComponentFactory implements PlaylistComponent.PlaylistComponentFactory {
        private final PlayerWithSourceFactoryBuilder playerComponent;

        /**
         * Each call gets fresh PlaylistEventModule, AdModule and PlaylistServicesModule instances,
         * so module state is never shared between playlists.
         */
        @Override
        public PlaylistComponent create(PlaylistConfig config) {
            Objects.requireNonNull(config);
            return new PlaylistComponentImpl(playerComponent, new com.bitmovin.player.core.di2.PlaylistEventModule(),
                    new com.bitmovin.player.core.di2.AdModule(), new com.bitmovin.player.core.di2.PlaylistServicesModule(),
                    config);
        }

        private PlaylistComponentFactory(PlayerWithSourceFactoryBuilder playerComponent) {
            this.playerComponent = playerComponent;
        }
    }
}
