package com.bitmovin.player.core.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.advertising.InternalAdConfig;
import com.bitmovin.player.core.advertising.ViewGroupHolder;
import com.bitmovin.player.core.ads.AdComponent;
import com.bitmovin.player.core.advertising2.AdPlaybackControls;
import com.bitmovin.player.core.ads2.ImaDependencyCreator;
import com.bitmovin.player.core.ads2.LoaderProvider;
import com.bitmovin.player.core.ads2.ImaMainContentObserver;
import com.bitmovin.player.core.ads2.PlayerCoreProvider;
import com.bitmovin.player.core.cast.PlayerEventEmitter;
import com.bitmovin.player.core.cast.PlaybackRequest;
import com.bitmovin.player.core.cast.CastListenerRegistration;
import com.bitmovin.player.core.cast.CastPlaybackCoordinator;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.MediaSource;
import com.bitmovin.player.core.playback.SourceList;
import com.bitmovin.player.core.source.ContextConfigFactory;
import com.bitmovin.player.core.playback.LocalStartOffsetService;
import com.bitmovin.player.core.playback.LiveSeekHandler;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.source.ProviderFactory;
import com.bitmovin.player.core.playback.PlaybackStateHandler;
import com.bitmovin.player.core.playback.ContextFactory2;
import com.bitmovin.player.core.playback.ExoPlayerStateSync;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.playback.CastPlayer;
import com.bitmovin.player.core.time.TimeChangedEmitter;
import com.bitmovin.player.core.time.PlayerScopedFactory;
import com.bitmovin.player.core.time.WrapperFactory;
import com.bitmovin.player.core.time.LiveTimeProvider;
import com.bitmovin.player.core.di2.ServiceAccessors;
import com.bitmovin.player.core.di2.CacheProvider;
import com.bitmovin.player.core.di2.SourceListProvider;
import com.bitmovin.player.core.module.ThumbnailProvider;
import com.bitmovin.player.core.di2.TimelineProvider;
import com.bitmovin.player.core.di2.QueueProvider;
import com.bitmovin.player.core.di2.SegmentProvider;
import com.bitmovin.player.core.di2.PlaylistControllerProvider;
import com.bitmovin.player.core.di2.ScopeProvider2;
import com.bitmovin.player.core.di2.LicenseProvider;
import com.bitmovin.player.core.di2.ScopeFactory2;
import com.bitmovin.player.core.module.SessionFactory;
import com.bitmovin.player.core.di2.StateFactory;
import com.bitmovin.player.core.di2.ApiFactory;
import com.bitmovin.player.core.di2.VrRendererFactory2;

/**
 * Entry point that wires one player. The core component holds player-wide providers, playlist and
 * source components are built on top of it, and ads components are built on top of a playlist.
 */
public final class PlayerComponents2 {
    /**
     * Every call returns a new factory. The factories hold no state, so callers can keep one or
     * make another without any difference.
     */
    public static ExtendedPlayerCore.ExtendedPlayerCoreFactory createFactory() {
        return new PlayerComponentFactory();
    }

    /**
     * The constructor is private, so createFactory is the only way to get an instance from outside
     * this file.
     */
    public static final class PlayerComponentFactory implements ExtendedPlayerCore.ExtendedPlayerCoreFactory {
        private PlayerComponentFactory() {}

        @Override
        public ExtendedPlayerCore create3(Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            // These calls throw NullPointerException on a null argument, so a missing input fails
            // here. Without them it would surface later, deep inside a provider, when the value is
            // first read.
            context.getClass();
            playerConfig.getClass();
            licenseKeyHolder.getClass();
            exoPlayerConfig.getClass();
            // The Android system, ad component and service helpers are created fresh for each
            // player. Two players built from the same factory never share them.
            return new PlayerCoreComponent(new com.bitmovin.player.core.di2.AndroidSystemProvider(),
                    new com.bitmovin.player.core.module.AdComponentFactory(), new ServiceAccessors(),
                    context, playerConfig, licenseKeyHolder, exoPlayerConfig);
        }
    }

    /**
     * Player-wide graph. Every provider field is assigned exactly once, in initialize, during
     * construction. Nothing reads them before construction returns.
     */
    public static final class PlayerCoreComponent implements ExtendedPlayerCore {
        private to.c_2<VolumeController> volumeControllerProvider;
        private to.c_2<com.bitmovin.player.core.drm2.DrmSessionManagerCache> drmSessionManagerCacheProvider;
        private to.c_2<com.bitmovin.player.core.orientation.OrientationHandler> orientationHandlerProvider;
        private to.c_2<VrRenderer> vrRendererProvider;
        private to.c_2<com.bitmovin.player.core.vr.RendererHolder> rendererHolderProvider;
        private to.c_2<com.bitmovin.player.core.vr.ObservableVrApi> observableVrApiProvider;
        private to.c_2<com.bitmovin.player.core.factories.EmptyPlaylist> emptyPlaylistProvider;
        private to.c_2<com.bitmovin.player.core.lowlatency.UnavailableLowLatency> unavailableLowLatencyProvider;
        private to.c_2<ViewGroupHolder> viewGroupHolderProvider;
        private to.c_2<PlayerEventEmitter> playerEventEmitterProvider;
        private to.c_2<PlaybackRequest> playbackRequestProvider;
        private to.c_2<CastListenerRegistration> castListenerRegistrationProvider;
        private to.c_2<com.bitmovin.player.core.player.PlayerImpl> playerImplProvider;
        private to.c_2<com.bitmovin.player.core.media.SystemTimeSource> systemTimeSourceProvider;
        private to.c_2<com.bitmovin.player.core.media.ContextCastProvider> contextCastProvider;
        private to.c_2<SharedPreferences> sharedPreferencesProvider;
        private to.c_2<ImaDependencyCreator> imaDependencyCreatorProvider;
        private to.c_2<com.bitmovin.player.core.util.EnvironmentInfo> environmentInfoProvider;
        private to.c_2<AssetManager> assetManagerProvider;
        private to.c_2<com.bitmovin.player.core.dash.ClockSyncTimeSource> clockSyncTimeSourceProvider;
        private to.c_2<PlayerConfig> configProvider;
        private to.c_2<Context> contextProvider;
        private to.c_2<Looper> looperProvider;
        private to.c_2<Handler> handlerProvider;
        private to.c_2<com.bitmovin.player.core.events.DefaultPlayerEventEmitter> eventEmitter;
        private to.c_2<com.bitmovin.player.core.state.InMemoryStateStore> loaderFactory;
        private to.c_2<com.bitmovin.player.core.state.PlayerStateReducer> settings;
        private to.c_2<com.bitmovin.player.core.state.PlayerStateStore> requestFactory;
        private to.c_2<com.bitmovin.player.core.playback.PlayerSdkConfig> storageProvider;
        private to.c_2<com.bitmovin.player.core.errors.ErrorEmitter> sessionTracker;
        private to.c_2<ScopeProvider> executorProvider;
        private to.c_2<LicenseKeyHolder> sourceParams;
        private to.c_2<com.bitmovin.player.core.playback.LicenseScopeHolder> cacheFactory;
        private to.c_2<com.bitmovin.player.core.licensing.DefaultLicensingService> mediaCache;
        private to.c_2<com.bitmovin.player.core.buffer.StoreBufferApi> bandwidthMeter;
        private to.c_2<com.bitmovin.player.core.trackmeta.TrackMetadata.Settings> trackCache;
        private to.c_2<com.bitmovin.player.core.trackmeta.TrackMetadataRepository> chunkCache;
        private to.c_2<com.bitmovin.player.core.exoplayer.BufferingLoadControl> pendingTasks;
        private to.c_2<com.bitmovin.player.core.period.ReadingPeriodStore> stateProvider;
        private to.c_2<com.bitmovin.player.core.period.ReadingPeriodIndexTracker> stateStore;
        private to.c_2<com.bitmovin.player.core.datasource2.BandwidthMeter> cookieJar;
        private to.c_2<com.bitmovin.player.core.exoplayer.ExoPlayerConfig> sourceOptions;
        private to.c_2<com.bitmovin.player.core.exoplayer.ExoPlayerController> playbackController;
        private to.c_2<com.bitmovin.player.core.sync.TimerProvider> jsonParser;
        private to.c_2<com.bitmovin.player.core.sync.LiveSynchronizer> mediaUrlResolver;
        /**
         * Kept as a named reference so inner factories can be handed the component itself rather
         * than copies of its fields.
         */
        private final PlayerCoreComponent selfComponent = this;

        /**
         * Resolves through the same provider field that initialize assigned, so the player is only
         * reachable after the whole core graph is wired.
         */
        @Override
        public Player getPlayer() {
            return playerImplProvider.get();
        }

        /**
         * The constructor only delegates. All wiring happens in initialize so that the field order
         * can be read top to bottom.
         */
        private PlayerCoreComponent(com.bitmovin.player.core.di2.AndroidSystemProvider androidSystemProvider,
                com.bitmovin.player.core.module.AdComponentFactory adComponentFactory, ServiceAccessors serviceFactory,
                Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            initialize(androidSystemProvider, adComponentFactory, serviceFactory, context, playerConfig,
                    licenseKeyHolder, exoPlayerConfig);
        }

        /**
         * A new playlist factory is created on each call. Each PlaylistComponent it creates has
         * its own playlist-level providers, but all of them read this core's fields.
         */
        @Override
        public PlaylistComponent.Factory playlistComponentFactory() {
            return new PlaylistSubcomponentFactory(selfComponent);
        }

        /**
         * Order matters throughout this method. A provider field passed as an argument is read at
         * the moment of the call, so it must already be assigned. Passing it earlier would hand a
         * null to the factory and fail only on first use.
         */
        private void initialize(com.bitmovin.player.core.di2.AndroidSystemProvider androidSystemProvider,
                com.bitmovin.player.core.module.AdComponentFactory adComponentFactory, ServiceAccessors serviceFactory,
                Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            // Assigned first because most later providers take the player config, either directly
            // or through the playlist and source components.
            configProvider = to.b_2.a(playerConfig);
            // The nested assignments run innermost first: contextProvider, then looperProvider,
            // then handlerProvider, then eventEmitter. Each value exists before the factory that
            // needs it is called. Moving the field writes out of the nesting would require keeping
            // that same order.
            eventEmitter = to.a_2.b(com.bitmovin.player.core.event.DefaultPlayerEventEmitter_Factory.create(
                    handlerProvider = to.a_2.b(com.bitmovin.player.core.module.ProvideHandlerFactory.create(
                            androidSystemProvider,
                            looperProvider = to.a_2.b(com.bitmovin.player.core.module.ProvideLooperFactory.create(
                                    androidSystemProvider, contextProvider = to.b_2.a(context)))))));
            // The in-memory store has no inputs, so it can be built at any point before the player
            // state store at the next step.
            loaderFactory = to.a_2.b(com.bitmovin.player.core.state.InMemoryStateStore_Factory.create());
            // The settings field and the local reducer refer to the same provider. It is built
            // from the player config through LicenseProvider and is passed to the player state
            // store as its second argument.
            to.c_2 reducer = settings = to.a_2.b(LicenseProvider.create(configProvider));
            // The player state store needs both the in-memory store and the reducer above.
            // Playlist state stores later chain onto this requestFactory field.
            requestFactory = to.a_2.b(com.bitmovin.player.core.state.PlayerStateStore_Factory.create(
                    (pq.a_2) loaderFactory, reducer));
            // Built from the context and config. Many later providers read it through the
            // storageProvider field, so it must be in place before them.
            storageProvider = to.a_2.b(com.bitmovin.player.core.source.PlayerSdkConfig_Factory.create(contextProvider,
                    configProvider));
            // Takes the event emitter, which is why it comes after the emitter chain at the top of
            // this method.
            sessionTracker = to.a_2.b(com.bitmovin.player.core.error.ErrorEmitter_Factory.create(contextProvider,
                    (pq.a_2) eventEmitter));
            // Created with no inputs. It is passed to almost every later provider, so it must stay
            // ahead of all of them.
            executorProvider = to.a_2.b(com.bitmovin.player.core.module.ProvideScopeProviderFactory.create());
            // Wraps the license key holder passed to the component. This field is later reused by
            // the playlist license session, so renaming or dropping it affects both scopes.
            sourceParams = to.b_2.a(licenseKeyHolder);
            // The cacheFactory field and the local licenseScopeHolder are the same provider. The
            // local is used for the licensing service just below, and the field is used by the
            // playlist license session.
            to.c_2 licenseScopeHolder = cacheFactory = to.a_2.b(
                    com.bitmovin.player.core.source.LicenseScopeHolder_Factory.create(executorProvider));
            // Depends on six earlier providers. Each of them must already be assigned, or a null
            // is captured for good.
            mediaCache = to.a_2.b(com.bitmovin.player.core.licensing.DefaultLicensingService_Factory.create(
                    executorProvider, (pq.a_2) eventEmitter, sourceParams, (pq.a_2) storageProvider,
                    (pq.a_2) sessionTracker, licenseScopeHolder));
            // Takes the player state store, so it is built only after requestFactory.
            bandwidthMeter = to.a_2.b(com.bitmovin.player.core.buffer.StoreBufferApi_Factory.create(
                    (pq.a_2) requestFactory));
            // The local variable and the trackCache field are the same provider. The local feeds
            // the metadata repository below, and the field is read later by the quality and audio
            // services.
            to.c_2 trackMetadataSettings = trackCache = to.a_2.b(
                    com.bitmovin.player.core.trackmeta.TrackMetadataSettings_Factory.create(configProvider));
            // Stored in the chunkCache field, which many playlist and source providers read. It
            // needs the context and the track metadata settings.
            chunkCache = to.a_2.b(com.bitmovin.player.core.trackmeta.TrackMetadataRepository_Factory.create(
                    contextProvider, trackMetadataSettings));
            // Stored in pendingTasks. The buffer config observer and source buffer config
            // providers read it later.
            pendingTasks = to.a_2.b(com.bitmovin.player.core.exoplayer.BufferingLoadControl_Factory.create());
            // The inner assignment sets stateProvider before the outer call reads it. The tracker
            // is built from that store, so both fields always hold the same store chain.
            stateStore = to.a_2.b(com.bitmovin.player.core.period.ReadingPeriodIndexTracker_Factory.create(
                    stateProvider = to.a_2.b(com.bitmovin.player.core.period.ReadingPeriodStore_Factory.create())));
            // Stored in cookieJar. The playback controller and the source live config resolver
            // read it later.
            cookieJar = to.a_2.b(com.bitmovin.player.core.bandwidth.BandwidthMeter_Factory.create());
            // sourceOptions and the local variable hold the same value. The cast to to.b_2 matches
            // what the controller factory takes at that position.
            to.b_2 exoPlayerConfigInstance = (to.b_2) (sourceOptions = to.b_2.a(exoPlayerConfig));
            // The playback controller takes eight earlier providers, so it can only be built once
            // all of them are assigned. Playlist and source components read it through the
            // playbackController field.
            playbackController = to.a_2.b(com.bitmovin.player.core.exoplayer.ExoPlayerController_Factory.create(
                    contextProvider, (pq.a_2) requestFactory, executorProvider, chunkCache, pendingTasks, stateStore,
                    cookieJar, exoPlayerConfigInstance));
            // The local timer and the jsonParser field hold the same provider. The local is passed
            // to the live synchronizer on the next step.
            to.c_2 timer = jsonParser = to.a_2.b(com.bitmovin.player.core.sync.TimerProvider_Factory.create());
            // Stored in mediaUrlResolver. The clock sync time source at the end of this method
            // reads it, so it must stay ahead of that step.
            mediaUrlResolver = to.a_2.b(com.bitmovin.player.core.sync.LiveSynchronizer_Factory.create(
                    (pq.a_2) eventEmitter, (pq.a_2) storageProvider, timer));
            // Needs the playback controller, so it must follow it.
            volumeControllerProvider = to.a_2.b(ProviderFactory.create(executorProvider, (pq.a_2) requestFactory,
                    (pq.a_2) eventEmitter, (pq.a_2) playbackController));
            drmSessionManagerCacheProvider = to.a_2.b(
                    com.bitmovin.player.core.drm.DrmSessionManagerCache_Factory.create());
            orientationHandlerProvider = to.a_2.b(com.bitmovin.player.core.orientation.OrientationHandler_Factory.create(
                    contextProvider, (pq.a_2) eventEmitter));
            // The inner assignment sets vrRendererProvider first. The renderer holder is then
            // built from it, and the local rendererHolder is used for the observable VR API below.
            to.c_2 rendererHolder = rendererHolderProvider = to.a_2.b(
                    com.bitmovin.player.core.vr.RendererHolder_Factory.create(
                            vrRendererProvider = to.a_2.b(VrRendererFactory2.create())));
            // Needs the orientation handler and the renderer holder. Both are assigned in the
            // steps just before it.
            observableVrApiProvider = to.a_2.b(com.bitmovin.player.core.vr.ObservableVrApi_Factory.create(
                    (pq.a_2) eventEmitter, (pq.a_2) orientationHandlerProvider, rendererHolder));
            emptyPlaylistProvider = to.a_2.b(com.bitmovin.player.core.playlist.EmptyPlaylist_Factory.create(
                    (pq.a_2) eventEmitter));
            unavailableLowLatencyProvider = to.a_2.b(
                    com.bitmovin.player.core.lowlatency.UnavailableLowLatency_Factory.create((pq.a_2) eventEmitter));
            // The view group holder comes from the ad component factory passed to the constructor.
            // Ads components later reuse this field.
            viewGroupHolderProvider = to.a_2.b(com.bitmovin.player.core.module.ProvideViewGroupHolderFactory.create(
                    adComponentFactory));
            // These three providers all come from the service accessors. The third also keeps a
            // local copy, which is handed to the player at the end of the argument list.
            playerEventEmitterProvider = to.a_2.b(ThumbnailProvider.create(serviceFactory));
            playbackRequestProvider = to.a_2.b(CacheProvider.create(serviceFactory));
            to.c_2 castListenerRegistration;
            castListenerRegistrationProvider = castListenerRegistration = to.a_2.b(
                    com.bitmovin.player.core.module.ProvideCastListenerRegistrationFactory.create(serviceFactory));
            // The player takes nineteen providers in a fixed order. Every one of them is assigned
            // above. Adding a dependency means assigning it before this call and passing it at the
            // position the player factory expects.
            playerImplProvider = to.a_2.b(com.bitmovin.player.core.api.PlayerImpl_Factory.create(configProvider,
                    handlerProvider, (pq.a_2) eventEmitter, (pq.a_2) requestFactory, (pq.a_2) storageProvider,
                    (pq.a_2) sessionTracker, (pq.a_2) mediaCache, (pq.a_2) bandwidthMeter,
                    (pq.a_2) playbackController, (pq.a_2) mediaUrlResolver, volumeControllerProvider,
                    drmSessionManagerCacheProvider, (pq.a_2) observableVrApiProvider, emptyPlaylistProvider,
                    unavailableLowLatencyProvider, viewGroupHolderProvider, playerEventEmitterProvider,
                    playbackRequestProvider, castListenerRegistration));
            // The providers from here on are not passed to the player. They are only read by the
            // playlist, source and ads components. Since those components are created after this
            // constructor returns, these fields are already set when they are read.
            systemTimeSourceProvider = to.a_2.b(com.bitmovin.player.core.util.SystemTimeSource_Factory.create());
            contextCastProvider = to.a_2.b(com.bitmovin.player.core.util.ContextCastProvider_Factory.create(
                    contextProvider));
            // Shared preferences are read from the context through the Android system provider.
            // The playlist license session uses them.
            sharedPreferencesProvider = to.a_2.b(
                    com.bitmovin.player.core.module.ProvideSharedPreferencesFactory.create(androidSystemProvider,
                            contextProvider));
            imaDependencyCreatorProvider = to.a_2.b(LoaderProvider.create());
            environmentInfoProvider = to.a_2.b(com.bitmovin.player.core.util.EnvironmentInfo_Factory.create());
            assetManagerProvider = to.a_2.b(com.bitmovin.player.core.module.ProvideAssetManagerFactory.create(
                    androidSystemProvider, contextProvider));
            // Must come after mediaUrlResolver, which it takes as input. The source live latency
            // controller reads this field.
            clockSyncTimeSourceProvider = to.a_2.b(com.bitmovin.player.core.clock.ClockSyncTimeSource_Factory.create(
                    (pq.a_2) mediaUrlResolver));
        }
    }

    /**
     * Playlist-level graph for one PlaylistConfig. It reads core fields directly from
     * playerCoreComponent, which are always assigned because the core finishes initialize before
     * any playlist factory can exist.
     */
    public static final class PlaylistSubcomponent implements PlaylistComponent {
        private to.c_2<c8.c_2> scheduleDependencyProvider;
        private to.c_2<com.bitmovin.player.core.adloader.AdLoaderService> adLoaderServiceProvider;
        private to.c_2<AdsComponent.Factory> adsComponentFactoryProvider;
        private to.c_2<AdComponent> adComponentProvider;
        private to.c_2<com.bitmovin.player.core.ads.AdStateObserver> adStateObserverProvider;
        private to.c_2<com.bitmovin.player.core.quality.QualityObserver> qualityObserverProvider;
        private to.c_2<com.bitmovin.player.core.source.SourceErrorHandler> sourceErrorHandlerProvider;
        private to.c_2<com.bitmovin.player.core.lowlatency.LowLatencyController> lowLatencyControllerProvider;
        private to.c_2<com.bitmovin.player.core.vr.VrService> vrServiceProvider;
        private to.c_2<com.bitmovin.player.core.source.PlaylistPlaybackApi> playlistPlaybackApiProvider;
        private to.c_2<com.bitmovin.player.core.session.LicenseSession> licenseSessionProvider;
        private to.c_2<com.bitmovin.player.core.playlist.PlaylistTransitionTracker> playlistTransitionTrackerProvider;
        private to.c_2<ExoPlayerStateSync> exoPlayerStateSyncProvider;
        private to.c_2<PlaybackService> providedPlaybackServiceProvider;
        private to.c_2<LiveTimeProvider> liveTimeProvider;
        private to.c_2<com.bitmovin.player.core.time.LiveTimeTracker> liveTimeTrackerProvider;
        private to.c_2<PlaybackStateHandler> playbackStateHandlerProvider;
        private to.c_2<com.bitmovin.player.core.time.TimeShiftHandler> timeShiftHandlerProvider;
        private to.c_2<CastSourceLoader> castSourceLoaderProvider;
        private to.c_2<com.bitmovin.player.core.playlist.PlaylistService> playlistServiceProvider;
        private to.c_2<com.bitmovin.player.core.buffer.BufferApi> bufferApiProvider;
        private to.c_2<com.bitmovin.player.core.buffer.BufferConfigObserver> bufferConfigObserverProvider;
        private to.c_2<com.bitmovin.player.core.metadata.MetadataService> metadataServiceProvider;
        private to.c_2<com.bitmovin.player.core.sourceloader.SourceLoadObserver> sourceLoadObserverProvider;
        private to.c_2<com.bitmovin.player.core.track.TrackService> trackServiceProvider;
        private to.c_2<com.bitmovin.player.core.video.VideoQualityObserver> videoQualityObserverProvider;
        private to.c_2<LocalStartOffsetService> localStartOffsetServiceProvider;
        private to.c_2<CastPlayer> castPlayerProvider;
        private to.c_2<PlaylistConfig> playlistConfigProvider;
        private to.c_2<CastPlaybackCoordinator> castPlaybackCoordinatorProvider;
        private to.c_2<com.bitmovin.player.core.state.PlaylistStateReducer> playlistStateReducerProvider;
        private to.c_2<com.bitmovin.player.core.video.VideoOutputHandler> videoOutputHandlerProvider;
        private to.c_2<com.bitmovin.player.core.state.PlaylistStateStore> playlistStoreProvider;
        private to.c_2<com.bitmovin.player.core.subtitle.SubtitleOutputHandler> subtitleOutputHandlerProvider;
        private to.c_2<com.bitmovin.player.core.source.DefaultSourceList> sourceListProvider;
        private to.c_2<com.bitmovin.player.core.source.DefaultPlaylistHandler> playlistHandlerProvider;
        private to.c_2<com.bitmovin.player.core.source.SourceRegistry> sourceRegistryProvider;
        private to.c_2<com.bitmovin.player.core.ads.AdEventRelay> adEventRelayProvider;
        private to.c_2<com.bitmovin.player.core.trackmeta.TrackMetadataObserver> trackMetadataObserverProvider;
        private to.c_2<com.bitmovin.player.core.adevents.AdEventTracker> adEventTrackerProvider;
        private to.c_2<com.bitmovin.player.core.source.PlaylistMetadataHandler> playlistMetadataHandlerProvider;
        private to.c_2<AdPlaybackControls> adPlaybackControlsProvider;
        private to.c_2<com.bitmovin.player.core.time.PlaybackTimeTracker> playbackTimeTrackerProvider;
        private to.c_2<com.bitmovin.player.core.adplayback.AdPlaybackSupport> adPlaybackSupportProvider;
        private to.c_2<com.bitmovin.player.core.buffer.BufferLevelProvider> bufferLevelProvider;
        private to.c_2<com.bitmovin.player.core.adplayback.AdPlaybackStrategy> adPlaybackStrategyProvider;
        private to.c_2<com.bitmovin.player.core.time.BufferTimeProvider> bufferTimeProvider;
        private to.c_2<com.bitmovin.player.core.adplayback.AdPlaybackService> adPlaybackServiceProvider;
        private to.c_2<com.bitmovin.player.core.time.PlaybackTimeObserver> playbackTimeObserverProvider;
        private to.c_2<InternalAdConfig> internalAdConfigProvider;
        private to.c_2<com.bitmovin.player.core.time.TimeService> timeServiceProvider;
        private to.c_2<com.bitmovin.player.core.ima.ImaSdkHolder> imaSdkHolderProvider;
        private to.c_2<com.bitmovin.player.core.time.PlaybackPositionTracker> playbackPositionTrackerProvider;
        private to.c_2<com.bitmovin.player.core.ima.ImaEventBridge> imaEventBridgeProvider;
        private to.c_2<TimeChangedEmitter> timeChangedEmitterProvider;
        private to.c_2<com.bitmovin.player.core.ima.ImaSettingsFactory> imaSettingsFactoryProvider;
        private to.c_2<LiveSeekHandler> liveSeekHandlerProvider;
        private to.c_2<ImaMainContentObserver> imaMainContentObserverProvider;
        private to.c_2<com.bitmovin.player.core.time.SeekStateTracker> seekStateTrackerProvider;
        private to.c_2<com.bitmovin.player.core.ima.ImaAdsService> imaAdsServiceProvider;
        private to.c_2<com.bitmovin.player.core.source.SeekHandler> seekHandlerProvider;
        private to.c_2<com.bitmovin.player.core.ads.AdServiceRegistry> adServiceRegistryProvider;
        private to.c_2<PlaybackService> playbackServiceProvider;
        private to.c_2<com.bitmovin.player.core.cast.CastStateObserver> castStateObserverProvider;
        private to.c_2<com.bitmovin.player.core.video.VideoSelectionTracker> videoSelectionTrackerProvider;
        private to.c_2<com.bitmovin.player.core.util.TaskScheduler> taskSchedulerProvider;
        private to.c_2<com.bitmovin.player.core.quality.QualityService> qualityServiceProvider;
        private to.c_2<com.bitmovin.player.core.thumbnail.ThumbnailCache> thumbnailCacheProvider;
        private to.c_2<com.bitmovin.player.core.audio.AudioService> audioServiceProvider;
        private to.c_2<com.bitmovin.player.core.preview.PreviewLoader> previewLoaderProvider;
        private to.c_2<com.bitmovin.player.core.adsupport.AdSupportChecker> adSupportCheckerProvider;
        private to.c_2<com.bitmovin.player.core.drm.DrmSessionSource> drmSessionSourceProvider;
        private to.c_2<com.bitmovin.player.core.adplayback.AdPlaybackConfig> adPlaybackConfigProvider;
        private to.c_2<com.bitmovin.player.core.adschedule.ScheduleResolver> scheduleResolverProvider;
        /**
         * A self reference handed to the ads factory, so every ads component reads this playlist's
         * providers.
         */
        private final PlaylistSubcomponent playlistSubcomponent = this;
        private final PlayerCoreComponent playerCoreComponent;

        /**
         * The module is created new for each playlist by the factory. The providers taken from it
         * are therefore not shared between playlists.
         */
        private PlaylistSubcomponent(PlayerCoreComponent playerCoreComponent,
                com.bitmovin.player.core.module.PlaylistModule playlistModule, PlaylistConfig playlistConfig) {
            // Must be set before initialize, because initialize reads core fields through it.
            this.playerCoreComponent = playerCoreComponent;
            initialize(playlistModule, playlistConfig);
        }

        /**
         * The same ordering rule as the core applies here: each provider field must be assigned
         * before it appears as an argument.
         */
        private void initialize(com.bitmovin.player.core.module.PlaylistModule playlistModule,
                PlaylistConfig playlistConfig) {
            // The playlist config is wrapped first, because both the reducer and the source list
            // take it.
            playlistConfigProvider = to.b_2.a(playlistConfig);
            // The reducer combines the player config with the playlist config. The playlist store
            // on the next step needs it.
            playlistStateReducerProvider = to.a_2.b(PlaylistControllerProvider.create(
                    playerCoreComponent.configProvider, playlistConfigProvider));
            // The playlist state store is chained onto the core player state store. Source stores
            // are later chained onto this one, so state forms a nested player, then playlist, then
            // source chain.
            playlistStoreProvider = to.a_2.b(com.bitmovin.player.core.state.PlaylistStateStore_Factory.create(
                    playerCoreComponent.requestFactory, playlistStateReducerProvider));
            // The local sourceList and the sourceListProvider field are the same provider. The
            // local feeds the registry right after, and the field is returned by sourceList().
            to.c_2 sourceList = sourceListProvider = to.a_2.b(
                    com.bitmovin.player.core.source.DefaultSourceList_Factory.create(playerCoreComponent.eventEmitter,
                            (pq.a_2) playlistStoreProvider, playlistConfigProvider, playerCoreComponent.configProvider));
            // Needs both the store and the source list. Most playlist and source providers below
            // read this registry.
            sourceRegistryProvider = to.a_2.b(com.bitmovin.player.core.source.SourceRegistry_Factory.create(
                    (pq.a_2) playlistStoreProvider, sourceList));
            trackMetadataObserverProvider = to.a_2.b(
                    com.bitmovin.player.core.trackmeta.TrackMetadataObserver_Factory.create(
                            playerCoreComponent.requestFactory, (pq.a_2) sourceRegistryProvider));
            playlistMetadataHandlerProvider = to.a_2.b(ContextConfigFactory.create(playerCoreComponent.eventEmitter,
                    playerCoreComponent.contextProvider, playerCoreComponent.configProvider,
                    (pq.a_2) sourceRegistryProvider, playerCoreComponent.chunkCache,
                    (pq.a_2) trackMetadataObserverProvider, playerCoreComponent.playbackController));
            playbackTimeTrackerProvider = to.a_2.b(com.bitmovin.player.core.time.PlaybackTimeTracker_Factory.create(
                    (pq.a_2) playlistStoreProvider, playerCoreComponent.playbackController,
                    playerCoreComponent.systemTimeSourceProvider, playerCoreComponent.executorProvider,
                    playerCoreComponent.configProvider, (pq.a_2) sourceRegistryProvider));
            // The inner assignment sets bufferLevelProvider before the buffer time provider reads
            // it.
            bufferTimeProvider = to.a_2.b(com.bitmovin.player.core.time.BufferTimeProvider_Factory.create(
                    bufferLevelProvider = to.a_2.b(com.bitmovin.player.core.buffer.BufferLevelProvider_Factory.create(
                            (pq.a_2) sourceRegistryProvider))));
            playbackTimeObserverProvider = to.a_2.b(
                    com.bitmovin.player.core.time.PlaybackTimeObserver_Factory.create(
                            playerCoreComponent.playbackController, (pq.a_2) playbackTimeTrackerProvider));
            // The time service needs the tracker, the buffer time and the time observer. All three
            // are assigned just above.
            timeServiceProvider = to.a_2.b(com.bitmovin.player.core.time.TimeService_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) playlistStoreProvider,
                    playerCoreComponent.eventEmitter, playerCoreComponent.storageProvider,
                    playerCoreComponent.playbackController, (pq.a_2) playbackTimeTrackerProvider,
                    (pq.a_2) bufferTimeProvider, (pq.a_2) playbackTimeObserverProvider,
                    (pq.a_2) sourceRegistryProvider));
            playbackPositionTrackerProvider = to.a_2.b(
                    com.bitmovin.player.core.time.PlaybackPositionTracker_Factory.create(
                            (pq.a_2) playlistStoreProvider, (pq.a_2) sourceRegistryProvider,
                            playerCoreComponent.playbackController));
            // Built through PlayerScopedFactory from the executor, the store, the config and the
            // event emitter. The result is the time-changed emitter.
            timeChangedEmitterProvider = to.a_2.b(PlayerScopedFactory.create(playerCoreComponent.executorProvider,
                    (pq.a_2) playlistStoreProvider, playerCoreComponent.configProvider,
                    playerCoreComponent.eventEmitter));
            // Needs the time service, so it must follow it.
            liveSeekHandlerProvider = to.a_2.b(com.bitmovin.player.core.source.LiveSeekHandler_Factory.create(
                    (pq.a_2) playlistStoreProvider, (pq.a_2) sourceRegistryProvider, (pq.a_2) timeServiceProvider));
            seekStateTrackerProvider = to.a_2.b(WrapperFactory.create((pq.a_2) playlistStoreProvider));
            // The seek handler is assigned inside the argument list, before SegmentProvider reads
            // it. It needs the live seek handler and the seek state tracker, which are both built
            // on the two lines above.
            playbackServiceProvider = to.a_2.b(SegmentProvider.create(seekHandlerProvider = to.a_2.b(
                    com.bitmovin.player.core.source.SeekHandler_Factory.create(playerCoreComponent.executorProvider,
                            (pq.a_2) playlistStoreProvider, playerCoreComponent.eventEmitter,
                            playerCoreComponent.storageProvider, playerCoreComponent.playbackController,
                            (pq.a_2) sourceRegistryProvider, (pq.a_2) liveSeekHandlerProvider,
                            (pq.a_2) seekStateTrackerProvider)), (pq.a_2) timeServiceProvider));
            videoSelectionTrackerProvider = to.a_2.b(
                    com.bitmovin.player.core.video.VideoSelectionTracker_Factory.create((pq.a_2) playlistStoreProvider,
                            playerCoreComponent.eventEmitter, playerCoreComponent.playbackController));
            qualityServiceProvider = to.a_2.b(com.bitmovin.player.core.quality.QualityService_Factory.create(
                    playerCoreComponent.eventEmitter, playerCoreComponent.contextCastProvider,
                    (pq.a_2) sourceRegistryProvider, playerCoreComponent.storageProvider,
                    playerCoreComponent.playbackController, playerCoreComponent.chunkCache,
                    playerCoreComponent.trackCache, playerCoreComponent.handlerProvider));
            audioServiceProvider = to.a_2.b(com.bitmovin.player.core.audio.AudioService_Factory.create(
                    playerCoreComponent.eventEmitter, (pq.a_2) sourceRegistryProvider,
                    playerCoreComponent.storageProvider, playerCoreComponent.playbackController,
                    playerCoreComponent.chunkCache, playerCoreComponent.trackCache,
                    playerCoreComponent.handlerProvider));
            adSupportCheckerProvider = to.a_2.b(com.bitmovin.player.core.adsupport.AdSupportChecker_Factory.create());
            // Three providers are assigned innermost first: the ad playback config from the player
            // config, then the schedule resolver, then the schedule dependency. Each one exists
            // before the next factory reads it.
            scheduleDependencyProvider = to.a_2.b(
                    com.bitmovin.player.core.module.ProvideScheduleDependencyFactory.create(
                            scheduleResolverProvider = to.a_2.b(
                                    com.bitmovin.player.core.adschedule.ScheduleResolver_Factory.create(
                                            adPlaybackConfigProvider = to.a_2.b(
                                                    com.bitmovin.player.core.module.ProvideAdPlaybackConfigFactory.create(
                                                            playerCoreComponent.configProvider))))));
            // Needs the schedule dependency and the ad support checker, both assigned just above.
            adLoaderServiceProvider = to.a_2.b(com.bitmovin.player.core.adloader.AdLoaderService_Factory.create(
                    playerCoreComponent.executorProvider, scheduleDependencyProvider,
                    (pq.a_2) adSupportCheckerProvider));
            // Each request yields a new ads subcomponent factory bound to this playlist scope.
            adsComponentFactoryProvider = new to.c_2<AdsComponent.Factory>() {
                @Override
                public AdsComponent.Factory get() {
                    return new AdsSubcomponentFactory(playerCoreComponent, playlistSubcomponent);
                }
            };
            // Receives the ads factory provider, so it can create ads components on demand rather
            // than at playlist setup.
            adComponentProvider = to.a_2.b(com.bitmovin.player.core.ads.AdComponent_Factory.create(
                    playerCoreComponent.eventEmitter, playerCoreComponent.configProvider,
                    playerCoreComponent.viewGroupHolderProvider, (pq.a_2) adSupportCheckerProvider,
                    adLoaderServiceProvider, adsComponentFactoryProvider));
            // Needs the ad component, so it comes after it.
            adStateObserverProvider = to.a_2.b(com.bitmovin.player.core.ads.AdStateObserver_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) playlistStoreProvider,
                    (pq.a_2) adComponentProvider));
            qualityObserverProvider = to.a_2.b(com.bitmovin.player.core.quality.QualityObserver_Factory.create(
                    playerCoreComponent.playbackController, playerCoreComponent.systemTimeSourceProvider));
            sourceErrorHandlerProvider = to.a_2.b(com.bitmovin.player.core.source.SourceErrorHandler_Factory.create(
                    playerCoreComponent.sessionTracker, playerCoreComponent.playbackController,
                    (pq.a_2) sourceRegistryProvider));
            lowLatencyControllerProvider = to.a_2.b(
                    com.bitmovin.player.core.lowlatency.LowLatencyController_Factory.create(
                            (pq.a_2) timeServiceProvider));
            vrServiceProvider = to.a_2.b(com.bitmovin.player.core.vr.VrService_Factory.create(
                    playerCoreComponent.eventEmitter, (pq.a_2) sourceRegistryProvider,
                    playerCoreComponent.orientationHandlerProvider, playerCoreComponent.observableVrApiProvider,
                    playerCoreComponent.rendererHolderProvider));
            // The playback API takes nineteen providers in a fixed order. The playlist ones are
            // all assigned above, and the last three are read from the core.
            playlistPlaybackApiProvider = to.a_2.b(com.bitmovin.player.core.source.PlaylistPlaybackApi_Factory.create(
                    (pq.a_2) playlistStoreProvider, playerCoreComponent.eventEmitter,
                    playerCoreComponent.storageProvider, (pq.a_2) timeServiceProvider,
                    (pq.a_2) playbackPositionTrackerProvider, timeChangedEmitterProvider, playbackServiceProvider,
                    (pq.a_2) videoSelectionTrackerProvider, (pq.a_2) qualityServiceProvider,
                    (pq.a_2) audioServiceProvider, (pq.a_2) adComponentProvider, adStateObserverProvider,
                    (pq.a_2) qualityObserverProvider, sourceErrorHandlerProvider,
                    (pq.a_2) lowLatencyControllerProvider, (pq.a_2) vrServiceProvider,
                    playerCoreComponent.observableVrApiProvider, playerCoreComponent.chunkCache,
                    playerCoreComponent.playbackController));
            // Uses the core license key holder, shared preferences, license scope holder and time
            // source. All of these are assigned at the end of core initialization.
            licenseSessionProvider = to.a_2.b(com.bitmovin.player.core.session.LicenseSession_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) playlistStoreProvider,
                    playerCoreComponent.eventEmitter, playerCoreComponent.sourceParams,
                    playerCoreComponent.storageProvider, playerCoreComponent.sharedPreferencesProvider,
                    playerCoreComponent.cacheFactory, playerCoreComponent.systemTimeSourceProvider));
            playlistTransitionTrackerProvider = to.a_2.b(
                    com.bitmovin.player.core.playlist.PlaylistTransitionTracker_Factory.create(
                            (pq.a_2) playlistStoreProvider, playerCoreComponent.playbackController,
                            playerCoreComponent.eventEmitter, (pq.a_2) sourceRegistryProvider));
            exoPlayerStateSyncProvider = to.a_2.b(com.bitmovin.player.core.source.ExoPlayerStateSync_Factory.create(
                    (pq.a_2) playlistStoreProvider, playerCoreComponent.eventEmitter,
                    playerCoreComponent.playbackController));
            // These module-backed providers are assigned without the wrapping used elsewhere.
            // Every use goes through the module created for this playlist.
            providedPlaybackServiceProvider = com.bitmovin.player.core.module.ProvidePlaybackServiceFactory.create(
                    playlistModule);
            liveTimeProvider = com.bitmovin.player.core.module.ProvideLiveTimeProviderFactory.create(playlistModule);
            // Needs the live time provider from the module and the position tracker.
            liveTimeTrackerProvider = to.a_2.b(com.bitmovin.player.core.time.LiveTimeTracker_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) playlistStoreProvider,
                    (pq.a_2) playbackPositionTrackerProvider, liveTimeProvider));
            // Takes both playbackServiceProvider and providedPlaybackServiceProvider. They are
            // different fields, so swapping them would pass the wrong service.
            playbackStateHandlerProvider = to.a_2.b(ContextFactory2.create(playerCoreComponent.executorProvider,
                    (pq.a_2) playlistStoreProvider, playerCoreComponent.eventEmitter, playbackServiceProvider,
                    providedPlaybackServiceProvider, (pq.a_2) liveTimeTrackerProvider));
            timeShiftHandlerProvider = to.a_2.b(com.bitmovin.player.core.time.TimeShiftHandler_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) playlistStoreProvider,
                    playerCoreComponent.eventEmitter, (pq.a_2) sourceRegistryProvider,
                    playerCoreComponent.playbackController, (pq.a_2) liveTimeTrackerProvider));
            castSourceLoaderProvider = com.bitmovin.player.core.module.ProvideCastSourceLoaderFactory.create(
                    playlistModule);
            // Also takes both playback service providers in the same order, along with the cast
            // source loader from the module.
            playlistServiceProvider = to.a_2.b(com.bitmovin.player.core.playlist.PlaylistService_Factory.create(
                    (pq.a_2) playlistStoreProvider, (pq.a_2) sourceListProvider, (pq.a_2) sourceRegistryProvider,
                    playerCoreComponent.eventEmitter, playlistMetadataHandlerProvider, castSourceLoaderProvider,
                    playbackServiceProvider, providedPlaybackServiceProvider));
            bufferApiProvider = to.a_2.b(com.bitmovin.player.core.buffer.BufferApi_Factory.create(
                    (pq.a_2) sourceRegistryProvider, playerCoreComponent.bandwidthMeter));
            bufferConfigObserverProvider = to.a_2.b(com.bitmovin.player.core.buffer.BufferConfigObserver_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) playlistStoreProvider,
                    playerCoreComponent.pendingTasks));
            metadataServiceProvider = to.a_2.b(com.bitmovin.player.core.metadata.MetadataService_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) playlistStoreProvider,
                    playerCoreComponent.eventEmitter, (pq.a_2) sourceRegistryProvider,
                    playerCoreComponent.playbackController));
            sourceLoadObserverProvider = to.a_2.b(
                    com.bitmovin.player.core.sourceloader.SourceLoadObserver_Factory.create(
                            (pq.a_2) playlistStoreProvider, (pq.a_2) sourceRegistryProvider,
                            playerCoreComponent.playbackController));
            trackServiceProvider = to.a_2.b(com.bitmovin.player.core.track.TrackService_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) playlistStoreProvider,
                    (pq.a_2) sourceRegistryProvider, playerCoreComponent.eventEmitter,
                    playerCoreComponent.playbackController));
            videoQualityObserverProvider = to.a_2.b(com.bitmovin.player.core.video.VideoQualityObserver_Factory.create(
                    (pq.a_2) playlistStoreProvider, playerCoreComponent.executorProvider,
                    (pq.a_2) videoSelectionTrackerProvider));
            localStartOffsetServiceProvider = to.a_2.b(
                    com.bitmovin.player.core.source.LocalStartOffsetService_Factory.create(
                            (pq.a_2) playlistStoreProvider, (pq.a_2) sourceRegistryProvider,
                            playerCoreComponent.executorProvider, (pq.a_2) liveSeekHandlerProvider,
                            (pq.a_2) seekStateTrackerProvider, (pq.a_2) playbackTimeTrackerProvider,
                            (pq.a_2) timeServiceProvider));
            castPlayerProvider = com.bitmovin.player.core.module.ProvideCastPlayerFactory.create(playlistModule);
            castPlaybackCoordinatorProvider = com.bitmovin.player.core.module.ProvideCastPlaybackCoordinatorFactory
                    .create(playlistModule);
            videoOutputHandlerProvider = ScopeProvider2.create(playlistModule);
            subtitleOutputHandlerProvider = com.bitmovin.player.core.module.ProvideSubtitleOutputHandlerFactory.create(
                    playlistModule);
            // The playlist handler is the widest consumer in this scope. It needs nearly every
            // provider assigned before it, including module-backed cast and output providers and
            // the core playback request provider.
            playlistHandlerProvider = to.a_2.b(com.bitmovin.player.core.source.DefaultPlaylistHandler_Factory.create(
                    playlistConfigProvider, (pq.a_2) playlistStoreProvider, playerCoreComponent.eventEmitter,
                    (pq.a_2) sourceListProvider, (pq.a_2) sourceRegistryProvider, playlistMetadataHandlerProvider,
                    playlistPlaybackApiProvider, (pq.a_2) licenseSessionProvider,
                    (pq.a_2) playlistTransitionTrackerProvider, exoPlayerStateSyncProvider,
                    playbackStateHandlerProvider, timeShiftHandlerProvider, (pq.a_2) playlistServiceProvider,
                    (pq.a_2) bufferApiProvider, bufferConfigObserverProvider, (pq.a_2) metadataServiceProvider,
                    sourceLoadObserverProvider, trackServiceProvider, videoQualityObserverProvider,
                    (pq.a_2) liveTimeTrackerProvider, localStartOffsetServiceProvider,
                    playerCoreComponent.playbackRequestProvider, castSourceLoaderProvider, castPlayerProvider,
                    castPlaybackCoordinatorProvider, videoOutputHandlerProvider, subtitleOutputHandlerProvider));
            // The ad event relay and the providers after it are not used by the playlist handler.
            // Ads components read some of them later.
            adEventRelayProvider = to.a_2.b(com.bitmovin.player.core.ads.AdEventRelay_Factory.create(
                    playerCoreComponent.eventEmitter));
            adEventTrackerProvider = to.a_2.b(com.bitmovin.player.core.adevents.AdEventTracker_Factory.create(
                    playerCoreComponent.eventEmitter, (pq.a_2) timeServiceProvider, (pq.a_2) playlistStoreProvider,
                    playerCoreComponent.executorProvider, playbackServiceProvider,
                    playerCoreComponent.handlerProvider, playerCoreComponent.configProvider));
            adPlaybackControlsProvider = to.a_2.b(com.bitmovin.player.core.adplayback.AdPlaybackControls_Factory.create(
                    (pq.a_2) playlistStoreProvider, playerCoreComponent.eventEmitter, (pq.a_2) timeServiceProvider,
                    playbackServiceProvider));
            // The inner assignment sets adPlaybackSupportProvider before the strategy factory
            // reads it.
            adPlaybackStrategyProvider = to.a_2.b(com.bitmovin.player.core.adplayback.AdPlaybackStrategy_Factory.create(
                    adPlaybackSupportProvider = to.a_2.b(
                            com.bitmovin.player.core.adplayback.AdPlaybackSupport_Factory.create(
                                    (pq.a_2) adSupportCheckerProvider, playerCoreComponent.eventEmitter))));
            // Needs the controls, the schedule dependency and the strategy, all assigned above.
            adPlaybackServiceProvider = to.a_2.b(com.bitmovin.player.core.adplayback.AdPlaybackService_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) timeServiceProvider,
                    playerCoreComponent.eventEmitter, (pq.a_2) adPlaybackControlsProvider,
                    (pq.a_2) playlistStoreProvider, scheduleDependencyProvider, (pq.a_2) adSupportCheckerProvider,
                    playerCoreComponent.configProvider, (pq.a_2) adPlaybackStrategyProvider));
            internalAdConfigProvider = to.a_2.b(com.bitmovin.player.core.module.ProvideInternalAdConfigFactory.create(
                    playerCoreComponent.configProvider));
            imaSdkHolderProvider = to.a_2.b(com.bitmovin.player.core.ima.ImaSdkHolder_Factory.create(
                    playerCoreComponent.executorProvider));
            imaEventBridgeProvider = to.a_2.b(com.bitmovin.player.core.ima.ImaEventBridge_Factory.create(
                    playerCoreComponent.executorProvider, playerCoreComponent.eventEmitter,
                    (pq.a_2) imaSdkHolderProvider));
            imaSettingsFactoryProvider = to.a_2.b(com.bitmovin.player.core.ima.ImaSettingsFactory_Factory.create());
            imaMainContentObserverProvider = to.a_2.b(
                    com.bitmovin.player.core.ima.ImaMainContentObserver_Factory.create((pq.a_2) playlistStoreProvider,
                            playerCoreComponent.executorProvider, playerCoreComponent.configProvider));
            // The IMA ads service draws on both scopes: the dependency creator, context and view
            // group holder come from the core, and the IMA helpers come from this playlist.
            imaAdsServiceProvider = to.a_2.b(PlayerCoreProvider.create(
                    playerCoreComponent.imaDependencyCreatorProvider, playerCoreComponent.executorProvider,
                    playerCoreComponent.contextProvider, (pq.a_2) playlistStoreProvider,
                    playerCoreComponent.eventEmitter, playerCoreComponent.configProvider, internalAdConfigProvider,
                    (pq.a_2) timeServiceProvider, playbackServiceProvider, playerCoreComponent.viewGroupHolderProvider,
                    (pq.a_2) imaSdkHolderProvider, (pq.a_2) imaEventBridgeProvider,
                    (pq.a_2) imaSettingsFactoryProvider, imaMainContentObserverProvider));
            // Combines the ad event tracker, the ad playback service and the IMA ads service. Ads
            // components read it, so it must exist before any ads component is created.
            adServiceRegistryProvider = to.a_2.b(com.bitmovin.player.core.ads.AdServiceRegistry_Factory.create(
                    playerCoreComponent.eventEmitter, (pq.a_2) adEventTrackerProvider,
                    (pq.a_2) adPlaybackServiceProvider, (pq.a_2) imaAdsServiceProvider));
            // The cast state observer is read by each source's MediaSource.
            castStateObserverProvider = com.bitmovin.player.core.module.ProvideCastStateObserverFactory.create(
                    playlistModule);
            taskSchedulerProvider = to.a_2.b(com.bitmovin.player.core.util.TaskScheduler_Factory.create());
            // The inner assignment sets thumbnailCacheProvider before the preview loader reads it.
            // Source thumbnail services read the preview loader.
            previewLoaderProvider = to.a_2.b(com.bitmovin.player.core.preview.PreviewLoader_Factory.create(
                    thumbnailCacheProvider = to.a_2.b(
                            com.bitmovin.player.core.thumbnail.ThumbnailCache_Factory.create())));
            // Source load controllers read this DRM session source.
            drmSessionSourceProvider = to.a_2.b(com.bitmovin.player.core.drm.DrmSessionSource_Factory.create(
                    playerCoreComponent.drmSessionManagerCacheProvider, playerCoreComponent.contextProvider,
                    playerCoreComponent.storageProvider, playerCoreComponent.eventEmitter));
        }

        /**
         * Returns through the same provider as the sourceList used for wiring, so callers and the
         * handler see the same provider.
         */
        @Override
        public SourceList sourceList() {
            return sourceListProvider.get();
        }

        @Override
        public com.bitmovin.player.core.source.PlaylistHandler playlistHandler() {
            return playlistHandlerProvider.get();
        }

        /**
         * A new factory is created on each call. All sources created from it share this playlist's
         * providers.
         */
        @Override
        public SourceComponent.Factory sourceComponentFactory() {
            return new SourceSubcomponentFactory(playerCoreComponent, playlistSubcomponent);
        }
    }

    /**
     * Source-level graph for one source id. It reads both the core and the playlist, which are
     * fully wired before any source factory exists.
     */
    public static final class SourceSubcomponent implements SourceComponent {
        private to.c_2<h4.g_2> imageLoaderProvider;
        private to.c_2<com.bitmovin.player.core.imagecache.ImageCacheLoader> imageCacheLoaderProvider;
        private to.c_2<com.bitmovin.player.core.imagecache.ImageCache> imageCacheProvider;
        private to.c_2<com.bitmovin.player.core.imagedecoder.ImageDecoder> imageDecoderProvider;
        private to.c_2<h2.b_2> clockSourceProvider;
        private to.c_2<com.bitmovin.player.core.clock.ClockSync> clockSyncProvider;
        private to.c_2<com.bitmovin.player.core.thumbnail.ThumbnailService> thumbnailServiceProvider;
        private to.c_2<com.bitmovin.player.core.util.EventQueue<com.bitmovin.player.core.metadata.MetadataEvent>> dispatcherQueueProvider;
        private to.c_2<com.bitmovin.player.core.util.EventQueue<com.bitmovin.player.core.metadata.MetadataEvent>> dvrQueueProvider;
        private to.c_2<com.bitmovin.player.core.util.EventQueue<com.bitmovin.player.core.metadata.MetadataEvent>> handlerQueueProvider;
        private to.c_2<com.bitmovin.player.core.util.MergedEventQueue<com.bitmovin.player.core.metadata.MetadataEvent>> mergedQueueProvider;
        private to.c_2<com.bitmovin.player.core.live.LiveConfigResolver> liveConfigResolverProvider;
        private to.c_2<SourceLiveConfig> sourceLiveConfigProvider;
        private to.c_2<com.bitmovin.player.core.live.LiveLatencyController> liveLatencyControllerProvider;
        private to.c_2<com.bitmovin.player.core.live.LiveErrorHandler> liveErrorHandlerProvider;
        private to.c_2<com.bitmovin.player.core.track.TrackEventEmitter> trackEventEmitterProvider;
        private to.c_2<com.bitmovin.player.core.live.LiveService> liveServiceProvider;
        private to.c_2<com.bitmovin.player.core.quality.QualityEventEmitter> qualityEventEmitterProvider;
        private to.c_2<com.bitmovin.player.core.metadata.MetadataHandler> metadataHandlerProvider;
        private to.c_2<com.bitmovin.player.core.metadata.MetadataDispatcher> metadataDispatcherProvider;
        private to.c_2<com.bitmovin.player.core.dvr.DvrScheduler> dvrSchedulerProvider;
        private to.c_2<com.bitmovin.player.core.dvr.DvrParser> dvrParserProvider;
        private to.c_2<com.bitmovin.player.core.dvr.DvrProcessor> dvrProcessorProvider;
        private to.c_2<com.bitmovin.player.core.dvr.DvrMetadataHandler> dvrMetadataHandlerProvider;
        private to.c_2<com.bitmovin.player.core.time.SourceTimeObserver> sourceTimeObserverProvider;
        private to.c_2<com.bitmovin.player.core.drm.DrmEventObserver> drmEventObserverProvider;
        private to.c_2<com.bitmovin.player.core.sourceloader.SourceLoadController> sourceLoadControllerProvider;
        private to.c_2<com.bitmovin.player.core.buffer.SourceBufferConfig> sourceBufferConfigProvider;
        private to.c_2<com.bitmovin.player.core.buffer.SourceBufferApi> sourceBufferApiProvider;
        private to.c_2<String> sourceIdProvider;
        private to.c_2<com.bitmovin.player.core.track.TrackStateObserver> trackStateObserverProvider;
        private to.c_2<com.bitmovin.player.core.state.SourceStateReducer> sourceStateReducerProvider;
        private to.c_2<com.bitmovin.player.core.track.TrackSelectionHandler> trackSelectionHandlerProvider;
        private to.c_2<com.bitmovin.player.core.state.SourceStateStore> sourceStoreProvider;
        private to.c_2<com.bitmovin.player.core.quality.QualityChangeHandler> qualityChangeHandlerProvider;
        private to.c_2<com.bitmovin.player.core.event.SourceEventSender> sourceEventSenderProvider;
        private to.c_2<com.bitmovin.player.core.video.VideoEventEmitter> videoEventEmitterProvider;
        private to.c_2<com.bitmovin.player.core.event.SourceEventEmitter> sourceEventEmitterProvider;
        private to.c_2<com.bitmovin.player.core.video.VideoChangeHandler> videoChangeHandlerProvider;
        private to.c_2<com.bitmovin.player.core.time.SourceTimeTracker> sourceTimeTrackerProvider;
        private to.c_2<com.bitmovin.player.core.video.VideoStateObserver> videoStateObserverProvider;
        private to.c_2<com.bitmovin.player.core.source.SourceStateObserver> sourceStateObserverProvider;
        private to.c_2<com.bitmovin.player.core.subtitle.SubtitleEventEmitter> subtitleEventEmitterProvider;
        private to.c_2<com.bitmovin.player.core.track.TrackFilter> trackFilterProvider;
        private to.c_2<com.bitmovin.player.core.subtitle.SubtitleCueEmitter> subtitleCueEmitterProvider;
        private to.c_2<com.bitmovin.player.core.error.SourceErrorReporter> sourceErrorReporterProvider;
        private to.c_2<com.bitmovin.player.core.subtitle.SubtitleChangeHandler> subtitleChangeHandlerProvider;
        private to.c_2<com.bitmovin.player.core.quality.QualityTranslator> qualityTranslatorProvider;
        private to.c_2<com.bitmovin.player.core.audio.AudioStateObserver> audioStateObserverProvider;
        private to.c_2<com.bitmovin.player.core.track.TrackIdGenerator> trackIdGeneratorProvider;
        private to.c_2<com.bitmovin.player.core.track.TrackEventObserver> trackEventObserverProvider;
        private to.c_2<com.bitmovin.player.core.video.VideoTrackTranslator> videoTrackTranslatorProvider;
        private to.c_2<MediaSource> mediaSourceProvider;
        private to.c_2<com.bitmovin.player.core.audio.AudioTranslator> audioTranslatorProvider;
        private to.c_2<com.bitmovin.player.core.subtitle.SubtitleFormatRegistry> subtitleFormatRegistryProvider;
        private to.c_2<com.bitmovin.player.core.subtitle.SubtitleTranslator> subtitleTranslatorProvider;
        private to.c_2<com.bitmovin.player.core.track.TrackTranslator> trackTranslatorProvider;
        private to.c_2<com.bitmovin.player.core.sourceloader.LoaderConfig> loaderConfigProvider;
        private to.c_2<com.bitmovin.player.core.buffer.BufferSettings> bufferSettingsProvider;
        private to.c_2<com.bitmovin.player.core.buffer.BufferController> bufferControllerProvider;
        private to.c_2<com.bitmovin.player.core.track.TrackChangeObserver> trackChangeObserverProvider;
        private to.c_2<com.bitmovin.player.core.sourceloader.SourceLoader> sourceLoaderProvider;
        private to.c_2<com.bitmovin.player.core.thumbnail.ThumbnailParser> thumbnailParserProvider;
        private to.c_2<com.bitmovin.player.core.thumbnail.ThumbnailAssetReader> thumbnailAssetReaderProvider;
        private final SourceSubcomponent sourceSubcomponent = this;
        private final PlayerCoreComponent playerCoreComponent;
        private final PlaylistSubcomponent playlistSubcomponent;

        /**
         * The source id is wrapped first, while the reducer is being built, because most source
         * providers take it.
         */
        private void initialize(String sourceId, com.bitmovin.player.core.event.SourceEventSender sourceEventSender,
                SourceLiveConfig sourceLiveConfig) {
            sourceStateReducerProvider = to.a_2.b(com.bitmovin.player.core.state.SourceStateReducer_Factory.create(
                    sourceIdProvider = to.b_2.a(sourceId)));
            // The source store is chained onto the playlist store, which is itself chained onto
            // the player store.
            sourceStoreProvider = to.a_2.b(com.bitmovin.player.core.state.SourceStateStore_Factory.create(
                    playlistSubcomponent.playlistStoreProvider, sourceStateReducerProvider));
            // The inner assignment wraps the given sender before StateFactory combines it with the
            // player event emitter. The result is used by nearly every emitter below.
            sourceEventEmitterProvider = to.a_2.b(StateFactory.create(
                    sourceEventSenderProvider = to.b_2.a(sourceEventSender), playerCoreComponent.eventEmitter));
            sourceTimeTrackerProvider = to.a_2.b(com.bitmovin.player.core.time.SourceTimeTracker_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) sourceStoreProvider, sourceEventEmitterProvider));
            sourceStateObserverProvider = to.a_2.b(com.bitmovin.player.core.source.SourceStateObserver_Factory.create(
                    sourceIdProvider, sourceEventEmitterProvider, (pq.a_2) sourceStoreProvider,
                    playlistSubcomponent.sourceRegistryProvider));
            trackFilterProvider = to.a_2.b(com.bitmovin.player.core.track.TrackFilter_Factory.create(
                    playerCoreComponent.storageProvider));
            sourceErrorReporterProvider = to.a_2.b(com.bitmovin.player.core.error.SourceErrorReporter_Factory.create(
                    playerCoreComponent.contextProvider, sourceEventEmitterProvider));
            qualityTranslatorProvider = to.a_2.b(com.bitmovin.player.core.quality.QualityTranslator_Factory.create(
                    sourceIdProvider, playlistSubcomponent.sourceRegistryProvider, (pq.a_2) trackFilterProvider,
                    (pq.a_2) sourceErrorReporterProvider));
            trackIdGeneratorProvider = to.a_2.b(com.bitmovin.player.core.track.TrackIdGenerator_Factory.create());
            videoTrackTranslatorProvider = to.a_2.b(com.bitmovin.player.core.video.VideoTrackTranslator_Factory.create(
                    playerCoreComponent.configProvider, sourceIdProvider, playlistSubcomponent.sourceRegistryProvider,
                    (pq.a_2) trackIdGeneratorProvider));
            audioTranslatorProvider = to.a_2.b(com.bitmovin.player.core.audio.AudioTranslator_Factory.create(
                    sourceIdProvider, playlistSubcomponent.sourceRegistryProvider, (pq.a_2) trackFilterProvider,
                    (pq.a_2) sourceErrorReporterProvider));
            subtitleFormatRegistryProvider = to.a_2.b(
                    com.bitmovin.player.core.subtitle.SubtitleFormatRegistry_Factory.create());
            // The local subtitleTranslator and the field are the same provider. The translator
            // needs the audio translator, so it follows it.
            to.c_2 subtitleTranslator = subtitleTranslatorProvider = to.a_2.b(
                    com.bitmovin.player.core.subtitle.SubtitleTranslator_Factory.create(sourceIdProvider,
                            playlistSubcomponent.sourceRegistryProvider, (pq.a_2) audioTranslatorProvider,
                            (pq.a_2) sourceErrorReporterProvider, (pq.a_2) subtitleFormatRegistryProvider));
            // The track translator combines the quality, video and subtitle translators. All three
            // must be assigned first.
            this.trackTranslatorProvider = to.a_2.b(com.bitmovin.player.core.track.TrackTranslator_Factory.create(
                    sourceIdProvider, (pq.a_2) sourceStoreProvider, (pq.a_2) qualityTranslatorProvider,
                    (pq.a_2) videoTrackTranslatorProvider, subtitleTranslator, sourceEventEmitterProvider));
            // The local and the field are the same provider. The local feeds the buffer settings,
            // and the field is passed to the live latency controller and to MediaSource.
            to.c_2 loaderConfig = loaderConfigProvider = to.a_2.b(
                    com.bitmovin.player.core.sourceloader.LoaderConfig_Factory.create(
                            playerCoreComponent.storageProvider));
            bufferSettingsProvider = to.a_2.b(com.bitmovin.player.core.buffer.BufferSettings_Factory.create(
                    sourceIdProvider, (pq.a_2) sourceStoreProvider, loaderConfig));
            bufferControllerProvider = to.a_2.b(com.bitmovin.player.core.buffer.BufferController_Factory.create(
                    sourceIdProvider, (pq.a_2) sourceStoreProvider, playerCoreComponent.executorProvider,
                    (pq.a_2) bufferSettingsProvider, playerCoreComponent.playbackController,
                    sourceEventEmitterProvider, playerCoreComponent.environmentInfoProvider));
            trackChangeObserverProvider = to.a_2.b(com.bitmovin.player.core.track.TrackChangeObserver_Factory.create(
                    sourceIdProvider, (pq.a_2) sourceStoreProvider, (pq.a_2) subtitleFormatRegistryProvider));
            // The source loader needs the state observer, the track translator, the buffer
            // controller and the change observer. All of them are assigned above.
            sourceLoaderProvider = to.a_2.b(com.bitmovin.player.core.sourceloader.SourceLoader_Factory.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, (pq.a_2) sourceStoreProvider,
                    playerCoreComponent.playbackController, (pq.a_2) sourceStateObserverProvider,
                    (pq.a_2) this.trackTranslatorProvider, (pq.a_2) bufferControllerProvider,
                    (pq.a_2) trackChangeObserverProvider, playerCoreComponent.chunkCache,
                    sourceEventEmitterProvider));
            thumbnailParserProvider = to.a_2.b(com.bitmovin.player.core.thumbnail.ThumbnailParser_Factory.create());
            thumbnailAssetReaderProvider = to.a_2.b(
                    com.bitmovin.player.core.thumbnail.ThumbnailAssetReader_Factory.create(
                            playerCoreComponent.assetManagerProvider, playerCoreComponent.executorProvider));
            // The inner assignment sets imageLoaderProvider from ApiFactory before the image cache
            // loader reads it.
            to.c_2 imageCacheLoader = imageCacheLoaderProvider = to.a_2.b(
                    com.bitmovin.player.core.imagecache.ImageCacheLoader_Factory.create(
                            imageLoaderProvider = to.a_2.b(ApiFactory.create())));
            imageCacheProvider = to.a_2.b(com.bitmovin.player.core.imagecache.ImageCache_Factory.create(
                    (pq.a_2) thumbnailAssetReaderProvider, imageCacheLoader, (pq.a_2) sourceErrorReporterProvider));
            imageDecoderProvider = to.a_2.b(com.bitmovin.player.core.imagedecoder.ImageDecoder_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) thumbnailAssetReaderProvider,
                    (pq.a_2) sourceErrorReporterProvider, playlistSubcomponent.taskSchedulerProvider));
            // clockSourceProvider is assigned inside the argument. The live latency controller
            // reads it later as well.
            clockSyncProvider = to.a_2.b(com.bitmovin.player.core.clock.ClockSync_Factory.create(
                    clockSourceProvider = to.a_2.b(ScopeFactory2.create())));
            thumbnailServiceProvider = to.a_2.b(com.bitmovin.player.core.thumbnail.ThumbnailService_Factory.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, (pq.a_2) sourceStoreProvider,
                    sourceEventEmitterProvider, playlistSubcomponent.sourceRegistryProvider,
                    playerCoreComponent.configProvider, playerCoreComponent.playbackController,
                    playerCoreComponent.contextCastProvider, (pq.a_2) sourceErrorReporterProvider,
                    (pq.a_2) thumbnailParserProvider, imageCacheProvider, imageDecoderProvider,
                    playlistSubcomponent.previewLoaderProvider, playlistSubcomponent.taskSchedulerProvider,
                    (pq.a_2) clockSyncProvider));
            // Three separate event queues are merged into one. The dispatcher, DVR and handler
            // queues are also passed to their own consumers below, so each consumer and the merged
            // queue see the same instance field.
            dispatcherQueueProvider = to.a_2.b(TimelineProvider.create());
            dvrQueueProvider = to.a_2.b(SourceListProvider.create());
            to.c_2 handlerQueue = handlerQueueProvider = to.a_2.b(
                    com.bitmovin.player.core.module.ProvideHandlerQueueFactory.create());
            mergedQueueProvider = to.a_2.b(QueueProvider.create(dispatcherQueueProvider, dvrQueueProvider,
                    handlerQueue));
            liveConfigResolverProvider = to.a_2.b(com.bitmovin.player.core.live.LiveConfigResolver_Factory.create(
                    playerCoreComponent.contextProvider, playerCoreComponent.storageProvider,
                    playerCoreComponent.cookieJar));
            // Wrapped here, just before the latency controller, which is its first reader.
            // MediaSource also reads it.
            sourceLiveConfigProvider = to.b_2.a(sourceLiveConfig);
            liveLatencyControllerProvider = to.a_2.b(
                    com.bitmovin.player.core.live.LiveLatencyController_Factory.create(
                            playerCoreComponent.storageProvider, sourceLiveConfigProvider,
                            playerCoreComponent.clockSyncTimeSourceProvider, loaderConfigProvider, clockSourceProvider,
                            sourceEventEmitterProvider));
            liveErrorHandlerProvider = to.a_2.b(com.bitmovin.player.core.live.LiveErrorHandler_Factory.create(
                    (pq.a_2) sourceErrorReporterProvider, playerCoreComponent.playbackController));
            trackEventEmitterProvider = to.a_2.b(com.bitmovin.player.core.track.TrackEventEmitter_Factory.create(
                    sourceIdProvider, (pq.a_2) sourceStoreProvider, sourceEventEmitterProvider));
            liveServiceProvider = to.a_2.b(com.bitmovin.player.core.live.LiveService_Factory.create(sourceIdProvider,
                    playerCoreComponent.configProvider, playerCoreComponent.handlerProvider,
                    playlistSubcomponent.sourceRegistryProvider, (pq.a_2) sourceLoaderProvider,
                    (pq.a_2) liveConfigResolverProvider, (pq.a_2) liveLatencyControllerProvider,
                    (pq.a_2) liveErrorHandlerProvider, trackEventEmitterProvider));
            qualityEventEmitterProvider = to.a_2.b(com.bitmovin.player.core.quality.QualityEventEmitter_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) sourceStoreProvider, sourceEventEmitterProvider));
            metadataHandlerProvider = to.a_2.b(com.bitmovin.player.core.metadata.MetadataHandler_Factory.create(
                    playerCoreComponent.executorProvider, sourceIdProvider, (pq.a_2) sourceStoreProvider,
                    sourceEventEmitterProvider, playerCoreComponent.playbackController, handlerQueueProvider));
            metadataDispatcherProvider = to.a_2.b(com.bitmovin.player.core.metadata.MetadataDispatcher_Factory.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, (pq.a_2) sourceStoreProvider,
                    sourceEventEmitterProvider, playerCoreComponent.playbackController, dispatcherQueueProvider));
            dvrSchedulerProvider = to.a_2.b(com.bitmovin.player.core.dvr.DvrScheduler_Factory.create(
                    playlistSubcomponent.taskSchedulerProvider));
            // The local dvrParser and the field are the same provider. The local is passed to the
            // processor on the next step.
            to.c_2 dvrParser = dvrParserProvider = to.a_2.b(com.bitmovin.player.core.dvr.DvrParser_Factory.create());
            dvrProcessorProvider = to.a_2.b(com.bitmovin.player.core.dvr.DvrProcessor_Factory.create(
                    (pq.a_2) dvrSchedulerProvider, dvrParser));
            dvrMetadataHandlerProvider = to.a_2.b(com.bitmovin.player.core.dvr.DvrMetadataHandler_Factory.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, (pq.a_2) sourceStoreProvider,
                    sourceEventEmitterProvider, playerCoreComponent.playbackController, dvrQueueProvider,
                    (pq.a_2) dvrProcessorProvider, (pq.a_2) sourceErrorReporterProvider));
            sourceTimeObserverProvider = to.a_2.b(com.bitmovin.player.core.time.SourceTimeObserver_Factory.create(
                    sourceIdProvider, (pq.a_2) sourceStoreProvider, sourceEventEmitterProvider,
                    playerCoreComponent.playbackController));
            drmEventObserverProvider = to.a_2.b(com.bitmovin.player.core.drm.DrmEventObserver_Factory.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, (pq.a_2) sourceStoreProvider,
                    sourceEventEmitterProvider, playerCoreComponent.playbackController));
            sourceLoadControllerProvider = to.a_2.b(
                    com.bitmovin.player.core.sourceloader.SourceLoadController_Factory.create(sourceIdProvider,
                            playerCoreComponent.configProvider, playlistSubcomponent.playlistStoreProvider,
                            playlistSubcomponent.sourceRegistryProvider,
                            playlistSubcomponent.drmSessionSourceProvider, sourceEventEmitterProvider));
            // The local and the field are the same provider. The local feeds the source buffer API
            // on the next step.
            to.c_2 sourceBufferConfig = sourceBufferConfigProvider = to.a_2.b(
                    com.bitmovin.player.core.buffer.SourceBufferConfig_Factory.create(sourceIdProvider,
                            (pq.a_2) sourceStoreProvider, playerCoreComponent.pendingTasks));
            sourceBufferApiProvider = to.a_2.b(com.bitmovin.player.core.buffer.SourceBufferApi_Factory.create(
                    (pq.a_2) sourceStoreProvider, sourceBufferConfig));
            trackStateObserverProvider = to.a_2.b(com.bitmovin.player.core.track.TrackStateObserver_Factory.create(
                    sourceIdProvider, (pq.a_2) sourceStoreProvider));
            trackSelectionHandlerProvider = to.a_2.b(
                    com.bitmovin.player.core.track.TrackSelectionHandler_Factory.create(sourceIdProvider,
                            (pq.a_2) sourceStoreProvider, (pq.a_2) this.trackTranslatorProvider,
                            playerCoreComponent.playbackController));
            qualityChangeHandlerProvider = to.a_2.b(
                    com.bitmovin.player.core.quality.QualityChangeHandler_Factory.create((pq.a_2) sourceStoreProvider,
                            sourceEventEmitterProvider, playerCoreComponent.chunkCache,
                            playerCoreComponent.executorProvider));
            videoEventEmitterProvider = to.a_2.b(com.bitmovin.player.core.video.VideoEventEmitter_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) sourceStoreProvider, sourceEventEmitterProvider));
            videoChangeHandlerProvider = to.a_2.b(com.bitmovin.player.core.video.VideoChangeHandler_Factory.create(
                    (pq.a_2) sourceStoreProvider, sourceEventEmitterProvider, playerCoreComponent.chunkCache,
                    playerCoreComponent.executorProvider));
            videoStateObserverProvider = to.a_2.b(com.bitmovin.player.core.video.VideoStateObserver_Factory.create(
                    sourceIdProvider, (pq.a_2) sourceStoreProvider, playerCoreComponent.executorProvider));
            subtitleEventEmitterProvider = to.a_2.b(
                    com.bitmovin.player.core.subtitle.SubtitleEventEmitter_Factory.create(
                            playerCoreComponent.executorProvider, (pq.a_2) sourceStoreProvider,
                            sourceEventEmitterProvider));
            subtitleCueEmitterProvider = to.a_2.b(com.bitmovin.player.core.subtitle.SubtitleCueEmitter_Factory.create(
                    playerCoreComponent.executorProvider, (pq.a_2) sourceStoreProvider, sourceEventEmitterProvider));
            subtitleChangeHandlerProvider = to.a_2.b(
                    com.bitmovin.player.core.subtitle.SubtitleChangeHandler_Factory.create(
                            (pq.a_2) sourceStoreProvider, playerCoreComponent.chunkCache,
                            playerCoreComponent.executorProvider));
            audioStateObserverProvider = to.a_2.b(com.bitmovin.player.core.audio.AudioStateObserver_Factory.create(
                    sourceIdProvider, (pq.a_2) sourceStoreProvider, playerCoreComponent.executorProvider));
            trackEventObserverProvider = to.a_2.b(com.bitmovin.player.core.track.TrackEventObserver_Factory.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, playlistSubcomponent.sourceRegistryProvider,
                    (pq.a_2) sourceStoreProvider, sourceEventEmitterProvider, playerCoreComponent.playbackController));
            // MediaSource takes thirty providers in a fixed order. Every one of them must be
            // assigned above, and the order must match the factory's parameters.
            mediaSourceProvider = to.a_2.b(com.bitmovin.player.core.source.MediaSource_Factory.create(
                    playerCoreComponent.playbackController, (pq.a_2) sourceStoreProvider,
                    playlistSubcomponent.castStateObserverProvider, sourceTimeTrackerProvider,
                    (pq.a_2) sourceLoaderProvider, (pq.a_2) thumbnailServiceProvider, mergedQueueProvider,
                    (pq.a_2) liveServiceProvider, qualityEventEmitterProvider, metadataHandlerProvider,
                    (pq.a_2) metadataDispatcherProvider, (pq.a_2) dvrMetadataHandlerProvider,
                    sourceTimeObserverProvider, (pq.a_2) drmEventObserverProvider,
                    (pq.a_2) sourceLoadControllerProvider, loaderConfigProvider, (pq.a_2) sourceBufferApiProvider,
                    trackEventEmitterProvider, (pq.a_2) trackStateObserverProvider, trackSelectionHandlerProvider,
                    qualityChangeHandlerProvider, videoEventEmitterProvider, videoChangeHandlerProvider,
                    videoStateObserverProvider, (pq.a_2) subtitleFormatRegistryProvider,
                    subtitleEventEmitterProvider, subtitleCueEmitterProvider, subtitleChangeHandlerProvider,
                    audioStateObserverProvider, (pq.a_2) sourceErrorReporterProvider, trackEventObserverProvider,
                    sourceLiveConfigProvider));
        }

        /**
         * The parents must be stored before initialize, because initialize reads their fields.
         */
        private SourceSubcomponent(PlayerCoreComponent playerCoreComponent, PlaylistSubcomponent playlistSubcomponent,
                String sourceId, com.bitmovin.player.core.event.SourceEventSender sourceEventSender,
                SourceLiveConfig sourceLiveConfig) {
            this.playerCoreComponent = playerCoreComponent;
            this.playlistSubcomponent = playlistSubcomponent;
            initialize(sourceId, sourceEventSender, sourceLiveConfig);
        }

        @Override
        public MediaSource mediaSource() {
            return mediaSourceProvider.get();
        }
    }

    /**
     * Ads graph built on one playlist. A new instance is created each time the playlist's ads
     * factory provider is read.
     */
    public static final class AdsSubcomponent implements AdsComponent {
        private to.c_2<com.bitmovin.player.core.advertising.AdPlayer> adPlayerProvider;
        private to.c_2<com.bitmovin.player.core.ads.AdViewController> adViewControllerProvider;
        private to.c_2<com.bitmovin.player.core.ads.AdSessionHandler> adSessionHandlerProvider;
        private to.c_2<com.bitmovin.player.core.ads.AdErrorRelay> adErrorRelayProvider;
        private to.c_2<com.bitmovin.player.core.ads.AdEventBridge> adEventBridgeProvider;
        private to.c_2<com.bitmovin.player.core.advertising.AdScheduler> adSchedulerProvider;
        private to.c_2<com.bitmovin.player.core.adsupport.AdSupportHandler> adSupportHandlerProvider;
        private to.c_2<com.bitmovin.player.core.ads.AdsManager> adsManagerProvider;
        private final AdsSubcomponent adsSubcomponent = this;
        private final PlayerCoreComponent playerCoreComponent;
        private final PlaylistSubcomponent playlistSubcomponent;

        private void initialize() {
            // The ad player comes first, because most of the ads providers below take it.
            adPlayerProvider = to.a_2.b(com.bitmovin.player.core.module.ProvideAdPlayerFactory.create(
                    playerCoreComponent.contextProvider, playerCoreComponent.configProvider,
                    playlistSubcomponent.playlistStoreProvider, playlistSubcomponent.adEventRelayProvider));
            adViewControllerProvider = to.a_2.b(com.bitmovin.player.core.module.ProvideAdViewControllerFactory.create(
                    playerCoreComponent.contextProvider, adPlayerProvider,
                    playerCoreComponent.viewGroupHolderProvider));
            adSessionHandlerProvider = to.a_2.b(SessionFactory.create(adPlayerProvider,
                    playerCoreComponent.eventEmitter, playlistSubcomponent.adServiceRegistryProvider));
            adErrorRelayProvider = to.a_2.b(com.bitmovin.player.core.ads.AdErrorRelay_Factory.create(
                    playerCoreComponent.eventEmitter));
            // Needs the error relay assigned on the step just before.
            adEventBridgeProvider = to.a_2.b(com.bitmovin.player.core.module.ProvideAdEventBridgeFactory.create(
                    adPlayerProvider, playerCoreComponent.eventEmitter, playlistSubcomponent.adServiceRegistryProvider,
                    (pq.a_2) adErrorRelayProvider));
            adSchedulerProvider = to.a_2.b(com.bitmovin.player.core.module.ProvideAdSchedulerFactory.create(
                    playlistSubcomponent.playlistStoreProvider, playerCoreComponent.eventEmitter,
                    playerCoreComponent.executorProvider, playerCoreComponent.configProvider,
                    playlistSubcomponent.timeServiceProvider, adEventBridgeProvider, adSessionHandlerProvider,
                    playerCoreComponent.viewGroupHolderProvider));
            // The local and the field are the same provider. The local is passed to the ads
            // manager.
            to.c_2 adSupportHandler = adSupportHandlerProvider = to.a_2.b(
                    com.bitmovin.player.core.module.ProvideAdSupportHandlerFactory.create(adPlayerProvider,
                            playlistSubcomponent.adSupportCheckerProvider, playerCoreComponent.viewGroupHolderProvider));
            // The manager needs every other ads provider, so it must stay last.
            adsManagerProvider = to.a_2.b(com.bitmovin.player.core.ads.AdsManager_Factory.create(adPlayerProvider,
                    adViewControllerProvider, adSessionHandlerProvider, adEventBridgeProvider, adSchedulerProvider,
                    adSupportHandler, playlistSubcomponent.adServiceRegistryProvider));
        }

        @Override
        public com.bitmovin.player.core.ads.AdsManager adsManager() {
            return adsManagerProvider.get();
        }

        /**
         * The parents must be assigned before initialize, which reads them.
         */
        private AdsSubcomponent(PlayerCoreComponent playerCoreComponent, PlaylistSubcomponent playlistSubcomponent) {
            this.playerCoreComponent = playerCoreComponent;
            this.playlistSubcomponent = playlistSubcomponent;
            initialize();
        }
    }

    public static final class SourceSubcomponentFactory implements SourceComponent.Factory {
        private final PlayerCoreComponent playerCoreComponent;
        private final PlaylistSubcomponent playlistSubcomponent;

        @Override
        public SourceComponent create(String sourceId, com.bitmovin.player.core.event.SourceEventSender sourceEventSender,
                SourceLiveConfig sourceLiveConfig) {
            // Each null argument throws NullPointerException here, before any source wiring
            // starts.
            sourceId.getClass();
            sourceEventSender.getClass();
            sourceLiveConfig.getClass();
            return new SourceSubcomponent(playerCoreComponent, playlistSubcomponent, sourceId, sourceEventSender,
                    sourceLiveConfig);
        }

        private SourceSubcomponentFactory(PlayerCoreComponent playerCoreComponent,
                PlaylistSubcomponent playlistSubcomponent) {
            this.playerCoreComponent = playerCoreComponent;
            this.playlistSubcomponent = playlistSubcomponent;
        }
    }

    public static final class AdsSubcomponentFactory implements AdsComponent.Factory {
        private final PlayerCoreComponent playerCoreComponent;
        private final PlaylistSubcomponent playlistSubcomponent;

        @Override
        public AdsComponent create() {
            return new AdsSubcomponent(playerCoreComponent, playlistSubcomponent);
        }

        private AdsSubcomponentFactory(PlayerCoreComponent playerCoreComponent,
                PlaylistSubcomponent playlistSubcomponent) {
            this.playerCoreComponent = playerCoreComponent;
            this.playlistSubcomponent = playlistSubcomponent;
        }
    }

    public static final class PlaylistSubcomponentFactory implements PlaylistComponent.Factory {
        private final PlayerCoreComponent playerCoreComponent;

        @Override
        public PlaylistComponent create(PlaylistConfig playlistConfig) {
            // Throws NullPointerException on a null config. Each playlist gets a new module, so
            // the providers taken from the module are never shared.
            playlistConfig.getClass();
            return new PlaylistSubcomponent(playerCoreComponent,
                    new com.bitmovin.player.core.module.PlaylistModule(), playlistConfig);
        }

        private PlaylistSubcomponentFactory(PlayerCoreComponent playerCoreComponent) {
            this.playerCoreComponent = playerCoreComponent;
        }
    }
}
