/*
 * Builds the player's object graph on three levels using Dagger's provider helpers: one graph per
 * player, any number of playlist graphs per player, and any number of source graphs per playlist.
 * Callers start at createPlayerFactory and call createPlayer. From the result they call
 * getPlaylistFactory().create(config), and from a playlist getSourceFactory().createSource(...).
 * Each level's constructor runs an initialize method that only assigns Provider fields, most
 * wrapped in DoubleCheck so an object is built on first get() and then reused within that
 * component. Lower levels read the higher level's Provider fields directly, so the engine, event
 * dispatcher, stores and ScopeProvider are shared downward. The roots are getPlayer,
 * getPlaylistState, getPlaylistEvents and getSourceState.
 */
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
     * Public entry point for building players. PlayerFactoryImpl's constructor is private, so this
     * method is the way outside code gets one. Each call returns a new factory object, which holds
     * no state of its own.
     */
    public static PlayerWithSourceFactory.PlayerFactory createPlayerFactory() {
        return new PlayerFactoryImpl();
    }

    /**
     * Holds no fields, so one instance can be reused for any number of players. Each createPlayer
     * call builds a separate PlayerWithSourceFactoryBuilder with its own provider caches, so two
     * players built through it share no memoized objects.
     */
    public static final class PlayerFactoryImpl implements PlayerWithSourceFactory.PlayerFactory {
        private PlayerFactoryImpl() {}

        @Override
        public PlayerWithSourceFactory createPlayer(Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder, com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            // The four checks run before any wiring. A null argument therefore fails here with
            // NullPointerException, rather than surfacing later inside some provider's get() after
            // part of the graph has already been built.
            Objects.requireNonNull(context);
            Objects.requireNonNull(config);
            Objects.requireNonNull(licenseKeyHolder);
            Objects.requireNonNull(exoPlayerConfig);
            // The four module objects are created fresh for each player and are reachable only
            // through the providers built in initialize. Whatever state they hold is therefore
            // scoped to this one player graph.
            return new PlayerWithSourceFactoryBuilder(new com.bitmovin.player.core.di2.AndroidSystemProvider(),
                    new NetworkProvider2(), new AdViewGroupProvider(), new ServiceAccessors(), context, config,
                    licenseKeyHolder, exoPlayerConfig);
        }
    }

    /**
     * Player-level component. Its private Provider fields are read directly by
     * PlaylistComponentImpl and SourceComponentImpl, which is legal because all are nested in the
     * same top-level class. The fields are effectively write-once: initialize assigns each exactly
     * once during construction, and nothing here reassigns them afterwards.
     */
    public static final class PlayerWithSourceFactoryBuilder implements PlayerWithSourceFactory {
        private Provider<com.bitmovin.player.core.orientation.OrientationHandler> screenStateMonitorProvider;
        private Provider<VrRenderer> vrRendererProvider;
        private Provider<com.bitmovin.player.core.vr.RendererHolder> vrRendererHolderProvider;
        private Provider<com.bitmovin.player.api.vr.VrApi> vrServiceProvider;
        private Provider<com.bitmovin.player.core.factories.EmptyPlaylist> playerStatusReporterProvider;
        private Provider<com.bitmovin.player.core.lowlatency.UnavailableLowLatency> playerLifecycleObserverProvider;
        private Provider<ViewGroupHolder> viewGroupHolderProvider;
        private Provider<PlayerEventEmitter> playerEventEmitterProvider;
        private Provider<PlaybackRequest> playbackRequestProvider;
        private Provider<CastListenerRegistration> castListenerRegistrationProvider;
        /**
         * Root of the player graph, returned by getPlayer. Every other player-level provider that
         * feeds it must be assigned before it in initialize.
         */
        private Provider<com.bitmovin.player.core.player.PlayerImpl> defaultPlayerProvider;
        private Provider<com.bitmovin.player.core.media.TimeProvider> errorCodeMapperProvider;
        private Provider<com.bitmovin.player.core.media.ContextCastProvider> resourceStringsProvider;
        private Provider<com.bitmovin.player.core.media.ComponentFactory> metadataParserRegistryProvider;
        private Provider<AssetManager> assetManagerProvider;
        private Provider<PlayerConfig> playerConfigProvider;
        private Provider<Context> contextProvider;
        private Provider<Looper> looperProvider;
        private Provider<Handler> handlerProvider;
        private Provider<com.bitmovin.player.core.events.PlayerEventEmitter> eventDispatcherProvider;
        private Provider<com.bitmovin.player.core.state.InMemoryStateStore> runtimeStateProvider;
        private Provider<com.bitmovin.player.core.state.PlayerStateReducer> playerConfigStateProvider;
        private Provider<com.bitmovin.player.core.state.PlayerStateHolder> playerStoreProvider;
        private Provider<com.bitmovin.player.core.playback.ConfigService> playbackConfigResolverProvider;
        private Provider<com.bitmovin.player.core.errors.ErrorEmitter> deviceMonitorProvider;
        private Provider<com.bitmovin.player.core.licensing.LicenseStatusManager> requestGroupProvider;
        private Provider<com.bitmovin.player.api.buffer.BufferApi> metadataStoreProvider;
        /**
         * One memoized ScopeProvider per player. The same instance is passed to many playlist- and
         * source-level objects, so all of them get their scopes from it.
         */
        private Provider<ScopeProvider> scopeProviderProvider;
        private Provider<androidx.media3.exoplayer.trackselection.ExoTrackSelection.Factory> adaptiveSelectionBuilderProvider;
        private Provider<com.bitmovin.player.core.trackselection.CodecAwareTrackSelector> adaptiveSelectionSourceProvider;
        private Provider<androidx.media3.exoplayer.DefaultLoadControl> exoPlayerEventRegistryProvider;
        private Provider<androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector> codecSupportCheckerProvider;
        private Provider<androidx.media3.exoplayer.upstream.DefaultBandwidthMeter> bandwidthEstimatorProvider;
        private Provider<com.bitmovin.player.core.exoplayer.ExoPlayerConfig> exoPlayerConfigProvider;
        /**
         * One memoized PlayerEngine per player. Playlist and source components take it through
         * this field, so every level of one player drives the same engine instance.
         */
        private Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerWrapperProvider;
        private Provider<com.bitmovin.player.core.sync.TimerProvider> requestHeaderStoreProvider;
        private Provider<com.bitmovin.player.core.sync.LiveSynchronizer> networkClientProvider;
        private Provider<VolumeController> volumeControllerProvider;
        private Provider<com.bitmovin.player.core.drm2.DrmSessionManagerCache> analyticsSessionRegistryProvider;
        /**
         * Self-reference passed to PlaylistComponentFactory in getPlaylistFactory. Each playlist
         * created through that factory reaches this player's Provider fields through it.
         */
        private final PlayerWithSourceFactoryBuilder component = this;

        /**
         * Backed by DoubleCheck, so the first call builds the Player together with whatever its
         * factory chain pulls in, and later calls return that same instance for the life of this
         * component.
         */
        @Override
        public Player getPlayer() {
            return defaultPlayerProvider.get();
        }

        /**
         * Private, so instances come only from PlayerFactoryImpl.createPlayer. Every provider
         * field is assigned before the constructor returns, so getPlayer and getPlaylistFactory
         * are usable immediately afterwards.
         */
        private PlayerWithSourceFactoryBuilder(com.bitmovin.player.core.di2.AndroidSystemProvider androidSystemProvider,
                NetworkProvider2 networkProvider2, AdViewGroupProvider adViewGroupProvider,
                ServiceAccessors serviceAccessors, Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder, com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            initialize(androidSystemProvider, networkProvider2, adViewGroupProvider, serviceAccessors, context, config,
                    licenseKeyHolder, exoPlayerConfig);
        }

        /**
         * Returns a new factory object on each call, but every factory is bound to this same
         * component. Playlists made through different factories therefore still share the player's
         * engine, dispatcher and stores.
         */
        @Override
        public PlaylistComponent.PlaylistComponentFactory getPlaylistFactory() {
            return new PlaylistComponentFactory(component);
        }

        /**
         * Order matters. Each create call reads the current value of the Provider fields passed to
         * it, so a field used as an input must already be assigned. Reordering two lines so that a
         * dependency comes later would hand null into a factory, and the failure would surface
         * only at a later get().
         */
        private void initialize(com.bitmovin.player.core.di2.AndroidSystemProvider androidSystemProvider,
                NetworkProvider2 networkProvider2, AdViewGroupProvider adViewGroupProvider,
                ServiceAccessors serviceAccessors, Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder, com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            // InstanceFactory wraps an already-built object, so its get() hands back that same
            // instance each time. No DoubleCheck wrapper is needed because there is nothing to
            // construct.
            playerConfigProvider = InstanceFactory.create(config);
            contextProvider = InstanceFactory.create(context);
            // Start of a chain that must stay in this order: the Looper comes from the context,
            // the Handler is built on that Looper, and the event dispatcher is built from the
            // Handler. Each step reads the field assigned just before it.
            looperProvider = DoubleCheck.provider(com.bitmovin.player.core.di2.LooperProvider
                    .create(androidSystemProvider, contextProvider));
            handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.di2.MainHandlerProvider
                    .create(androidSystemProvider, looperProvider));
            eventDispatcherProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.events.DispatcherFactory.create(handlerProvider));
            // Takes no inputs, so it can be assigned at any point before playerStoreProvider,
            // which combines it with the config-derived state.
            runtimeStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.InMemoryStateStore_Factory.create());
            // Player-config state is derived only from playerConfigProvider. It is memoized, so
            // the config-derived value is computed once per player.
            playerConfigStateProvider = DoubleCheck.provider(LicenseProvider.create(playerConfigProvider));
            // The player store is built from the runtime state store and the config state. The raw
            // Provider casts only satisfy the generic parameter types at compile time and add no
            // runtime check. Later on, the playlist store is layered on this provider, and the
            // source store is layered on the playlist store.
            playerStoreProvider = DoubleCheck.provider((javax.inject.Provider) com.bitmovin.player.core.state.PlayerStateStore_Factory.create(
                    (javax.inject.Provider) runtimeStateProvider, playerConfigStateProvider));
            // One ConfigService per player, built from the context and the PlayerConfig. It is
            // passed to many later providers, including the playlist's time, quality and error
            // handling services and the source's data-source factories.
            playbackConfigResolverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.ContextFactory.create(contextProvider,
                            playerConfigProvider));
            // Needs the event dispatcher, so it must follow eventDispatcherProvider.
            // Playlist-level playlistResourceObserverProvider reads it later through this field.
            deviceMonitorProvider = DoubleCheck.provider(com.bitmovin.player.core.errors.ContextConfigFactory.create(
                    contextProvider, (javax.inject.Provider) eventDispatcherProvider));
            // Built only from the per-player NetworkProvider2 module. It is passed solely to
            // defaultPlayerProvider.
            requestGroupProvider = DoubleCheck.provider(GroupProvider.create(networkProvider2));
            // Player-wide BufferApi derived from the player store. The playlist-level
            // metadataForwarderProvider takes this provider together with the playlist state.
            metadataStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.WrappedServiceFactory.create(
                    (javax.inject.Provider) playerStoreProvider));
            scopeProviderProvider = DoubleCheck.provider(com.bitmovin.player.core.di2.ScopeProviderFactory.create());
            // Track-selection factory derived from the PlayerConfig. It is passed on its own to
            // the playlist's video and audio quality services, as well as into the selector below.
            adaptiveSelectionBuilderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.trackselection.BufferAwareTrackSelectionFactoryProvider.create(playerConfigProvider));
            // The codec-aware selector is built from the context and the factory above, so it must
            // follow it. The engine, the playlist quality services and several source observers
            // all read this one memoized selector.
            adaptiveSelectionSourceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.trackselection.CodecAwareTrackSelectorProvider.create(contextProvider,
                            adaptiveSelectionBuilderProvider));
            // Both this provider and codecSupportCheckerProvider take no inputs. They are memoized
            // so the engine and later consumers share a single instance of each.
            exoPlayerEventRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.exoplayer.SingletonProvider.getInstance());
            codecSupportCheckerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.period.ReadingPeriodIndexTracker_Factory.create());
            // The bandwidth meter is built from the context and config. It is read by the engine
            // below and later by the source-level liveLatencyCalculatorProvider, so both see the
            // same meter.
            bandwidthEstimatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.bandwidth.BandwidthMeter_Factory.create(contextProvider, playerConfigProvider));
            exoPlayerConfigProvider = InstanceFactory.create(exoPlayerConfig);
            // The engine takes eight providers, and all of them must already be assigned, which is
            // why it comes after the store, scope, selector, load control, analytics collector,
            // bandwidth meter and ExoPlayerConfig providers.
            exoPlayerWrapperProvider = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.PlaybackControllerProvider.create(
                    contextProvider, (javax.inject.Provider) playerStoreProvider, scopeProviderProvider,
                    adaptiveSelectionSourceProvider, exoPlayerEventRegistryProvider, codecSupportCheckerProvider,
                    (javax.inject.Provider) bandwidthEstimatorProvider, exoPlayerConfigProvider));
            // Input-free provider taken from a shared factory instance. It feeds only
            // networkClientProvider below.
            requestHeaderStoreProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.sync.TimerProviderFactory.getInstance());
            // Needs the dispatcher, the config resolver and the provider above, and must follow
            // all three. Its result is passed only to defaultPlayerProvider.
            networkClientProvider = DoubleCheck.provider(com.bitmovin.player.core.sync.LiveSynchronizerProvider.create(
                    (javax.inject.Provider) eventDispatcherProvider,
                    (javax.inject.Provider) playbackConfigResolverProvider, requestHeaderStoreProvider));
            // Built from the scope provider, store, dispatcher and engine, so it has to come after
            // exoPlayerWrapperProvider.
            volumeControllerProvider = DoubleCheck.provider(ProviderFactory.create(scopeProviderProvider,
                    (javax.inject.Provider) playerStoreProvider, (javax.inject.Provider) eventDispatcherProvider,
                    (javax.inject.Provider) exoPlayerWrapperProvider));
            // Player-wide DrmSessionManagerCache. Besides feeding the Player, it is read by each
            // playlist's playlistAnalyticsBridgeProvider, so DRM session caching spans all
            // playlists of one player.
            analyticsSessionRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.drm2.PlaybackStateFactory.getInstance());
            // Start of the VR chain. The orientation handler needs the context and dispatcher. The
            // renderer is built without inputs and held by the RendererHolder, and the VR API
            // combines dispatcher, orientation handler and holder. Playlist-level VrSessionBinder
            // reads all three, so each step must be assigned before the next.
            screenStateMonitorProvider = DoubleCheck.provider(com.bitmovin.player.core.orientation.OrientationHandler_Factory
                    .create(contextProvider, (javax.inject.Provider) eventDispatcherProvider));
            vrRendererProvider = DoubleCheck.provider(VrRendererFactory2.create());
            vrRendererHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.vr.RendererHolder_Factory.create(vrRendererProvider));
            vrServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.ObservableVrApi_Factory.create(
                    (javax.inject.Provider) eventDispatcherProvider,
                    (javax.inject.Provider) screenStateMonitorProvider, vrRendererHolderProvider));
            // These two providers each depend only on the event dispatcher and feed only the
            // Player.
            playerStatusReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.factories.EmptyPlaylistProvider
                    .create((javax.inject.Provider) eventDispatcherProvider));
            playerLifecycleObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.lowlatency.LabelingFactory.create(
                            (javax.inject.Provider) eventDispatcherProvider));
            // Built from the per-player AdViewGroupProvider module, so every object asking for the
            // ViewGroupHolder within this player gets one memoized instance.
            viewGroupHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.di2.ControllerProvider.create(
                            adViewGroupProvider));
            // Three providers built from the same ServiceAccessors module object.
            // playbackRequestProvider is also read by each playlist's playlistApiProvider.
            playerEventEmitterProvider = DoubleCheck.provider(ThumbnailProvider.create(serviceAccessors));
            playbackRequestProvider = DoubleCheck.provider(CacheProvider.create(serviceAccessors));
            castListenerRegistrationProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.di2.StorageProvider.create(
                            serviceAccessors));
            // The Player factory takes nineteen providers, which is why it is assigned after every
            // provider it lists. DoubleCheck delays building it until the first getPlayer call.
            defaultPlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.player.PlayerComponentProvider.create(
                    playerConfigProvider, handlerProvider, (javax.inject.Provider) eventDispatcherProvider,
                    (javax.inject.Provider) playerStoreProvider, (javax.inject.Provider) playbackConfigResolverProvider,
                    (javax.inject.Provider) deviceMonitorProvider, requestGroupProvider,
                    (javax.inject.Provider) metadataStoreProvider, (javax.inject.Provider) exoPlayerWrapperProvider,
                    (javax.inject.Provider) networkClientProvider, volumeControllerProvider,
                    analyticsSessionRegistryProvider, (javax.inject.Provider) vrServiceProvider,
                    playerStatusReporterProvider, playerLifecycleObserverProvider, viewGroupHolderProvider,
                    playerEventEmitterProvider, playbackRequestProvider, castListenerRegistrationProvider));
            // These four providers come after the Player because it does not use them. Only
            // playlist and source components read them, and those components can only be created
            // after this initialize has returned.
            errorCodeMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaProvider.getInstance());
            resourceStringsProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.media.ContextComponentProvider.create(contextProvider));
            metadataParserRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.media.ComponentFactory_Factory.create());
            // The AssetManager comes from the system-provider module and the context. Source
            // components read it to build their thumbnail asset cache.
            assetManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.di2.AssetManagerProvider.create(
                            androidSystemProvider, contextProvider));
        }
    }

    /**
     * Playlist-level component, one per PlaylistComponentFactory.create call. Its memoized
     * providers cache objects for this playlist only, while inputs taken from playerComponent stay
     * shared with the player and with any other playlist. SourceComponentImpl reads some of these
     * fields directly.
     */
    public static final class PlaylistComponentImpl implements PlaylistComponent {
        private Provider<com.bitmovin.player.core.playback.PlayerErrorHandler> playlistResourceObserverProvider;
        private Provider<com.bitmovin.player.api.live.LowLatencyApi> playlistLifecycleObserverProvider;
        private Provider<com.bitmovin.player.core.vr.VrSessionBinder> playlistVrServiceProvider;
        private Provider<PlayerController> playerControllerProvider;
        private Provider<com.bitmovin.player.core.impression.ImpressionService> playlistEventMapperProvider;
        private Provider<com.bitmovin.player.core.factories.PlaylistTransitionListener> playlistStatusReporterProvider;
        private Provider<ExoPlayerStateSync> exoPlayerStateSyncProvider;
        private Provider<PlaybackService> providedPlaybackServiceProvider;
        private Provider<com.bitmovin.player.core.time.LiveTimeProvider> timeOffsetSourceProvider;
        private Provider<com.bitmovin.player.core.time.PlaybackTimeTranslator> seekEventBridgeProvider;
        private Provider<PlaybackStateHandler> playbackStateHandlerProvider;
        private Provider<com.bitmovin.player.core.time.PlayheadModeHandler> seekServiceProvider;
        private Provider<CastSourceLoader> castSourceLoaderProvider;
        private Provider<com.bitmovin.player.core.factories.InternalPlaylistApi> playlistErrorHandlerProvider;
        private Provider<com.bitmovin.player.api.buffer.BufferApi> metadataForwarderProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferSettingsProcessingService> metadataEventBridgeProvider;
        private Provider<com.bitmovin.player.core.metadata.MetadataComponent> playlistEventServiceProvider;
        private Provider<com.bitmovin.player.core.source.DiscontinuityReporter> playlistBufferServiceProvider;
        private Provider<com.bitmovin.player.core.media.PlaybackQualityTranslator> playlistTrackServiceProvider;
        private Provider<com.bitmovin.player.core.subtitle.ExternallyControlledSubtitleHandler> qualityEventBridgeProvider;
        private Provider<LocalStartOffsetService> localStartOffsetServiceProvider;
        private Provider<CastPlayer> castPlayerProvider;
        private Provider<CastPlaybackCoordinator> castPlaybackCoordinatorProvider;
        private Provider<com.bitmovin.player.core.subtitle.RemoteSelectedSubtitleTrackProcessor> qualityConfigSourceProvider;
        private Provider<com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor> playlistSubtitleServiceProvider;
        private Provider<com.bitmovin.player.core.playback.PlayerFacade> playlistApiProvider;
        private Provider<com.bitmovin.player.core.cast.CastSink> castSessionTrackerProvider;
        private Provider<com.bitmovin.player.core.media.AttributesParser> bitmapCacheProvider;
        private Provider<PlaylistConfig> playlistConfigProvider;
        private Provider<com.bitmovin.player.core.thumbnail.TileThumbnailResolver> thumbnailCacheProvider;
        private Provider<com.bitmovin.player.core.state.PlayerStateStore2> playlistConfigStateProvider;
        private Provider<com.bitmovin.player.core.di.wiring.DashThumbnailProvider> thumbnailPrefetcherProvider;
        private Provider<com.bitmovin.player.core.state.PlayerStore> playlistStoreProvider;
        private Provider<com.bitmovin.player.core.drm2.DrmSessionManagerProvider> playlistAnalyticsBridgeProvider;
        private Provider<com.bitmovin.player.core.playback.SourceList> defaultSourceListProvider;
        private Provider<com.bitmovin.player.core.playback.SourceProvider> playlistStateProvider;
        private Provider<com.bitmovin.player.core.trackselection.TrackParametersUpdater> playlistAdaptiveSelectionProvider;
        private Provider<com.bitmovin.player.core.playback.PlaylistManager> playlistContextProvider;
        private Provider<com.bitmovin.player.core.time.TimeShiftControl> playbackTimeTrackerProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferHealthChecker> playlistMetadataStoreProvider;
        private Provider<com.bitmovin.player.core.time.LiveSynchronizationListener> playbackStallDetectorProvider;
        private Provider<com.bitmovin.player.core.time.LiveOffsetProvider> playbackPositionPollerProvider;
        private Provider<com.bitmovin.player.core.time.LiveTimeSource> playbackTimeServiceProvider;
        private Provider<com.bitmovin.player.core.time.LiveTimeProvider> playbackRateObserverProvider;
        private Provider<TimeChangedEmitter> timeChangedEmitterProvider;
        private Provider<LiveSeekHandler> liveSeekHandlerProvider;
        private Provider<SourceSwitchHandler> sourceSwitchHandlerProvider;
        private Provider<com.bitmovin.player.core.playback.PlaybackController> playlistTransitionHandlerProvider;
        private Provider<PlaybackService> playbackServiceProvider;
        private Provider<com.bitmovin.player.core.subtitle.CueTracker> playlistQualityServiceProvider;
        private Provider<com.bitmovin.player.core.videoquality.VideoQualityTrackController> playlistAudioServiceProvider;
        private Provider<com.bitmovin.player.core.audio2.AudioQualityTrack> playlistVideoServiceProvider;
        private Provider<com.bitmovin.player.core.advertising.AdvertisingService> adLoaderProvider;
        private Provider<com.bitmovin.player.core.advertising.VolumeSynchronizer> adSchedulerProvider;
        private Provider<com.bitmovin.player.core.videoquality.FrameRateTracker> audioConfigObserverProvider;
        private final PlaylistComponentImpl playlistComponent = this;
        /**
         * Parent component whose Provider fields this class reads throughout initialize. It must
         * be assigned before initialize runs.
         */
        private final PlayerWithSourceFactoryBuilder playerComponent;

        /**
         * Stores the parent before calling initialize, because initialize reads playerComponent's
         * fields on its first lines.
         */
        private PlaylistComponentImpl(PlayerWithSourceFactoryBuilder playerComponent,
                com.bitmovin.player.core.di2.MetadataProvider playlistEventModule,
                com.bitmovin.player.core.di2.AdProviders adModule,
                com.bitmovin.player.core.di2.PlayerServiceAccessors playlistServicesModule, PlaylistConfig config) {
            this.playerComponent = playerComponent;
            initialize(playlistEventModule, adModule, playlistServicesModule, config);
        }

        /**
         * Same ordering rule as the player level: a provider must be assigned before any later
         * line passes it as input.
         */
        private void initialize(com.bitmovin.player.core.di2.MetadataProvider playlistEventModule,
                com.bitmovin.player.core.di2.AdProviders adModule,
                com.bitmovin.player.core.di2.PlayerServiceAccessors playlistServicesModule, PlaylistConfig config) {
            // Wraps this playlist's config. The config state below combines it with the player's
            // config, so both configs feed the playlist store.
            playlistConfigProvider = InstanceFactory.create(config);
            playlistConfigStateProvider = DoubleCheck.provider(PlaylistControllerProvider.create(
                    playerComponent.playerConfigProvider, playlistConfigProvider));
            // The playlist store is layered on the player store plus the playlist config state.
            // State changes in the player store are therefore reachable from playlist-level
            // consumers through this one store.
            playlistStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.state.PlaybackStoreFactory.create(
                    playerComponent.playerStoreProvider, playlistConfigStateProvider));
            // SourceList built from the dispatcher, playlist store and both configs. It is
            // returned by getPlaylistState, and it feeds playlistStateProvider and
            // playlistErrorHandlerProvider.
            defaultSourceListProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaylistControllerFactory.create(
                    playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStoreProvider,
                    playlistConfigProvider, playerComponent.playerConfigProvider));
            // Combines the playlist store with the source list. Many playlist services and most
            // source-level services take this provider, so it must be assigned early.
            playlistStateProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.ServiceFactory.create(
                    (javax.inject.Provider) playlistStoreProvider, defaultSourceListProvider));
            // Built from the player store and the playlist state. It is then passed with the
            // player's selector and engine into the PlaylistManager below.
            playlistAdaptiveSelectionProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.trackselection.TrackSelectorProvider.create(
                            playerComponent.playerStoreProvider, (javax.inject.Provider) playlistStateProvider));
            playlistContextProvider = DoubleCheck.provider(ContextConfigFactory.create(
                    playerComponent.eventDispatcherProvider, playerComponent.contextProvider,
                    playerComponent.playerConfigProvider, (javax.inject.Provider) playlistStateProvider,
                    playerComponent.adaptiveSelectionSourceProvider,
                    (javax.inject.Provider) playlistAdaptiveSelectionProvider,
                    playerComponent.exoPlayerWrapperProvider));
            // TimeShiftControl draws on the engine, TimeProvider, ScopeProvider, config and
            // playlist state. The position poller, live time source and start-offset service below
            // all take it.
            playbackTimeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.time.SourceComponentProvider
                    .create((javax.inject.Provider) playlistStoreProvider, playerComponent.exoPlayerWrapperProvider,
                            playerComponent.errorCodeMapperProvider, playerComponent.scopeProviderProvider,
                            playerComponent.playerConfigProvider, (javax.inject.Provider) playlistStateProvider));
            // Chain: the buffer health checker is built from playlist state, the synchronization
            // listener from that checker, and the offset provider from the engine and time-shift
            // control. The live time source below takes all three, so they must precede it.
            playlistMetadataStoreProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.PlayerStateFactory.create(
                            (javax.inject.Provider) playlistStateProvider));
            playbackStallDetectorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.MetadataFactoryProvider.create(playlistMetadataStoreProvider));
            playbackPositionPollerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.ConfigProvider.create(
                            playerComponent.exoPlayerWrapperProvider,
                            (javax.inject.Provider) playbackTimeTrackerProvider));
            // LiveTimeSource for the playlist. It needs nine providers, including the three just
            // above, and it is then passed to the seek handler, playback service, controller,
            // low-latency API and start-offset service.
            playbackTimeServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.PlayerProvider
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                            playerComponent.eventDispatcherProvider, playerComponent.playbackConfigResolverProvider,
                            playerComponent.exoPlayerWrapperProvider,
                            (javax.inject.Provider) playbackTimeTrackerProvider,
                            (javax.inject.Provider) playbackStallDetectorProvider,
                            (javax.inject.Provider) playbackPositionPollerProvider,
                            (javax.inject.Provider) playlistStateProvider));
            // Built from store, state and engine. The controller and seekEventBridgeProvider read
            // this same memoized instance.
            playbackRateObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.time.ProviderFactory
                    .create((javax.inject.Provider) playlistStoreProvider,
                            (javax.inject.Provider) playlistStateProvider, playerComponent.exoPlayerWrapperProvider));
            timeChangedEmitterProvider = DoubleCheck.provider(PlayerScopedFactory.create(
                    playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerComponent.playerConfigProvider, playerComponent.eventDispatcherProvider));
            // The live seek handler needs the live time source. It and the source switch handler
            // below both feed playlistTransitionHandlerProvider and
            // localStartOffsetServiceProvider.
            liveSeekHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.ManagerFactory.create(
                    (javax.inject.Provider) playlistStoreProvider, (javax.inject.Provider) playlistStateProvider,
                    (javax.inject.Provider) playbackTimeServiceProvider));
            sourceSwitchHandlerProvider = DoubleCheck.provider(
                    WrapperFactory.create((javax.inject.Provider) playlistStoreProvider));
            // PlaybackController built from eight providers, including the two handlers just
            // assigned. It feeds only playbackServiceProvider.
            playlistTransitionHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.ScopedSessionFactory.create(
                            playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                            playerComponent.eventDispatcherProvider, playerComponent.playbackConfigResolverProvider,
                            playerComponent.exoPlayerWrapperProvider, (javax.inject.Provider) playlistStateProvider,
                            (javax.inject.Provider) liveSeekHandlerProvider,
                            (javax.inject.Provider) sourceSwitchHandlerProvider));
            // This PlaybackService combines the transition handler with the live time source. It
            // is distinct from providedPlaybackServiceProvider, which comes from the services
            // module, and playbackStateHandlerProvider and playlistErrorHandlerProvider take both.
            playbackServiceProvider = DoubleCheck.provider(SegmentProvider.create(playlistTransitionHandlerProvider,
                    (javax.inject.Provider) playbackTimeServiceProvider));
            // Subtitle cue tracking from store, dispatcher and engine. qualityEventBridgeProvider
            // later reads this same instance.
            playlistQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.ComponentFactory.create(
                            (javax.inject.Provider) playlistStoreProvider, playerComponent.eventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider));
            // The video quality controller and the audio quality track below both take the
            // player's selector, selection factory and handler, so both run their track selection
            // on player-wide objects.
            playlistAudioServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.videoquality.VideoQualityTrackControllerFactory
                    .create(playerComponent.eventDispatcherProvider, (javax.inject.Provider) playerComponent.resourceStringsProvider,
                            (javax.inject.Provider) playlistStateProvider,
                            playerComponent.playbackConfigResolverProvider, playerComponent.exoPlayerWrapperProvider,
                            playerComponent.adaptiveSelectionSourceProvider,
                            playerComponent.adaptiveSelectionBuilderProvider, playerComponent.handlerProvider));
            playlistVideoServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.audio2.AudioQualityTrackFactory
                    .create(playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStateProvider,
                            playerComponent.playbackConfigResolverProvider, playerComponent.exoPlayerWrapperProvider,
                            playerComponent.adaptiveSelectionSourceProvider,
                            playerComponent.adaptiveSelectionBuilderProvider, playerComponent.handlerProvider));
            // From the ad module, only the advertising service is memoized. adSchedulerProvider is
            // left unwrapped, so this code does not cache it, and whether repeated get() calls
            // share an object depends on the module.
            adLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.di2.ProviderHolderFactory.create(
                    adModule));
            adSchedulerProvider = com.bitmovin.player.core.di2.ValueFactory.create(adModule);
            audioConfigObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.videoquality.TrackFactory
                    .create(playerComponent.exoPlayerWrapperProvider, playerComponent.errorCodeMapperProvider));
            // Uses the player-level ErrorEmitter together with engine and playlist state, so
            // playlist errors are routed through the player's emitter.
            playlistResourceObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.SessionFactory.create(
                            (javax.inject.Provider) playerComponent.deviceMonitorProvider, playerComponent.exoPlayerWrapperProvider,
                            (javax.inject.Provider) playlistStateProvider));
            playlistLifecycleObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.lowlatency.DataFactory.create(
                            (javax.inject.Provider) playbackTimeServiceProvider));
            // Binds this playlist to the player's VR objects: the orientation handler, the VR API
            // and the renderer holder are all taken from playerComponent.
            playlistVrServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.VrSessionBinderFactory.create(
                    playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStateProvider,
                    playerComponent.screenStateMonitorProvider, playerComponent.vrServiceProvider,
                    playerComponent.vrRendererHolderProvider));
            // PlayerController draws on nineteen providers from both levels. All of them are
            // assigned above, which is why it comes this late.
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
                    com.bitmovin.player.core.di2.ManagerProvider.create(
                            playlistEventModule));
            playlistStatusReporterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factories.ComponentProvider.create(
                            (javax.inject.Provider) playlistStoreProvider, playerComponent.exoPlayerWrapperProvider,
                            playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStateProvider));
            exoPlayerStateSyncProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.StreamFactory.create(
                    (javax.inject.Provider) playlistStoreProvider, playerComponent.eventDispatcherProvider,
                    playerComponent.exoPlayerWrapperProvider));
            // The next provider and these module-backed providers are not wrapped in DoubleCheck.
            // Any caching or reuse of what they return is left to the services module.
            providedPlaybackServiceProvider =
                    com.bitmovin.player.core.di2.ScheduleProvider.create(
                            playlistServicesModule);
            timeOffsetSourceProvider = ClockProvider.create(playlistServicesModule);
            // Built from the scope provider, store, the rate observer above and the unmemoized
            // LiveTimeProvider from the services module. Both the state handler and the seek
            // service below read this memoized bridge.
            seekEventBridgeProvider = DoubleCheck.provider(com.bitmovin.player.core.time.DualTrackProvider.create(
                    playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                    (javax.inject.Provider) playbackRateObserverProvider, timeOffsetSourceProvider));
            playbackStateHandlerProvider = DoubleCheck.provider(ContextFactory2.create(
                    playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerComponent.eventDispatcherProvider, playbackServiceProvider, providedPlaybackServiceProvider,
                    (javax.inject.Provider) seekEventBridgeProvider));
            seekServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TrackSelectorProvider.create(
                    playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStateProvider,
                    playerComponent.exoPlayerWrapperProvider, (javax.inject.Provider) seekEventBridgeProvider));
            castSourceLoaderProvider =
                    com.bitmovin.player.core.di2.ComponentProvider.create(
                            playlistServicesModule);
            // The error handler reaches the source list, playlist state, context, cast source
            // loader and both PlaybackService providers, so it must follow all of them.
            playlistErrorHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.factories.PlaybackControllerProvider
                    .create((javax.inject.Provider) playlistStoreProvider,
                            (javax.inject.Provider) defaultSourceListProvider,
                            (javax.inject.Provider) playlistStateProvider, playerComponent.eventDispatcherProvider,
                            playlistContextProvider, castSourceLoaderProvider, playbackServiceProvider,
                            providedPlaybackServiceProvider));
            // Wraps the player-wide BufferApi with playlist state, giving this playlist its own
            // memoized BufferApi on top of the shared player one.
            metadataForwarderProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferServiceFactory.create(
                    (javax.inject.Provider) playlistStateProvider, playerComponent.metadataStoreProvider));
            metadataEventBridgeProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.ScopedServiceFactory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                            playerComponent.exoPlayerEventRegistryProvider));
            playlistEventServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.ScopedDataFactory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                            playerComponent.eventDispatcherProvider, (javax.inject.Provider) playlistStateProvider,
                            playerComponent.exoPlayerWrapperProvider));
            playlistBufferServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.source.ManagerFactory.create(
                            (javax.inject.Provider) playlistStoreProvider,
                            (javax.inject.Provider) playlistStateProvider, playerComponent.exoPlayerWrapperProvider));
            playlistTrackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.PlaybackSessionFactory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) playlistStoreProvider,
                            (javax.inject.Provider) playlistStateProvider, playerComponent.eventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider));
            qualityEventBridgeProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleFactory
                    .create((javax.inject.Provider) playlistStoreProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) playlistQualityServiceProvider));
            // The start-offset service draws on the seek handler, the switch handler, time-shift
            // control and the live time source, so it must come after all four.
            localStartOffsetServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.ScopedSourceFactory.create(
                            (javax.inject.Provider) playlistStoreProvider,
                            (javax.inject.Provider) playlistStateProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) liveSeekHandlerProvider,
                            (javax.inject.Provider) sourceSwitchHandlerProvider,
                            (javax.inject.Provider) playbackTimeTrackerProvider,
                            (javax.inject.Provider) playbackTimeServiceProvider));
            // These four providers come straight from the services module without DoubleCheck.
            // Their objects are then handed to playlistApiProvider.
            castPlayerProvider = com.bitmovin.player.core.di2.LoggerProvider.create(
                    playlistServicesModule);
            castPlaybackCoordinatorProvider =
                    com.bitmovin.player.core.di2.ConnectionProvider.create(
                            playlistServicesModule);
            qualityConfigSourceProvider = ScopeProvider2.create(playlistServicesModule);
            playlistSubtitleServiceProvider =
                    com.bitmovin.player.core.di2.AdapterProvider.create(
                            playlistServicesModule);
            // Aggregates the playlist graph. Because it is memoized, getPlaylistEvents() always returns
            // one instance per playlist component. All of its inputs must be assigned above.
            playlistApiProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaylistSourceFactory.create(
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
            // The fields from here on are not used by playlistApiProvider. They are read only by
            // SourceComponentImpl, which can exist only after this initialize has finished, so
            // assigning them last is enough.
            castSessionTrackerProvider = NetworkProvider.create(playlistServicesModule);
            // One AttributesParser per playlist. Each source's date-range handler, image sprite
            // source and thumbnail service read it, so sources in one playlist share it.
            bitmapCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.media.EventsProvider.getInstance());
            // The tile thumbnail resolver feeds the DASH thumbnail provider, which each source's
            // thumbnail service takes from this playlist.
            thumbnailCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ComponentProvider.getInstance());
            thumbnailPrefetcherProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.wiring.DashThumbnailProviderFactory.create(thumbnailCacheProvider));
            // Playlist-level DRM session manager provider built over the player-wide cache. Each
            // source's bufferConfigServiceProvider reads it.
            playlistAnalyticsBridgeProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.drm2.ServiceFactory.create(
                            playerComponent.analyticsSessionRegistryProvider, playerComponent.contextProvider,
                            playerComponent.playbackConfigResolverProvider, playerComponent.eventDispatcherProvider));
        }

        /**
         * Memoized, so every call returns the same SourceList that playlistStateProvider and the
         * error handler received.
         */
        @Override
        public SourceList getPlaylistState() {
            return defaultSourceListProvider.get();
        }

        /**
         * The first call builds the whole playlist graph that playlistApiProvider depends on,
         * including the controller and services.
         */
        @Override
        public com.bitmovin.player.core.playback.PlayerApi getPlaylistEvents() {
            return playlistApiProvider.get();
        }

        /**
         * Returns a new factory on each call, all bound to this playlist and its parent player.
         * Sources from different factories therefore still share the playlist's state and caches.
         */
        @Override
        public SourceComponent.SourceComponentFactory getSourceFactory() {
            return new SourceComponentFactory(playerComponent, playlistComponent);
        }
    }

    /**
     * Source-level component created per createSource call. Its providers are memoized for this
     * source only, while inputs taken from playlistComponent and playerComponent are shared with
     * other sources. Nothing here checks sourceId for uniqueness, so two calls with the same id
     * yield two independent source graphs.
     */
    public static final class SourceComponentImpl implements SourceComponent {
        private Provider<androidx.media3.extractor.text.webvtt.WebvttParser> cueParserProvider;
        private Provider<com.bitmovin.player.core.servicefactory.WebVttThumbnailDecoder> vttThumbnailParserProvider;
        private Provider<com.bitmovin.player.core.servicefactory.WebVttThumbnailTrackParser> vttThumbnailSourceProvider;
        private Provider<com.bitmovin.player.core.thumbnail2.ImageMediaPlaylistParser> imageSpriteSourceProvider;
        private Provider<androidx.media3.exoplayer.dash.BaseUrlExclusionList> requestFactoryProvider;
        private Provider<com.bitmovin.player.core.dash.ExclusionListUrlSelector> sourceHttpRequestHelperProvider;
        private Provider<com.bitmovin.player.core.thumbnail.DefaultThumbnailService> thumbnailServiceProvider;
        private Provider<com.bitmovin.player.core.media.MutableSchedule<com.bitmovin.player.core.metadata.MetadataHolder>> trackerEventQueueProvider;
        private Provider<com.bitmovin.player.core.media.MutableSchedule<com.bitmovin.player.core.metadata.MetadataHolder>> segmentEventQueueProvider;
        private Provider<com.bitmovin.player.core.media.MutableSchedule<com.bitmovin.player.core.metadata.MetadataHolder>> sourceEventQueueProvider;
        private Provider<com.bitmovin.player.core.media.TimedEventScheduler<com.bitmovin.player.core.metadata.MetadataHolder>> eventQueueGroupProvider;
        private Provider<com.bitmovin.player.core.datasource.DefaultDataSourceFactoryProvider> liveLatencyCalculatorProvider;
        private Provider<SourceLiveConfig> sourceLiveConfigProvider;
        private Provider<com.bitmovin.player.core.datasource.DefaultMediaSourceFactories> liveLatencyConfigProvider;
        private Provider<com.bitmovin.player.core.datasource.DefaultSubtitleSourceCreator> liveEdgeObserverProvider;
        private Provider<com.bitmovin.player.core.factory.DownloadQualityTracker> trackLabelSourceProvider;
        private Provider<com.bitmovin.player.core.sync.LiveSynchronizer> liveSynchronizerProvider;
        private Provider<com.bitmovin.player.core.videoquality.AvailableVideoQualityProcessor> audioChangeObserverProvider;
        private Provider<com.bitmovin.player.core.metadata.DashEventStreamMetadataTranslator> sourceEventQueueHandlerProvider;
        private Provider<com.bitmovin.player.core.metadata.ScteMetadataTranslator> sourceEventTrackerProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeTagParser> segmentRequestFilterProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeDurationResolver> segmentCacheIndexProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeMetadataParser> segmentPrefetchPolicyProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeMetadataTranslator> segmentLoadTrackerProvider;
        private Provider<com.bitmovin.player.core.time.DvrWindowTracker> sourceDurationObserverProvider;
        private Provider<com.bitmovin.player.core.drm2.DefaultDrmService> sourceAnalyticsBridgeProvider;
        private Provider<com.bitmovin.player.core.source.DrmSessionProvider> bufferConfigServiceProvider;
        private Provider<com.bitmovin.player.core.buffer.LocalBufferLevelProvider> sourceMetadataListenerProvider;
        private Provider<com.bitmovin.player.core.buffer.StoreBufferLevelProvider> sourceMetadataServiceProvider;
        private Provider<String> sourceIdProvider;
        private Provider<com.bitmovin.player.core.factory.TrackSelectionController> trackStateObserverProvider;
        private Provider<com.bitmovin.player.core.state.SourceStateStore2> sourceIdStateProvider;
        private Provider<com.bitmovin.player.core.factory.TrackObserver> trackSwitchObserverProvider;
        private Provider<com.bitmovin.player.core.state.SourceStateStore> sourceStoreProvider;
        private Provider<com.bitmovin.player.core.videoquality.SelectedVideoQualityProcessor> audioStateObserverProvider;
        private Provider<com.bitmovin.player.core.events.PlayerEventListener> sourceEventHandlerProvider;
        private Provider<com.bitmovin.player.core.subtitle.AvailableSubtitleTrackProcessor> qualityChangeObserverProvider;
        private Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> sourceEventDispatcherProvider;
        private Provider<com.bitmovin.player.core.subtitle.Manifest2> qualityStateObserverProvider;
        private Provider<com.bitmovin.player.core.time.DurationProcessor> sourceTimelineProvider;
        private Provider<com.bitmovin.player.core.subtitle.ForcedSubtitleTrackProcessor> qualityLabelObserverProvider;
        private Provider<com.bitmovin.player.core.playback.SourceLifecycle> sourceLifecycleProvider;
        private Provider<com.bitmovin.player.core.audio.AvailableAudioProcessor> subtitleEventObserverProvider;
        private Provider<com.bitmovin.player.core.factory.ConfigTrackSelector> trackSelectionHelperProvider;
        private Provider<com.bitmovin.player.core.audio.SelectedAudioProcessor> subtitleCueObserverProvider;
        private Provider<com.bitmovin.player.core.errors.SourceEmitter> sourceDeviceMonitorProvider;
        private Provider<com.bitmovin.player.core.audio.PreferredAudioProcessor> subtitleStateObserverProvider;
        private Provider<com.bitmovin.player.core.videoquality.TrackQualityProvider> sourceAudioServiceProvider;
        private Provider<com.bitmovin.player.core.audio2.AutoPreferredAudioQualityProcessor> videoQualityObserverProvider;
        private Provider<com.bitmovin.player.core.factory.CaptionLabelProvider> trackIdGeneratorProvider;
        private Provider<com.bitmovin.player.core.factory.ActivePeriodProcessor> trackEventForwarderProvider;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleTrackListFactory> sourceQualityServiceProvider;
        private Provider<MediaSource> mediaSourceProvider;
        private Provider<com.bitmovin.player.core.audio2.DefaultAudioQualityMapper> sourceVideoServiceProvider;
        private Provider<com.bitmovin.player.core.audio.TrackIdMapper> subtitleParserRegistryProvider;
        private Provider<com.bitmovin.player.core.audio.AudioTrackProvider> sourceSubtitleServiceProvider;
        private Provider<com.bitmovin.player.core.factory.TrackStateEmitter> sourceTrackServiceProvider;
        private Provider<com.bitmovin.player.core.source.CompositeLoaderFactory> bufferLevelTrackerProvider;
        private Provider<com.bitmovin.player.core.buffer.ActiveSourceBufferLevelProvider> metadataTrackHandlerProvider;
        private Provider<com.bitmovin.player.core.buffer.DefaultBufferRangeUpdateService> metadataDecoderServiceProvider;
        private Provider<com.bitmovin.player.core.factory.AudioTrackSelectionHandler> trackQualityServiceProvider;
        private Provider<com.bitmovin.player.core.source.MediaSourceStateAggregator> sourceBufferServiceProvider;
        private Provider<com.bitmovin.player.core.thumbnail.InMemoryThumbnailTimelineStore> thumbnailTrackParserProvider;
        private Provider<com.bitmovin.player.core.thumbnail.AssetCache> thumbnailLoaderProvider;
        private final SourceComponentImpl sourceComponent = this;
        private final PlayerWithSourceFactoryBuilder playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * The same ordering rule applies, and this method also reads fields of both parent
         * components, which the constructor stores before calling it.
         */
        private void initialize(String sourceId, com.bitmovin.player.core.events.PlayerEventListener sourceEventHandler,
                SourceLiveConfig config) {
            sourceIdProvider = InstanceFactory.create(sourceId);
            // The source state is derived from the id. The source store then layers it on the
            // playlist store, completing the player → playlist → source store chain.
            sourceIdStateProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.state.SourceStateFactory.create(sourceIdProvider));
            sourceStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.state.SourceStoreFactory.create(
                    playlistComponent.playlistStoreProvider, sourceIdStateProvider));
            sourceEventHandlerProvider = InstanceFactory.create(sourceEventHandler);
            // The source event emitter combines this source's own listener with the player's
            // dispatcher. Most source services below take it instead of the player dispatcher
            // directly.
            sourceEventDispatcherProvider = DoubleCheck.provider(StateFactory.create(sourceEventHandlerProvider,
                    playerComponent.eventDispatcherProvider));
            sourceTimelineProvider = DoubleCheck.provider(com.bitmovin.player.core.time.EventProvider.create(
                    playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                    sourceEventDispatcherProvider));
            // The source lifecycle ties id, emitter, source store and the playlist state together.
            // sourceBufferServiceProvider later reads it.
            sourceLifecycleProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.StringConfigFactory.create(
                    sourceIdProvider, sourceEventDispatcherProvider, (javax.inject.Provider) sourceStoreProvider,
                    playlistComponent.playlistStateProvider));
            // ConfigTrackSelector from the player's config resolver. The video and audio quality
            // providers below both take it, and so does the source-level SourceEmitter.
            trackSelectionHelperProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.ModuleFactory.create(
                            playerComponent.playbackConfigResolverProvider));
            // Per-source error emitter from the context and this source's emitter. Many later
            // providers, including the thumbnail and data-source ones, report through it.
            sourceDeviceMonitorProvider = DoubleCheck.provider(com.bitmovin.player.core.errors.ContextSettingsFactory
                    .create(playerComponent.contextProvider, sourceEventDispatcherProvider));
            sourceAudioServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.videoquality.CastQualityFactory
                    .create(sourceIdProvider, playlistComponent.playlistStateProvider,
                            (javax.inject.Provider) trackSelectionHelperProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider));
            trackIdGeneratorProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.DefaultFactory.getInstance());
            sourceQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.ConfigFactory.create(
                            playerComponent.playerConfigProvider, sourceIdProvider,
                            playlistComponent.playlistStateProvider, (javax.inject.Provider) trackIdGeneratorProvider));
            sourceVideoServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.audio2.TrackSelectorFactory
                    .create(sourceIdProvider, playlistComponent.playlistStateProvider,
                            (javax.inject.Provider) trackSelectionHelperProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider));
            subtitleParserRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.ReceiverProvider.create());
            sourceSubtitleServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.ErrorHandlerProvider.create(sourceIdProvider,
                            playlistComponent.playlistStateProvider, (javax.inject.Provider) sourceVideoServiceProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider,
                            (javax.inject.Provider) subtitleParserRegistryProvider));
            // TrackStateEmitter built from the video quality, subtitle list and audio track
            // providers assigned above. sourceBufferServiceProvider and
            // trackSwitchObserverProvider read this one instance.
            sourceTrackServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.RendererFactory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider,
                            (javax.inject.Provider) sourceAudioServiceProvider,
                            (javax.inject.Provider) sourceQualityServiceProvider, (javax.inject.Provider) sourceSubtitleServiceProvider,
                            sourceEventDispatcherProvider));
            // CompositeLoaderFactory from the config resolver. The buffer level provider, the live
            // latency config and the media source all take this same memoized factory.
            bufferLevelTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.source.AdapterFactory
                    .create(playerComponent.playbackConfigResolverProvider));
            metadataTrackHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.NamedServiceFactory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, bufferLevelTrackerProvider));
            metadataDecoderServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.ConfiguredServiceFactory.create(sourceIdProvider,
                            (javax.inject.Provider) sourceStoreProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) metadataTrackHandlerProvider,
                            playerComponent.exoPlayerWrapperProvider, sourceEventDispatcherProvider,
                            playerComponent.metadataParserRegistryProvider));
            trackQualityServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.TrackerFactory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider,
                            (javax.inject.Provider) subtitleParserRegistryProvider));
            // MediaSourceStateAggregator gathering lifecycle, track states, buffer updates and the
            // audio selection handler. The live synchronizer and media source below read it.
            sourceBufferServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.source.PlayerSessionFactory
                    .create(sourceIdProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) sourceStoreProvider, playerComponent.exoPlayerWrapperProvider,
                            (javax.inject.Provider) sourceLifecycleProvider,
                            (javax.inject.Provider) sourceTrackServiceProvider,
                            (javax.inject.Provider) metadataDecoderServiceProvider,
                            (javax.inject.Provider) trackQualityServiceProvider,
                            playerComponent.adaptiveSelectionSourceProvider, sourceEventDispatcherProvider));
            thumbnailTrackParserProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.HelperProvider.getInstance());
            // The asset cache combines the player's AssetManager and ScopeProvider. The WebVTT
            // thumbnail source and image sprite source both load through it.
            thumbnailLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.AssetCacheProvider.create(
                    playerComponent.assetManagerProvider, playerComponent.scopeProviderProvider));
            cueParserProvider = DoubleCheck.provider(ApiFactory.create());
            // Chain for WebVTT thumbnails: the parser comes from ApiFactory, the decoder wraps the
            // parser, and the track parser combines the asset cache, decoder and error emitter.
            vttThumbnailParserProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.servicefactory.ServiceFactory.create(cueParserProvider));
            vttThumbnailSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.servicefactory.ControllerFactory
                    .create((javax.inject.Provider) thumbnailLoaderProvider, (javax.inject.Provider) vttThumbnailParserProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider));
            imageSpriteSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail2.SessionScopeFactory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) thumbnailLoaderProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider,
                            playlistComponent.bitmapCacheProvider));
            // One BaseUrlExclusionList per source. Both the URL selector below and
            // liveLatencyConfigProvider take it, so they share exclusion state.
            requestFactoryProvider = DoubleCheck.provider(ScopeFactory2.create());
            sourceHttpRequestHelperProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.dash.UrlSelectorFactory.create(requestFactoryProvider));
            // The thumbnail service takes fifteen providers from all three levels, among them
            // playlist-wide thumbnail and attribute objects, so those caches are shared across the
            // playlist's sources.
            thumbnailServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.SessionProvider.create(
                    sourceIdProvider, playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                    sourceEventDispatcherProvider, playlistComponent.playlistStateProvider,
                    playerComponent.playerConfigProvider, playerComponent.exoPlayerWrapperProvider,
                    (javax.inject.Provider) playerComponent.resourceStringsProvider, (javax.inject.Provider) sourceDeviceMonitorProvider,
                    (javax.inject.Provider) thumbnailTrackParserProvider, vttThumbnailSourceProvider,
                    imageSpriteSourceProvider, playlistComponent.thumbnailPrefetcherProvider,
                    playlistComponent.bitmapCacheProvider, (javax.inject.Provider) sourceHttpRequestHelperProvider));
            // Three metadata schedules, each memoized per source. The group below combines all
            // three, and each is also passed alone to one consumer: the tracker queue to the SCTE
            // translator, the segment queue to the date-range translator, and the source queue to
            // the DASH event translator. Group and consumer therefore see the same queue object.
            trackerEventQueueProvider = DoubleCheck.provider(TimelineProvider.create());
            segmentEventQueueProvider = DoubleCheck.provider(SourceListProvider.create());
            sourceEventQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.di2.PlaylistProvider.create());
            eventQueueGroupProvider = DoubleCheck.provider(QueueProvider.create(trackerEventQueueProvider,
                    segmentEventQueueProvider, sourceEventQueueProvider));
            // Data-source factory built from the player's context, config resolver and bandwidth
            // meter, so bandwidth estimates are shared with the engine.
            liveLatencyCalculatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.datasource.OfflineManagerProvider.create(playerComponent.contextProvider,
                            playerComponent.playbackConfigResolverProvider,
                            playerComponent.bandwidthEstimatorProvider));
            // Wraps this source's live config. Both liveLatencyConfigProvider and the media source
            // read it.
            sourceLiveConfigProvider = InstanceFactory.create(config);
            liveLatencyConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.datasource.OfflineControllerProvider
                    .create(playerComponent.playbackConfigResolverProvider, sourceLiveConfigProvider,
                            bufferLevelTrackerProvider,
                            requestFactoryProvider, sourceEventDispatcherProvider));
            liveEdgeObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.datasource.DataSourceFactoryProvider2.create(
                    (javax.inject.Provider) sourceDeviceMonitorProvider, playerComponent.exoPlayerWrapperProvider));
            trackLabelSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.LoaderFactory.create(
                    sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider));
            // LiveSynchronizer for this source, combining the handler, playlist state, buffer
            // aggregator and the three data-source objects. It is separate from the player-level
            // networkClientProvider of the same type.
            liveSynchronizerProvider = DoubleCheck.provider(com.bitmovin.player.core.datasource.PlaybackControllerProvider.create(
                    sourceIdProvider, playerComponent.playerConfigProvider, playerComponent.handlerProvider,
                    playlistComponent.playlistStateProvider, (javax.inject.Provider) sourceBufferServiceProvider,
                    (javax.inject.Provider) liveLatencyCalculatorProvider,
                    (javax.inject.Provider) liveLatencyConfigProvider, (javax.inject.Provider) liveEdgeObserverProvider,
                    trackLabelSourceProvider));
            audioChangeObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.videoquality.AdaptationFactory
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider));
            sourceEventQueueHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.metadata.ScopedSessionFactory.create(
                            playerComponent.scopeProviderProvider, sourceIdProvider,
                            (javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider, sourceEventQueueProvider));
            sourceEventTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.NamedScopedFactory
                    .create(sourceIdProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider, trackerEventQueueProvider));
            // Date-range chain: the tag parser uses the playlist's AttributesParser, the duration
            // resolver takes no inputs, the metadata parser combines those two, and the translator
            // uses that parser and the segment queue.
            segmentRequestFilterProvider = DoubleCheck.provider(com.bitmovin.player.core.daterange.HandlerFactory
                    .create(playlistComponent.bitmapCacheProvider));
            segmentCacheIndexProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.daterange.StoreFactory.create());
            segmentPrefetchPolicyProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.daterange.ControllerFactory.create(
                            (javax.inject.Provider) segmentRequestFilterProvider, (javax.inject.Provider) segmentCacheIndexProvider));
            segmentLoadTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.daterange.SessionFactory
                    .create(sourceIdProvider, playerComponent.scopeProviderProvider,
                            (javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider, segmentEventQueueProvider,
                            (javax.inject.Provider) segmentPrefetchPolicyProvider,
                            (javax.inject.Provider) sourceDeviceMonitorProvider));
            sourceDurationObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.ResourceProvider.create(sourceIdProvider,
                            (javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.exoPlayerWrapperProvider));
            sourceAnalyticsBridgeProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.drm2.CacheFactory.create(sourceIdProvider,
                            playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider, playerComponent.exoPlayerWrapperProvider));
            // Uses the playlist store, playlist state and the playlist's DRM provider together
            // with this source's id and emitter.
            bufferConfigServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceItemFactory
                    .create(sourceIdProvider, playerComponent.playerConfigProvider,
                            playlistComponent.playlistStoreProvider, playlistComponent.playlistStateProvider,
                            playlistComponent.playlistAnalyticsBridgeProvider, sourceEventDispatcherProvider));
            sourceMetadataListenerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.NamedStringServiceFactory.create(sourceIdProvider,
                            (javax.inject.Provider) sourceStoreProvider,
                            playerComponent.exoPlayerEventRegistryProvider));
            // StoreBufferLevelProvider layered over the local buffer level provider, which reads
            // the player's load control.
            sourceMetadataServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.PairServiceFactory.create(
                            (javax.inject.Provider) sourceStoreProvider, sourceMetadataListenerProvider));
            trackStateObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.IdentifiedFactory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider));
            trackSwitchObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.SourceFactory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider,
                            (javax.inject.Provider) sourceTrackServiceProvider,
                            playerComponent.exoPlayerWrapperProvider));
            audioStateObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.videoquality.SourceListenerFactory
                    .create((javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.adaptiveSelectionSourceProvider, playerComponent.scopeProviderProvider));
            qualityChangeObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.ScopedServiceFactory.create(
                            playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider));
            qualityStateObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.ViewFactory
                    .create((javax.inject.Provider) sourceStoreProvider, sourceEventDispatcherProvider,
                            playerComponent.adaptiveSelectionSourceProvider, playerComponent.scopeProviderProvider));
            qualityLabelObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.TrackFactory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider,
                            playerComponent.scopeProviderProvider));
            subtitleEventObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.MediaScopeProvider.create(
                            playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider));
            subtitleCueObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.ThumbnailProvider
                    .create(playerComponent.scopeProviderProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider));
            subtitleStateObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.ChunkSourceProvider.create(
                            (javax.inject.Provider) sourceStoreProvider,
                            playerComponent.adaptiveSelectionSourceProvider, playerComponent.scopeProviderProvider));
            videoQualityObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.audio2.SelectorFactory
                    .create(sourceIdProvider, (javax.inject.Provider) sourceStoreProvider,
                            playerComponent.scopeProviderProvider));
            trackEventForwarderProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.ScopedComponentFactory
                    .create(sourceIdProvider, playerComponent.scopeProviderProvider,
                            playlistComponent.playlistStateProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventDispatcherProvider, playerComponent.exoPlayerWrapperProvider));
            // Root of the source graph, returned by getSourceState. It takes thirty-one providers,
            // including the playlist's castSessionTrackerProvider, so it is assigned last.
            mediaSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.MediaSourceFactory.create(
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
         * Stores both parents before initialize, because initialize reads their fields from its
         * first lines.
         */
        private SourceComponentImpl(PlayerWithSourceFactoryBuilder playerComponent,
                PlaylistComponentImpl playlistComponent, String sourceId,
                com.bitmovin.player.core.events.PlayerEventListener sourceEventHandler, SourceLiveConfig config) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
            initialize(sourceId, sourceEventHandler, config);
        }

        /**
         * Memoized: the first call builds the MediaSource and everything it pulls in, and later
         * calls return that same object.
         */
        @Override
        public MediaSource getSourceState() {
            return mediaSourceProvider.get();
        }
    }

    /**
     * Binds one player and one playlist component. Each createSource call builds a new
     * SourceComponentImpl sharing both parents.
     */
    public static final class SourceComponentFactory implements SourceComponent.SourceComponentFactory {
        private final PlayerWithSourceFactoryBuilder playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        @Override
        public SourceComponent createSource(String sourceId, com.bitmovin.player.core.events.PlayerEventListener sourceEventHandler,
                SourceLiveConfig config) {
            // A null id, listener or live config is rejected here with NullPointerException,
            // before any source wiring starts.
            Objects.requireNonNull(sourceId);
            Objects.requireNonNull(sourceEventHandler);
            Objects.requireNonNull(config);
            return new SourceComponentImpl(playerComponent, playlistComponent, sourceId, sourceEventHandler, config);
        }

        /**
         * Private, created only by PlaylistComponentImpl.getSourceFactory with that playlist and
         * its parent player.
         */
        private SourceComponentFactory(PlayerWithSourceFactoryBuilder playerComponent,
                PlaylistComponentImpl playlistComponent) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
        }
    }

    /**
     * Creates playlist components for one player. Each create call makes fresh MetadataProvider,
     * AdProviders and PlayerServiceAccessors objects, so module state is never shared between
     * playlists.
     */
    public static final class PlaylistComponentFactory implements PlaylistComponent.PlaylistComponentFactory {
        private final PlayerWithSourceFactoryBuilder playerComponent;

        @Override
        public PlaylistComponent create(PlaylistConfig config) {
            // A null PlaylistConfig fails here with NullPointerException before any playlist
            // provider is built.
            Objects.requireNonNull(config);
            return new PlaylistComponentImpl(playerComponent, new com.bitmovin.player.core.di2.MetadataProvider(),
                    new com.bitmovin.player.core.di2.AdProviders(), new com.bitmovin.player.core.di2.PlayerServiceAccessors(),
                    config);
        }

        /**
         * Private, created only by PlayerWithSourceFactoryBuilder.getPlaylistFactory.
         */
        private PlaylistComponentFactory(PlayerWithSourceFactoryBuilder playerComponent) {
            this.playerComponent = playerComponent;
        }
    }
}
