/*
 * Builds the player's object graph as four nested scopes of Dagger providers. A player-wide
 * component comes first. A playlist component is made per PlaylistConfig, a source component per
 * source id, and an ads component each time an ads factory is asked for one. Each initialize
 * method assigns provider fields in dependency order, and child components read their parent's
 * fields directly, so a parent must be fully initialized before a child is built. Most providers
 * are wrapped in DoubleCheck: an object is built on its first get() and then shared for that
 * component's lifetime. getPlayer, getPlaylistState, getPlaylistEvents, getSourceState and
 * getStats are the calls that start construction.
 */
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
import com.bitmovin.player.core.advertising.AdvertisingService;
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
import com.bitmovin.player.core.time.WrapperFactory;
import com.bitmovin.player.core.time.LiveTimeProvider;
import com.bitmovin.player.core.di2.ServiceAccessors;
import com.bitmovin.player.core.di2.CacheProvider;
import com.bitmovin.player.core.di2.SourceListProvider;
import com.bitmovin.player.core.di2.ThumbnailProvider;
import com.bitmovin.player.core.di2.TimelineProvider;
import com.bitmovin.player.core.di2.QueueProvider;
import com.bitmovin.player.core.di2.SegmentProvider;
import com.bitmovin.player.core.di2.PlaylistControllerProvider;
import com.bitmovin.player.core.di2.ScopeProvider2;
import com.bitmovin.player.core.di2.LicenseProvider;
import com.bitmovin.player.core.di2.ScopeFactory2;
import com.bitmovin.player.core.di2.SessionFactory;
import com.bitmovin.player.core.di2.StateFactory;
import com.bitmovin.player.core.di2.ApiFactory;
import com.bitmovin.player.core.di2.VrRendererFactory2;

/**
 * The outer class keeps no state; createFactory is how outside code reaches the graph, because
 * every nested class has a private constructor. Those constructors are still reachable from the
 * sibling nested classes, since Java lets code inside one top-level class use any private member
 * of its nested classes.
 */
public final class PlayerComponents2 {
    /**
     * Returns a new factory on each call. The factory has no fields, so any two instances behave
     * the same.
     */
    public static ExtendedPlayerCore.ExtendedPlayerCoreFactory createFactory() {
        return new PlayerComponentFactory();
    }

    /**
     * Each createExtendedPlayerCore call builds a separate PlayerCoreComponent with its own
     * memoized providers. Objects wrapped in DoubleCheck are therefore per player, not per
     * process.
     */
    public static final class PlayerComponentFactory implements ExtendedPlayerCore.ExtendedPlayerCoreFactory {
        private PlayerComponentFactory() {}

        @Override
        public ExtendedPlayerCore createExtendedPlayerCore(Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            // getClass() is called only for its side effect: it throws NullPointerException when
            // the argument is null. A null input therefore fails here, before any provider is
            // wired, instead of surfacing later on the first get() that needs it.
            context.getClass();
            playerConfig.getClass();
            licenseKeyHolder.getClass();
            exoPlayerConfig.getClass();
            // The three module objects are created new for every player and passed only into
            // initialize, where the provider factories that need them capture them.
            return new PlayerCoreComponent(new com.bitmovin.player.core.di2.AndroidSystemProvider(),
                    new com.bitmovin.player.core.di2.AdViewGroupHolderFactory(), new ServiceAccessors(),
                    context, playerConfig, licenseKeyHolder, exoPlayerConfig);
        }
    }

    /**
     * Player-wide scope. Its provider fields are read directly by PlaylistSubcomponent,
     * SourceSubcomponent and AdsSubcomponent (for example configProvider, eventEmitter,
     * executorProvider, playbackController). Renaming or retyping a field here changes all three
     * child scopes.
     */
    public static final class PlayerCoreComponent implements ExtendedPlayerCore {
        private javax.inject.Provider<VolumeController> volumeControllerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.drm2.DrmSessionManagerCache> drmSessionManagerCacheProvider;
        private javax.inject.Provider<com.bitmovin.player.core.orientation.OrientationHandler> orientationHandlerProvider;
        private javax.inject.Provider<VrRenderer> vrRendererProvider;
        private javax.inject.Provider<com.bitmovin.player.core.vr.RendererHolder> rendererHolderProvider;
        private javax.inject.Provider<com.bitmovin.player.api.vr.VrApi> observableVrApiProvider;
        private javax.inject.Provider<com.bitmovin.player.core.factories.EmptyPlaylist> emptyPlaylistProvider;
        private javax.inject.Provider<com.bitmovin.player.core.lowlatency.UnavailableLowLatency> unavailableLowLatencyProvider;
        private javax.inject.Provider<ViewGroupHolder> viewGroupHolderProvider;
        private javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
        private javax.inject.Provider<PlaybackRequest> playbackRequestProvider;
        private javax.inject.Provider<CastListenerRegistration> castListenerRegistrationProvider;
        /**
         * Root object handed out by getPlayer. It is memoized, so repeated getPlayer calls on one
         * component return the same instance.
         */
        private javax.inject.Provider<com.bitmovin.player.core.player.PlayerImpl> playerImplProvider;
        private javax.inject.Provider<com.bitmovin.player.core.media.TimeProvider> systemTimeSourceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.media.ContextCastProvider> contextCastProvider;
        /**
         * Built from the Android system module and the context. Within this file only the
         * playlist-scope impression provider uses it.
         */
        private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
        private javax.inject.Provider<ImaDependencyCreator> imaDependencyCreatorProvider;
        private javax.inject.Provider<com.bitmovin.player.core.media.ComponentFactory> environmentInfoProvider;
        private javax.inject.Provider<AssetManager> assetManagerProvider;
        // No clock-sync UTC source for DASH: media3's DashMediaSource takes no UTC resolver.
        private javax.inject.Provider<PlayerConfig> configProvider;
        /**
         * Holds the Context given to createExtendedPlayerCore as a ready-made provider. The
         * looper, preferences, asset manager, error reporter, track selector and bandwidth meter
         * are all derived from it.
         */
        private javax.inject.Provider<Context> contextProvider;
        private javax.inject.Provider<Looper> looperProvider;
        private javax.inject.Provider<Handler> handlerProvider;
        /**
         * The player-wide event dispatcher. It is passed into most providers in all four scopes,
         * so every scope emits through the same instance.
         */
        private javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> eventEmitter;
        /**
         * Provider of the in-memory state store. requestFactory combines it with the reducer held
         * in settings.
         */
        private javax.inject.Provider<com.bitmovin.player.core.state.InMemoryStateStore> loaderFactory;
        private javax.inject.Provider<com.bitmovin.player.core.state.PlayerStateReducer> settings;
        /**
         * Player-level state holder. The playlist scope wraps it in playlistStoreProvider, and
         * each source wraps that again in sourceStoreProvider, so state flows player → playlist →
         * source.
         */
        private javax.inject.Provider<com.bitmovin.player.core.state.PlayerStateHolder> requestFactory;
        private javax.inject.Provider<com.bitmovin.player.core.playback.ConfigService> storageProvider;
        private javax.inject.Provider<com.bitmovin.player.core.errors.ErrorReporter> sessionTracker;
        /**
         * Scope provider with no inputs. Nearly every stateful provider in the four scopes takes
         * it, so they all share one instance per player.
         */
        private javax.inject.Provider<ScopeProvider> executorProvider;
        private javax.inject.Provider<LicenseKeyHolder> sourceParams;
        private javax.inject.Provider<com.bitmovin.player.core.playback.HttpClient> cacheFactory;
        private javax.inject.Provider<com.bitmovin.player.core.licensing.LicenseStatusManager> mediaCache;
        private javax.inject.Provider<com.bitmovin.player.api.buffer.BufferApi> bandwidthMeter;
        private javax.inject.Provider<com.bitmovin.player.core.trackselection.BufferAwareTrackSelection.BufferAwareTrackSelectionFactory> trackCache;
        private javax.inject.Provider<com.bitmovin.player.core.trackselection.CodecAwareTrackSelector> chunkCache;
        /**
         * Load control from a singleton factory. It is shared by the engine, the playlist's buffer
         * config observer and each source's buffer config provider.
         */
        private javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> pendingTasks;
        private javax.inject.Provider<androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector> stateStore;
        // No reading-period store field: the engine's collector is media3's, which keeps none.
        private javax.inject.Provider<androidx.media3.exoplayer.upstream.DefaultBandwidthMeter> cookieJar;
        private javax.inject.Provider<com.bitmovin.player.core.exoplayer.ExoPlayerConfig> sourceOptions;
        /**
         * The playback engine. Most providers in the playlist and source scopes take it, which is
         * why it is wired before any of them and before PlayerImpl.
         */
        private javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playbackController;
        private javax.inject.Provider<com.bitmovin.player.core.sync.TimerProvider> jsonParser;
        private javax.inject.Provider<com.bitmovin.player.core.sync.Clock> mediaUrlResolver;
        /**
         * Self reference passed to PlaylistSubcomponentFactory, so each playlist scope reads this
         * component's provider fields.
         */
        private final PlayerCoreComponent selfComponent = this;

        /**
         * Only the first call builds the PlayerImpl through its factory; later calls return the
         * memoized instance.
         */
        @Override
        public Player getPlayer() {
            return playerImplProvider.get();
        }

        /**
         * All wiring happens in initialize, inside the constructor, so the component is fully
         * wired before getPlayer or getPlaylistFactory can be called on it.
         */
        private PlayerCoreComponent(com.bitmovin.player.core.di2.AndroidSystemProvider androidSystemProvider,
                com.bitmovin.player.core.di2.AdViewGroupHolderFactory adComponentFactory, ServiceAccessors serviceFactory,
                Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            initialize(androidSystemProvider, adComponentFactory, serviceFactory, context, playerConfig,
                    licenseKeyHolder, exoPlayerConfig);
        }

        /**
         * Returns a new factory per call, bound to this component. Each create on it makes a
         * separate playlist scope that shares this player's memoized objects but keeps its own
         * playlist-level ones.
         */
        @Override
        public PlaylistComponent.PlaylistComponentFactory getPlaylistFactory() {
            return new PlaylistSubcomponentFactory(selfComponent);
        }

        /**
         * Order is required here. A factory's create captures the Provider objects it receives, so
         * each field must be assigned before it is passed on. Moving a line above the assignment
         * of something it takes would hand that consumer null instead of a provider.
         */
        private void initialize(com.bitmovin.player.core.di2.AndroidSystemProvider androidSystemProvider,
                com.bitmovin.player.core.di2.AdViewGroupHolderFactory adComponentFactory, ServiceAccessors serviceFactory,
                Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig exoPlayerConfig) {
            // Wraps the caller's config as an already-built provider, so get() returns that exact
            // object. Many factories in all scopes take it.
            configProvider = dagger.internal.InstanceFactory.create(playerConfig);
            // The nested assignments run innermost first: contextProvider is set, then
            // looperProvider is built from it, then handlerProvider from the looper, and finally
            // eventEmitter from the handler. Each field is therefore set before the next factory
            // captures it, and all four are set when this statement ends.
            eventEmitter = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.events.DispatcherFactory.create(
                    handlerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.di2.MainHandlerProvider.create(
                            androidSystemProvider,
                            looperProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.di2.LooperProvider.create(
                                    androidSystemProvider, contextProvider = dagger.internal.InstanceFactory.create(context)))))));
            // Takes no inputs and is memoized, so one store instance backs the whole player's
            // state.
            loaderFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.state.InMemoryStateStore_Factory.create());
            // reducer is a raw-typed alias of the same provider stored in settings. It lets the
            // next call accept it without a generic type match.
            javax.inject.Provider reducer = settings = dagger.internal.DoubleCheck.provider(LicenseProvider.create(configProvider));
            // The raw casts drop generic type arguments so these providers fit the factory's
            // parameter types. The actual type is checked only when the produced object is used.
            requestFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.state.PlayerStateStore_Factory.create(
                    (javax.inject.Provider) loaderFactory, reducer));
            // Built from the context and the player config. It is passed widely through the
            // playlist and source scopes, for example to time, thumbnail, DRM and track filtering
            // providers.
            storageProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.playback.ContextFactory.create(contextProvider,
                    configProvider));
            // Error reporter built from the context and the event dispatcher. It feeds the license
            // status provider here and the playlist scope's source error handler.
            sessionTracker = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.errors.ContextConfigFactory.create(contextProvider,
                    (javax.inject.Provider) eventEmitter));
            executorProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.di2.ScopeProviderFactory.create());
            // The license key holder from createExtendedPlayerCore, exposed as a provider. Both
            // the license status provider and the playlist's impression provider read it.
            sourceParams = dagger.internal.InstanceFactory.create(licenseKeyHolder);
            // licenseScopeHolder is a raw alias of cacheFactory. The HTTP client it provides
            // depends only on the scope provider and is shared by license status handling and the
            // playlist's impression provider.
            javax.inject.Provider licenseScopeHolder = cacheFactory = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.playback.ScopedProviderFactory.create(executorProvider));
            // Takes six providers that must all be assigned above: scope, dispatcher, license key,
            // config service, error reporter and HTTP client.
            mediaCache = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.licensing.ManifestSourceFactory.create(
                    executorProvider, (javax.inject.Provider) eventEmitter, sourceParams, (javax.inject.Provider) storageProvider,
                    (javax.inject.Provider) sessionTracker, licenseScopeHolder));
            // Buffer API built over the player state holder. The playlist scope's
            // bufferApiProvider takes it again.
            bandwidthMeter = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.buffer.WrappedServiceFactory.create(
                    (javax.inject.Provider) requestFactory));
            // trackMetadataSettings is a raw alias of trackCache. It is built from the player
            // config alone and then feeds the codec-aware selector.
            javax.inject.Provider trackMetadataSettings = trackCache = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.trackselection.BufferAwareTrackSelectionFactoryProvider.create(configProvider));
            // Track selector built from the context and the buffer-aware selection factory. It is
            // shared by the engine, quality and audio services, and several per-source processors.
            chunkCache = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.trackselection.CodecAwareTrackSelectorProvider.create(
                    contextProvider, trackMetadataSettings));
            // The load control comes from a shared factory instance but is memoized per component,
            // so each player gets its own load control.
            pendingTasks = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.exoplayer.SingletonProvider.getInstance());
            // The analytics collector the engine reports to. The library's reading-period store
            // and tracker extend what media3 keeps private; media3's collector needs no store.
            // It is created once per player, like the tracker it stands in for.
            stateStore = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.period.ReadingPeriodIndexTracker_Factory.create());
            // Bandwidth meter built from the context and the player config. The engine takes it,
            // and so does each source's data source factory provider.
            cookieJar = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.bandwidth.BandwidthMeter_Factory.create(contextProvider, configProvider));
            // sourceOptions and the local variable hold the same value. The cast to InstanceFactory matches
            // what the controller factory takes at that position.
            dagger.internal.InstanceFactory exoPlayerConfigInstance = (dagger.internal.InstanceFactory) (sourceOptions = dagger.internal.InstanceFactory.create(exoPlayerConfig));
            // The engine receives the context, state holder, scope provider, track selector, load
            // control, analytics collector, bandwidth meter and engine config. All of these are
            // assigned above, which is why the engine is wired after them.
            playbackController = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.exoplayer.PlaybackControllerProvider.create(
                    contextProvider, (javax.inject.Provider) requestFactory, executorProvider, chunkCache, pendingTasks, stateStore,
                    (javax.inject.Provider) cookieJar, exoPlayerConfigInstance));
            // timer is a raw alias of jsonParser, built from a shared no-input factory.
            javax.inject.Provider timer = jsonParser = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.sync.TimerProviderFactory.getInstance());
            // Clock built from the dispatcher, config service and timer. In this file only
            // PlayerImpl takes it.
            mediaUrlResolver = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.sync.LiveSynchronizerProvider.create(
                    (javax.inject.Provider) eventEmitter, (javax.inject.Provider) storageProvider, timer));
            // Built from the scope provider, state holder, dispatcher and engine. It is used only
            // by PlayerImpl.
            volumeControllerProvider = dagger.internal.DoubleCheck.provider(ProviderFactory.create(executorProvider, (javax.inject.Provider) requestFactory,
                    (javax.inject.Provider) eventEmitter, (javax.inject.Provider) playbackController));
            // DRM session manager cache with no inputs. PlayerImpl takes it, and so does the
            // playlist scope's DRM session provider.
            drmSessionManagerCacheProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.drm2.PlaybackStateFactory.getInstance());
            // Orientation handler built from the context and the dispatcher. It is shared by the
            // VR API here and by each playlist's VR component.
            orientationHandlerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.orientation.OrientationHandler_Factory.create(
                    contextProvider, (javax.inject.Provider) eventEmitter));
            // The inner assignment runs first: vrRendererProvider is created and memoized. The
            // renderer holder then wraps it, and rendererHolder is a raw alias of that holder.
            javax.inject.Provider rendererHolder = rendererHolderProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.vr.RendererHolder_Factory.create(
                            vrRendererProvider = dagger.internal.DoubleCheck.provider(VrRendererFactory2.create())));
            // The VR API needs the dispatcher, the orientation handler and the renderer holder. It
            // must come after both of those, and it is shared with the playlist scope.
            observableVrApiProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.vr.ObservableVrApi_Factory.create(
                    (javax.inject.Provider) eventEmitter, (javax.inject.Provider) orientationHandlerProvider, rendererHolder));
            // Both of these take only the dispatcher, and PlayerImpl is their only consumer in
            // this file.
            emptyPlaylistProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.factories.EmptyPlaylistProvider.create(
                    (javax.inject.Provider) eventEmitter));
            unavailableLowLatencyProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.lowlatency.LabelingFactory.create((javax.inject.Provider) eventEmitter));
            // View group holder from the ad module. It is shared by the playlist's ad provider,
            // the IMA wiring and every ads component.
            viewGroupHolderProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.di2.ConfigProvider.create(
                    adComponentFactory));
            // These three providers come from the ServiceAccessors module passed into this
            // component. castListenerRegistration gets the same value as its field so it can be
            // passed uncast.
            playerEventEmitterProvider = dagger.internal.DoubleCheck.provider(ThumbnailProvider.create(serviceFactory));
            playbackRequestProvider = dagger.internal.DoubleCheck.provider(CacheProvider.create(serviceFactory));
            // The local is declared untyped so the chained assignment on the next line stores one
            // memoized provider in both the field and the local.
            javax.inject.Provider castListenerRegistration;
            castListenerRegistrationProvider = castListenerRegistration = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.di2.StorageProvider.create(serviceFactory));
            // PlayerImpl takes 19 providers, and all of them are assigned above. The providers
            // wired after it (time source, cast context, preferences, IMA creator, environment
            // info, asset manager) are not inputs to it; only the playlist and source scopes use
            // them.
            playerImplProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.player.PlayerComponentProvider.create(configProvider,
                    handlerProvider, (javax.inject.Provider) eventEmitter, (javax.inject.Provider) requestFactory, (javax.inject.Provider) storageProvider,
                    (javax.inject.Provider) sessionTracker, (javax.inject.Provider) mediaCache, (javax.inject.Provider) bandwidthMeter,
                    (javax.inject.Provider) playbackController, (javax.inject.Provider) mediaUrlResolver, volumeControllerProvider,
                    drmSessionManagerCacheProvider, (javax.inject.Provider) observableVrApiProvider, emptyPlaylistProvider,
                    unavailableLowLatencyProvider, viewGroupHolderProvider, playerEventEmitterProvider,
                    playbackRequestProvider, castListenerRegistration));
            // Time source with no inputs. The playlist scope's time tracker, quality tracker and
            // impression provider use it.
            systemTimeSourceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.media.MediaProvider.getInstance());
            // Built from the context. The playlist scope's quality service and each source's
            // thumbnail service use it.
            contextCastProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.media.ContextComponentProvider.create(
                    contextProvider));
            // Shared preferences come from the Android system module and the context. Within this
            // file only the playlist impression provider reads them.
            sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.di2.PreferencesProvider.create(androidSystemProvider,
                            contextProvider));
            // IMA dependency creator from a shared factory instance, memoized per player and
            // consumed by the playlist scope's IMA ads provider.
            imaDependencyCreatorProvider = dagger.internal.DoubleCheck.provider(LoaderProvider.getInstance());
            // Environment info with no inputs. Each source's buffer controller takes it.
            environmentInfoProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.media.ComponentFactory_Factory.create());
            // Asset manager from the Android system module and the context. Each source's
            // thumbnail asset cache reads it.
            assetManagerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.di2.AssetManagerProvider.create(
                    androidSystemProvider, contextProvider));
            // The clock-sync UTC source (ClockSyncTimeSource) fed the library's own DASH media
            // source, which extends what media3 keeps final; media3's DashMediaSource.Factory that
            // stands in takes UTC timing from the manifest only, so the source live latency
            // controller no longer reads such a field.
        }
    }

    /**
     * Per-playlist scope, created by PlaylistSubcomponentFactory with a new
     * PlayerServiceAccessors. It reads the parent player component's fields directly and adds
     * playlist-level state, time, seek, ad and IMA wiring. Objects memoized here are shared by
     * every source and ads component created from this playlist.
     */
    public static final class PlaylistSubcomponent implements PlaylistComponent {
        private javax.inject.Provider<vast.VastAdProvider> scheduleDependencyProvider;
        private javax.inject.Provider<com.bitmovin.player.core.scoped.BitmovinAdTracker> adLoaderServiceProvider;
        private javax.inject.Provider<SourceStatsProvider.SourceStatsProviderFactory> adsComponentFactoryProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising.AdvertisingService> adComponentProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising.VolumeSynchronizer> adStateObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.videoquality.FrameRateTracker> qualityObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.playback.PlayerErrorHandler> sourceErrorHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.api.live.LowLatencyApi> lowLatencyControllerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.vr.VrComponent> vrServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.playback.PlayerController> playlistPlaybackApiProvider;
        private javax.inject.Provider<com.bitmovin.player.core.impression.ImpressionService> licenseSessionProvider;
        private javax.inject.Provider<com.bitmovin.player.core.factories.PlaylistTransitionListener> playlistTransitionTrackerProvider;
        private javax.inject.Provider<ExoPlayerStateSync> exoPlayerStateSyncProvider;
        private javax.inject.Provider<PlaybackService> providedPlaybackServiceProvider;
        private javax.inject.Provider<LiveTimeProvider> liveTimeProvider;
        private javax.inject.Provider<com.bitmovin.player.core.time.PlaybackTimeTranslator> liveTimeTrackerProvider;
        private javax.inject.Provider<PlaybackStateHandler> playbackStateHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.time.PlayheadModeHandler> timeShiftHandlerProvider;
        private javax.inject.Provider<CastSourceLoader> castSourceLoaderProvider;
        private javax.inject.Provider<com.bitmovin.player.core.factories.InternalPlaylistApi> playlistServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.api.buffer.BufferApi> bufferApiProvider;
        private javax.inject.Provider<com.bitmovin.player.core.buffer.BufferSettingsProcessingService> bufferConfigObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.metadata.MetadataComponent> metadataServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.source.DiscontinuityReporter> sourceLoadObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.media.PlaybackQualityTranslator> trackServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.subtitle.ExternallyControlledSubtitleHandler> videoQualityObserverProvider;
        private javax.inject.Provider<LocalStartOffsetService> localStartOffsetServiceProvider;
        private javax.inject.Provider<CastPlayer> castPlayerProvider;
        private javax.inject.Provider<PlaylistConfig> playlistConfigProvider;
        private javax.inject.Provider<CastPlaybackCoordinator> castPlaybackCoordinatorProvider;
        private javax.inject.Provider<com.bitmovin.player.core.state.PlayerStateStore2> playlistStateReducerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.subtitle.RemoteSelectedSubtitleTrackProcessor> videoOutputHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.state.PlayerStore> playlistStoreProvider;
        private javax.inject.Provider<com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor> subtitleOutputHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.playback.SourceList> sourceListProvider;
        private javax.inject.Provider<com.bitmovin.player.core.playback.PlayerFacade> playlistHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.playback.SourceProvider> sourceRegistryProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising.AdEventHandler> adEventRelayProvider;
        private javax.inject.Provider<com.bitmovin.player.core.trackselection.TrackParametersUpdater> trackMetadataObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.ads3.DefaultAdComponentFactory> adEventTrackerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.playback.PlaylistManager> playlistMetadataHandlerProvider;
        private javax.inject.Provider<AdPlaybackControls> adPlaybackControlsProvider;
        private javax.inject.Provider<com.bitmovin.player.core.time.TimeShiftControl> playbackTimeTrackerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising2.AdClickListener> adPlaybackSupportProvider;
        private javax.inject.Provider<com.bitmovin.player.core.buffer.BufferHealthChecker> bufferLevelProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising2.AdFactory> adPlaybackStrategyProvider;
        private javax.inject.Provider<com.bitmovin.player.core.time.LiveSynchronizationListener> bufferTimeProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising2.AdPlayerFactory> adPlaybackServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.time.LiveOffsetProvider> playbackTimeObserverProvider;
        private javax.inject.Provider<InternalAdConfig> internalAdConfigProvider;
        private javax.inject.Provider<com.bitmovin.player.core.time.LiveTimeSource> timeServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.ads2.ImaAdEventRelayProvider> imaSdkHolderProvider;
        private javax.inject.Provider<com.bitmovin.player.core.time.LiveTimeProvider> playbackPositionTrackerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.ads2.ImaAdBreakTranslator> imaEventBridgeProvider;
        private javax.inject.Provider<TimeChangedEmitter> timeChangedEmitterProvider;
        private javax.inject.Provider<com.bitmovin.player.core.ads2.ImaAdsManagerProvider> imaSettingsFactoryProvider;
        private javax.inject.Provider<LiveSeekHandler> liveSeekHandlerProvider;
        private javax.inject.Provider<ImaMainContentObserver> imaMainContentObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.time.SourceSwitchHandler> seekStateTrackerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.ads2.ImaAdsDependencies> imaAdsServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.playback.PlaybackController> seekHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising.AdManager> adServiceRegistryProvider;
        private javax.inject.Provider<PlaybackService> playbackServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.cast.CastSink> castStateObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.subtitle.CueTracker> videoSelectionTrackerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.media.AttributesParser> taskSchedulerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.videoquality.VideoQualityTrackController> qualityServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.thumbnail.TileThumbnailResolver> thumbnailCacheProvider;
        private javax.inject.Provider<com.bitmovin.player.core.audio2.AudioQualityTrack> audioServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.di.wiring.DashThumbnailProvider> previewLoaderProvider;
        private javax.inject.Provider<com.bitmovin.player.core.ads4.LinearAdEventTracker> adSupportCheckerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.drm2.DrmSessionManagerProvider> drmSessionSourceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising2.VastMacroConfig> adPlaybackConfigProvider;
        private javax.inject.Provider<tracking.VastMacroProvider> scheduleResolverProvider;
        /**
         * Self reference handed to the ads factory provider and to each SourceSubcomponentFactory,
         * so children can read this scope's fields.
         */
        private final PlaylistSubcomponent playlistSubcomponent = this;
        /**
         * Parent scope. It is final and set in the constructor before initialize reads from it.
         */
        private final PlayerCoreComponent playerCoreComponent;

        /**
         * The parent must be stored before initialize runs, because initialize reads
         * playerCoreComponent fields from its first line. Reversing the two statements would throw
         * NullPointerException.
         */
        private PlaylistSubcomponent(PlayerCoreComponent playerCoreComponent,
                com.bitmovin.player.core.di2.PlayerServiceAccessors playlistModule, PlaylistConfig playlistConfig) {
            this.playerCoreComponent = playerCoreComponent;
            initialize(playlistModule, playlistConfig);
        }

        /**
         * Same ordering rule as the player scope: each provider field is assigned before it is
         * passed into a later factory.
         */
        private void initialize(com.bitmovin.player.core.di2.PlayerServiceAccessors playlistModule,
                PlaylistConfig playlistConfig) {
            // The PlaylistConfig from create, held as a ready-made provider.
            playlistConfigProvider = dagger.internal.InstanceFactory.create(playlistConfig);
            // Playlist reducer built from the player config and the playlist config.
            playlistStateReducerProvider = dagger.internal.DoubleCheck.provider(PlaylistControllerProvider.create(
                    playerCoreComponent.configProvider, playlistConfigProvider));
            // Wraps the player state holder with this playlist's reducer. Nearly every provider in
            // this scope takes it, and each source builds its own store on top of it.
            playlistStoreProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.state.PlaybackStoreFactory.create(
                    playerCoreComponent.requestFactory, playlistStateReducerProvider));
            // sourceList is a raw alias of sourceListProvider. getPlaylistState returns its
            // memoized value.
            javax.inject.Provider sourceList = sourceListProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.playback.PlaylistControllerFactory.create(playerCoreComponent.eventEmitter,
                            (javax.inject.Provider) playlistStoreProvider, playlistConfigProvider, playerCoreComponent.configProvider));
            // Source registry built from the playlist store and the source list. Most providers
            // here and in the source scope take it, so it must come before them.
            sourceRegistryProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.playback.ServiceFactory.create(
                    (javax.inject.Provider) playlistStoreProvider, sourceList));
            // Built from the player state holder and the source registry; the metadata handler on
            // the next statement takes it.
            trackMetadataObserverProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.trackselection.TrackSelectorProvider.create(
                            playerCoreComponent.requestFactory, (javax.inject.Provider) sourceRegistryProvider));
            // Takes seven providers: dispatcher, context, config, source registry, track selector,
            // track parameters updater and engine. The playlist service and the playlist handler
            // both consume it.
            playlistMetadataHandlerProvider = dagger.internal.DoubleCheck.provider(ContextConfigFactory.create(playerCoreComponent.eventEmitter,
                    playerCoreComponent.contextProvider, playerCoreComponent.configProvider,
                    (javax.inject.Provider) sourceRegistryProvider, playerCoreComponent.chunkCache,
                    (javax.inject.Provider) trackMetadataObserverProvider, playerCoreComponent.playbackController));
            // Time-shift control built from the store, engine, time source, scope, config and
            // source registry. Later time, offset and start-offset providers read it.
            playbackTimeTrackerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.time.SourceComponentProvider.create(
                    (javax.inject.Provider) playlistStoreProvider, playerCoreComponent.playbackController,
                    playerCoreComponent.systemTimeSourceProvider, playerCoreComponent.executorProvider,
                    playerCoreComponent.configProvider, (javax.inject.Provider) sourceRegistryProvider));
            // The inner assignment runs first: bufferLevelProvider is built from the source
            // registry, and bufferTimeProvider is then built from it.
            bufferTimeProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.time.MetadataFactoryProvider.create(
                    bufferLevelProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.buffer.PlayerStateFactory.create(
                            (javax.inject.Provider) sourceRegistryProvider))));
            // Live offset provider built from the engine and the time-shift control, so it must
            // follow that control.
            playbackTimeObserverProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.time.ConfigProvider.create(
                            playerCoreComponent.playbackController, (javax.inject.Provider) playbackTimeTrackerProvider));
            // The time service takes nine inputs, including the time-shift control, the live sync
            // listener and the offset provider assigned just above. Seek, ad, IMA and low-latency
            // providers below depend on it.
            timeServiceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.time.PlayerProvider.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerCoreComponent.eventEmitter, playerCoreComponent.storageProvider,
                    playerCoreComponent.playbackController, (javax.inject.Provider) playbackTimeTrackerProvider,
                    (javax.inject.Provider) bufferTimeProvider, (javax.inject.Provider) playbackTimeObserverProvider,
                    (javax.inject.Provider) sourceRegistryProvider));
            // Live time provider built from the store, the source registry and the engine. The
            // playback API and the dual-track time provider use it.
            playbackPositionTrackerProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.time.ProviderFactory.create(
                            (javax.inject.Provider) playlistStoreProvider, (javax.inject.Provider) sourceRegistryProvider,
                            playerCoreComponent.playbackController));
            // Time-changed emitter built from scope, store, config and dispatcher. It is an input
            // only to the playlist playback API.
            timeChangedEmitterProvider = dagger.internal.DoubleCheck.provider(PlayerScopedFactory.create(playerCoreComponent.executorProvider,
                    (javax.inject.Provider) playlistStoreProvider, playerCoreComponent.configProvider,
                    playerCoreComponent.eventEmitter));
            // The live seek handler needs the time service, so it comes after it. The seek handler
            // and the start-offset service both take it.
            liveSeekHandlerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.playback.ManagerFactory.create(
                    (javax.inject.Provider) playlistStoreProvider, (javax.inject.Provider) sourceRegistryProvider, (javax.inject.Provider) timeServiceProvider));
            // Source switch handler built from the store alone. It is shared by the seek handler
            // and the start-offset service.
            seekStateTrackerProvider = dagger.internal.DoubleCheck.provider(WrapperFactory.create((javax.inject.Provider) playlistStoreProvider));
            // The inner assignment runs first: seekHandlerProvider is built from eight inputs,
            // including the live seek handler and the source switch handler. SegmentProvider then
            // combines it with the time service into playbackServiceProvider, which many later
            // providers take.
            playbackServiceProvider = dagger.internal.DoubleCheck.provider(SegmentProvider.create(seekHandlerProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.playback.ScopedSessionFactory.create(playerCoreComponent.executorProvider,
                            (javax.inject.Provider) playlistStoreProvider, playerCoreComponent.eventEmitter,
                            playerCoreComponent.storageProvider, playerCoreComponent.playbackController,
                            (javax.inject.Provider) sourceRegistryProvider, (javax.inject.Provider) liveSeekHandlerProvider,
                            (javax.inject.Provider) seekStateTrackerProvider)), (javax.inject.Provider) timeServiceProvider));
            // Cue tracker built from the store, dispatcher and engine. The playback API and the
            // subtitle handler created later both consume it.
            videoSelectionTrackerProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.ComponentFactory.create((javax.inject.Provider) playlistStoreProvider,
                            playerCoreComponent.eventEmitter, playerCoreComponent.playbackController));
            // Video quality takes the main handler as well as the track selector and buffer-aware
            // selection factory. These are player-level objects shared across playlists.
            qualityServiceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.videoquality.VideoQualityTrackControllerFactory.create(
                    playerCoreComponent.eventEmitter, (javax.inject.Provider) playerCoreComponent.contextCastProvider,
                    (javax.inject.Provider) sourceRegistryProvider, playerCoreComponent.storageProvider,
                    playerCoreComponent.playbackController, playerCoreComponent.chunkCache,
                    (javax.inject.Provider) playerCoreComponent.trackCache, playerCoreComponent.handlerProvider));
            // Audio quality uses the same player-level track selector, selection factory and
            // handler as video quality, minus the cast context.
            audioServiceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.audio2.AudioQualityTrackFactory.create(
                    playerCoreComponent.eventEmitter, (javax.inject.Provider) sourceRegistryProvider,
                    playerCoreComponent.storageProvider, playerCoreComponent.playbackController,
                    playerCoreComponent.chunkCache, (javax.inject.Provider) playerCoreComponent.trackCache,
                    playerCoreComponent.handlerProvider));
            // Ad support checker with no inputs. The ad loader, the ad provider, ad playback and
            // every ads component read it.
            adSupportCheckerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.ads4.ProviderModule.getInstance());
            // The innermost assignment runs first: adPlaybackConfigProvider from the player
            // config, then scheduleResolverProvider from it, then scheduleDependencyProvider from
            // that. All three fields are set by the end of this statement.
            scheduleDependencyProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.di2.MetricsProvider.create(
                            scheduleResolverProvider = dagger.internal.DoubleCheck.provider(
                                    com.bitmovin.player.core.macro.ProviderFactory.create(
                                            adPlaybackConfigProvider = dagger.internal.DoubleCheck.provider(
                                                    com.bitmovin.player.core.di2.PlayerStateProvider.create(
                                                            playerCoreComponent.configProvider))))));
            // Ad loader built from scope, schedule dependency and support checker. It is handed to
            // the advertising provider below.
            adLoaderServiceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.scoped.ScopedFactory.create(
                    playerCoreComponent.executorProvider, scheduleDependencyProvider,
                    (javax.inject.Provider) adSupportCheckerProvider));
            // Each request yields a new ads subcomponent factory bound to this playlist scope.
            adsComponentFactoryProvider = new javax.inject.Provider<SourceStatsProvider.SourceStatsProviderFactory>() {
                // Reads the final parent fields when get() is called. Both are set before
                // initialize runs, so every ads factory it creates has non-null parents.
                @Override
                public SourceStatsProvider.SourceStatsProviderFactory get() {
                    return new AdsSubcomponentFactory(playerCoreComponent, playlistSubcomponent);
                }
            };
            // The advertising provider receives the ads factory provider itself, not a factory.
            // Each get() on that provider yields a new AdsSubcomponentFactory.
            adComponentProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.advertising.PlayerProvider.create(
                    playerCoreComponent.eventEmitter, playerCoreComponent.configProvider,
                    playerCoreComponent.viewGroupHolderProvider, (javax.inject.Provider) adSupportCheckerProvider,
                    adLoaderServiceProvider, adsComponentFactoryProvider));
            // Built from scope, store and the advertising provider, so it must follow
            // adComponentProvider.
            adStateObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.advertising.ScopedComponentProvider.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) playlistStoreProvider,
                    (javax.inject.Provider) adComponentProvider));
            // Frame rate tracker built from the engine and the time source only.
            qualityObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.videoquality.TrackFactory.create(
                    playerCoreComponent.playbackController, playerCoreComponent.systemTimeSourceProvider));
            // Source error handler built from the player error reporter, the engine and the source
            // registry.
            sourceErrorHandlerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.playback.SessionFactory.create(
                    playerCoreComponent.sessionTracker, playerCoreComponent.playbackController,
                    (javax.inject.Provider) sourceRegistryProvider));
            // The low-latency API is built only from the time service.
            lowLatencyControllerProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.lowlatency.DataFactory.create(
                            (javax.inject.Provider) timeServiceProvider));
            // The VR component combines this playlist's source registry with the player's
            // orientation handler, VR API and renderer holder, so VR objects are shared across
            // playlists.
            vrServiceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.vr.VrSessionBinderFactory.create(
                    playerCoreComponent.eventEmitter, (javax.inject.Provider) sourceRegistryProvider,
                    playerCoreComponent.orientationHandlerProvider, playerCoreComponent.observableVrApiProvider,
                    playerCoreComponent.rendererHolderProvider));
            // The playback API is the largest aggregate of time, quality, audio, ad, error,
            // low-latency and VR providers (19 inputs). It comes after all of them, and the
            // playlist handler takes it.
            playlistPlaybackApiProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.playback.PlayerComponentFactory.create(
                    (javax.inject.Provider) playlistStoreProvider, playerCoreComponent.eventEmitter,
                    playerCoreComponent.storageProvider, (javax.inject.Provider) timeServiceProvider,
                    (javax.inject.Provider) playbackPositionTrackerProvider, timeChangedEmitterProvider, playbackServiceProvider,
                    (javax.inject.Provider) videoSelectionTrackerProvider, (javax.inject.Provider) qualityServiceProvider,
                    (javax.inject.Provider) audioServiceProvider, (javax.inject.Provider) adComponentProvider, adStateObserverProvider,
                    (javax.inject.Provider) qualityObserverProvider, sourceErrorHandlerProvider,
                    (javax.inject.Provider) lowLatencyControllerProvider, (javax.inject.Provider) vrServiceProvider,
                    playerCoreComponent.observableVrApiProvider, playerCoreComponent.chunkCache,
                    playerCoreComponent.playbackController));
            // The impression service combines player-level license key, preferences, HTTP client
            // and time source with this playlist's store.
            licenseSessionProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.impression.PlayerStateFactory.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerCoreComponent.eventEmitter, playerCoreComponent.sourceParams,
                    playerCoreComponent.storageProvider, playerCoreComponent.sharedPreferencesProvider,
                    playerCoreComponent.cacheFactory, playerCoreComponent.systemTimeSourceProvider));
            // Transition listener built from the store, engine, dispatcher and source registry.
            playlistTransitionTrackerProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.factories.ComponentProvider.create(
                            (javax.inject.Provider) playlistStoreProvider, playerCoreComponent.playbackController,
                            playerCoreComponent.eventEmitter, (javax.inject.Provider) sourceRegistryProvider));
            // Engine state sync built from the store, dispatcher and engine.
            exoPlayerStateSyncProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.playback.StreamFactory.create(
                    (javax.inject.Provider) playlistStoreProvider, playerCoreComponent.eventEmitter,
                    playerCoreComponent.playbackController));
            // Not wrapped in DoubleCheck: each get() calls through to the module-backed factory,
            // so whether it returns a new or shared object depends on that module.
            providedPlaybackServiceProvider = com.bitmovin.player.core.di2.ScheduleProvider.create(
                    playlistModule);
            // Also module-backed and not memoized here. The dual-track time provider below takes
            // it.
            liveTimeProvider = com.bitmovin.player.core.di2.ClockProvider.create(playlistModule);
            // Built from scope, store, the live time provider and the module-backed live time
            // source.
            liveTimeTrackerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.time.DualTrackProvider.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) playlistStoreProvider,
                    (javax.inject.Provider) playbackPositionTrackerProvider, liveTimeProvider));
            // Takes both the memoized playbackServiceProvider and the module-backed one; both are
            // assigned above.
            playbackStateHandlerProvider = dagger.internal.DoubleCheck.provider(ContextFactory2.create(playerCoreComponent.executorProvider,
                    (javax.inject.Provider) playlistStoreProvider, playerCoreComponent.eventEmitter, playbackServiceProvider,
                    providedPlaybackServiceProvider, (javax.inject.Provider) liveTimeTrackerProvider));
            // The playhead mode handler needs the dual-track time provider, so it comes after it.
            timeShiftHandlerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.time.TrackSelectorProvider.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerCoreComponent.eventEmitter, (javax.inject.Provider) sourceRegistryProvider,
                    playerCoreComponent.playbackController, (javax.inject.Provider) liveTimeTrackerProvider));
            // Module-backed and not memoized. The playlist service, the playlist handler and no
            // other provider here take it.
            castSourceLoaderProvider = com.bitmovin.player.core.di2.ComponentProvider.create(
                    playlistModule);
            // The playlist API combines the store, source list, registry, metadata handler, cast
            // loader and both playback service providers.
            playlistServiceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.factories.PlaybackControllerProvider.create(
                    (javax.inject.Provider) playlistStoreProvider, (javax.inject.Provider) sourceListProvider, (javax.inject.Provider) sourceRegistryProvider,
                    playerCoreComponent.eventEmitter, playlistMetadataHandlerProvider, castSourceLoaderProvider,
                    playbackServiceProvider, providedPlaybackServiceProvider));
            // Combines the source registry with the player-level buffer API.
            bufferApiProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferServiceFactory.create(
                    (javax.inject.Provider) sourceRegistryProvider, playerCoreComponent.bandwidthMeter));
            // Reads the player's load control, so buffer config changes in any playlist go to the
            // same load control.
            bufferConfigObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.buffer.ScopedServiceFactory.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerCoreComponent.pendingTasks));
            // Metadata component built from scope, store, dispatcher, registry and engine.
            metadataServiceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.metadata.ScopedDataFactory.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerCoreComponent.eventEmitter, (javax.inject.Provider) sourceRegistryProvider,
                    playerCoreComponent.playbackController));
            // Discontinuity reporter built from the store, registry and engine.
            sourceLoadObserverProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.source.ManagerFactory.create(
                            (javax.inject.Provider) playlistStoreProvider, (javax.inject.Provider) sourceRegistryProvider,
                            playerCoreComponent.playbackController));
            // Quality translator built from scope, store, registry, dispatcher and engine.
            trackServiceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.factory.PlaybackSessionFactory.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) playlistStoreProvider,
                    (javax.inject.Provider) sourceRegistryProvider, playerCoreComponent.eventEmitter,
                    playerCoreComponent.playbackController));
            // The subtitle handler needs the cue tracker assigned earlier.
            videoQualityObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleFactory.create(
                    (javax.inject.Provider) playlistStoreProvider, playerCoreComponent.executorProvider,
                    (javax.inject.Provider) videoSelectionTrackerProvider));
            // The start-offset service reads the live seek handler, source switch handler,
            // time-shift control and time service. All of these must already be assigned.
            localStartOffsetServiceProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.playback.ScopedSourceFactory.create(
                            (javax.inject.Provider) playlistStoreProvider, (javax.inject.Provider) sourceRegistryProvider,
                            playerCoreComponent.executorProvider, (javax.inject.Provider) liveSeekHandlerProvider,
                            (javax.inject.Provider) seekStateTrackerProvider, (javax.inject.Provider) playbackTimeTrackerProvider,
                            (javax.inject.Provider) timeServiceProvider));
            // These four providers come straight from the playlist module without DoubleCheck, so
            // memoization, if any, is up to the module's own factories.
            castPlayerProvider = com.bitmovin.player.core.di2.LoggerProvider.create(playlistModule);
            castPlaybackCoordinatorProvider = com.bitmovin.player.core.di2.ConnectionProvider
                    .create(playlistModule);
            videoOutputHandlerProvider = ScopeProvider2.create(playlistModule);
            subtitleOutputHandlerProvider = com.bitmovin.player.core.di2.AdapterProvider.create(
                    playlistModule);
            // The playlist handler aggregates 27 providers from both scopes and is wired after all
            // of them. getPlaylistEvents returns its memoized instance.
            playlistHandlerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.playback.PlaylistSourceFactory.create(
                    playlistConfigProvider, (javax.inject.Provider) playlistStoreProvider, playerCoreComponent.eventEmitter,
                    (javax.inject.Provider) sourceListProvider, (javax.inject.Provider) sourceRegistryProvider, playlistMetadataHandlerProvider,
                    playlistPlaybackApiProvider, (javax.inject.Provider) licenseSessionProvider,
                    (javax.inject.Provider) playlistTransitionTrackerProvider, exoPlayerStateSyncProvider,
                    playbackStateHandlerProvider, timeShiftHandlerProvider, (javax.inject.Provider) playlistServiceProvider,
                    (javax.inject.Provider) bufferApiProvider, bufferConfigObserverProvider, (javax.inject.Provider) metadataServiceProvider,
                    sourceLoadObserverProvider, trackServiceProvider, videoQualityObserverProvider,
                    (javax.inject.Provider) liveTimeTrackerProvider, localStartOffsetServiceProvider,
                    playerCoreComponent.playbackRequestProvider, castSourceLoaderProvider, castPlayerProvider,
                    castPlaybackCoordinatorProvider, videoOutputHandlerProvider, subtitleOutputHandlerProvider));
            // Ad event relay built only from the dispatcher. Each ads component's ad player
            // factory reads it.
            adEventRelayProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.advertising.StateProvider.create(
                    playerCoreComponent.eventEmitter));
            // Ad tracker built from dispatcher, time service, store, scope, playback service,
            // handler and config.
            adEventTrackerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.ads3.PlaybackControllerFactory.create(
                    playerCoreComponent.eventEmitter, (javax.inject.Provider) timeServiceProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerCoreComponent.executorProvider, playbackServiceProvider,
                    playerCoreComponent.handlerProvider, playerCoreComponent.configProvider));
            // Ad playback controls built from the store, dispatcher, time service and playback
            // service.
            adPlaybackControlsProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.advertising2.ControllerFactory.create(
                    (javax.inject.Provider) playlistStoreProvider, playerCoreComponent.eventEmitter, (javax.inject.Provider) timeServiceProvider,
                    playbackServiceProvider));
            // The inner assignment runs first: adPlaybackSupportProvider is built from the support
            // checker and dispatcher, and adPlaybackStrategyProvider is built from it.
            adPlaybackStrategyProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.advertising2.ManagerFactory.create(
                    adPlaybackSupportProvider = dagger.internal.DoubleCheck.provider(
                            com.bitmovin.player.core.advertising2.StreamFactory.create(
                                    (javax.inject.Provider) adSupportCheckerProvider, playerCoreComponent.eventEmitter))));
            // Ad player service combining the ad controls, schedule dependency, support checker
            // and ad factory assigned above.
            adPlaybackServiceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.advertising2.SessionFactory.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) timeServiceProvider,
                    playerCoreComponent.eventEmitter, (javax.inject.Provider) adPlaybackControlsProvider,
                    (javax.inject.Provider) playlistStoreProvider, scheduleDependencyProvider, (javax.inject.Provider) adSupportCheckerProvider,
                    playerCoreComponent.configProvider, (javax.inject.Provider) adPlaybackStrategyProvider));
            // Internal ad config derived from the player config. The IMA ads provider takes it.
            internalAdConfigProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.di2.AnalyticsProvider.create(
                    playerCoreComponent.configProvider));
            // The IMA event relay takes only the scope provider; the event bridge below wraps it.
            imaSdkHolderProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.ads2.ScopedProvider.create(
                    playerCoreComponent.executorProvider));
            imaEventBridgeProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.ads2.ManagerProvider.create(
                    playerCoreComponent.executorProvider, playerCoreComponent.eventEmitter,
                    (javax.inject.Provider) imaSdkHolderProvider));
            // IMA ads manager provider with no inputs. It is memoized per playlist.
            imaSettingsFactoryProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.ads2.ControllerProvider.getInstance());
            imaMainContentObserverProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.ads2.PlaylistProvider.create((javax.inject.Provider) playlistStoreProvider,
                            playerCoreComponent.executorProvider, playerCoreComponent.configProvider));
            // The IMA dependencies take 14 providers, from the player scope (creator, context,
            // view group holder) and from this playlist (time, playback, IMA holders). This is why
            // it comes after those.
            imaAdsServiceProvider = dagger.internal.DoubleCheck.provider(PlayerCoreProvider.create(
                    playerCoreComponent.imaDependencyCreatorProvider, playerCoreComponent.executorProvider,
                    playerCoreComponent.contextProvider, (javax.inject.Provider) playlistStoreProvider,
                    playerCoreComponent.eventEmitter, playerCoreComponent.configProvider, internalAdConfigProvider,
                    (javax.inject.Provider) timeServiceProvider, playbackServiceProvider, playerCoreComponent.viewGroupHolderProvider,
                    (javax.inject.Provider) imaSdkHolderProvider, (javax.inject.Provider) imaEventBridgeProvider,
                    (javax.inject.Provider) imaSettingsFactoryProvider, imaMainContentObserverProvider));
            // The ad manager merges the three ad paths (ad tracker, ad player service, IMA
            // dependencies). Each ads component's session, loader and bundle read it.
            adServiceRegistryProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.advertising.TrackProvider.create(
                    playerCoreComponent.eventEmitter, (javax.inject.Provider) adEventTrackerProvider,
                    (javax.inject.Provider) adPlaybackServiceProvider, (javax.inject.Provider) imaAdsServiceProvider));
            // Module-backed and not memoized. Each source's media source factory reads it.
            castStateObserverProvider = com.bitmovin.player.core.di2.NetworkProvider.create(
                    playlistModule);
            // Attributes parser with no inputs. Each source's thumbnail and date-range providers
            // share it.
            taskSchedulerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.media.EventsProvider.getInstance());
            // The inner assignment runs first: thumbnailCacheProvider is created, and the DASH
            // thumbnail provider wraps it. Each source's thumbnail service reads the result.
            previewLoaderProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.wiring.DashThumbnailProviderFactory.create(
                    thumbnailCacheProvider = dagger.internal.DoubleCheck.provider(
                            com.bitmovin.player.core.thumbnail.ComponentProvider.getInstance())));
            // The DRM session provider combines the player's session manager cache, context,
            // config service and dispatcher. Each source's load controller reads it.
            drmSessionSourceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.drm2.ServiceFactory.create(
                    playerCoreComponent.drmSessionManagerCacheProvider, playerCoreComponent.contextProvider,
                    playerCoreComponent.storageProvider, playerCoreComponent.eventEmitter));
        }

        /**
         * Returns the memoized source list, so repeated calls give the same instance that the
         * registry and playlist service also use.
         */
        @Override
        public SourceList getPlaylistState() {
            return sourceListProvider.get();
        }

        /**
         * The first call builds the playlist handler and so reaches its 27 inputs; later calls
         * return the same instance.
         */
        @Override
        public com.bitmovin.player.core.playback.PlayerApi getPlaylistEvents() {
            return playlistHandlerProvider.get();
        }

        /**
         * Returns a new factory per call. Every source it creates shares this playlist's and the
         * player's memoized objects, but gets its own source-level ones.
         */
        @Override
        public SourceComponent.SourceComponentFactory getSourceFactory() {
            return new SourceSubcomponentFactory(playerCoreComponent, playlistSubcomponent);
        }
    }

    /**
     * Per-source scope, built by SourceSubcomponentFactory from a source id, an event listener and
     * a live config. It reads both parent scopes' fields directly. Its object is the media source
     * returned by getSourceState, built from the per-source providers assigned in initialize.
     */
    public static final class SourceSubcomponent implements SourceComponent {
        private javax.inject.Provider<androidx.media3.extractor.text.webvtt.WebvttParser> imageLoaderProvider;
        private javax.inject.Provider<com.bitmovin.player.core.servicefactory.WebVttThumbnailDecoder> imageCacheLoaderProvider;
        private javax.inject.Provider<com.bitmovin.player.core.servicefactory.WebVttThumbnailTrackParser> imageCacheProvider;
        private javax.inject.Provider<com.bitmovin.player.core.thumbnail2.ImageMediaPlaylistParser> imageDecoderProvider;
        private javax.inject.Provider<androidx.media3.exoplayer.dash.BaseUrlExclusionList> clockSourceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.dash.ExclusionListUrlSelector> clockSyncProvider;
        private javax.inject.Provider<com.bitmovin.player.core.thumbnail.DefaultThumbnailService> thumbnailServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.media.MutableSchedule<com.bitmovin.player.core.metadata.MetadataHolder>> dispatcherQueueProvider;
        private javax.inject.Provider<com.bitmovin.player.core.media.MutableSchedule<com.bitmovin.player.core.metadata.MetadataHolder>> dvrQueueProvider;
        private javax.inject.Provider<com.bitmovin.player.core.media.MutableSchedule<com.bitmovin.player.core.metadata.MetadataHolder>> handlerQueueProvider;
        private javax.inject.Provider<com.bitmovin.player.core.media.TimedEventScheduler<com.bitmovin.player.core.metadata.MetadataHolder>> mergedQueueProvider;
        private javax.inject.Provider<com.bitmovin.player.core.datasource.DefaultDataSourceFactoryProvider> liveConfigResolverProvider;
        private javax.inject.Provider<SourceLiveConfig> sourceLiveConfigProvider;
        private javax.inject.Provider<com.bitmovin.player.core.datasource.DefaultMediaSourceFactories> liveLatencyControllerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.datasource.DefaultSubtitleSourceCreator> liveErrorHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.factory.DownloadQualityTracker> trackEventEmitterProvider;
        private javax.inject.Provider<com.bitmovin.player.core.datasource.DefaultMediaSourceProvider> liveServiceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.videoquality.AvailableVideoQualityProcessor> qualityEventEmitterProvider;
        private javax.inject.Provider<com.bitmovin.player.core.metadata.DashEventStreamMetadataTranslator> metadataHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.metadata.ScteMetadataTranslator> metadataDispatcherProvider;
        private javax.inject.Provider<com.bitmovin.player.core.daterange.DefaultDateRangeTagParser> dvrSchedulerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.daterange.DefaultDateRangeDurationResolver> dvrParserProvider;
        private javax.inject.Provider<com.bitmovin.player.core.daterange.DefaultDateRangeMetadataParser> dvrProcessorProvider;
        private javax.inject.Provider<com.bitmovin.player.core.daterange.DefaultDateRangeMetadataTranslator> dvrMetadataHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.time.DvrWindowTracker> sourceTimeObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.drm2.DefaultDrmService> drmEventObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.source.DrmSessionProvider> sourceLoadControllerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.buffer.LocalBufferLevelProvider> sourceBufferConfigProvider;
        private javax.inject.Provider<com.bitmovin.player.core.buffer.BufferLevelProvider> sourceBufferApiProvider;
        private javax.inject.Provider<String> sourceIdProvider;
        private javax.inject.Provider<com.bitmovin.player.core.factory.TrackSelectionController> trackStateObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.state.SourceStateStore2> sourceStateReducerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.factory.TrackObserver> trackSelectionHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.state.SourceStateStore> sourceStoreProvider;
        private javax.inject.Provider<com.bitmovin.player.core.videoquality.SelectedVideoQualityProcessor> qualityChangeHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventListener> sourceEventSenderProvider;
        private javax.inject.Provider<com.bitmovin.player.core.subtitle.AvailableSubtitleTrackProcessor> videoEventEmitterProvider;
        private javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> sourceEventEmitterProvider;
        private javax.inject.Provider<com.bitmovin.player.core.subtitle.Manifest2> videoChangeHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.time.DurationProcessor> sourceTimeTrackerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.subtitle.ForcedSubtitleTrackProcessor> videoStateObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.playback.SourceLifecycle> sourceStateObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.audio.AvailableAudioProcessor> subtitleEventEmitterProvider;
        private javax.inject.Provider<com.bitmovin.player.core.factory.ConfigTrackSelector> trackFilterProvider;
        private javax.inject.Provider<com.bitmovin.player.core.audio.SelectedAudioProcessor> subtitleCueEmitterProvider;
        private javax.inject.Provider<com.bitmovin.player.core.errors.SourceEmitter> sourceErrorReporterProvider;
        private javax.inject.Provider<com.bitmovin.player.core.audio.PreferredAudioProcessor> subtitleChangeHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.videoquality.TrackQualityProvider> qualityTranslatorProvider;
        private javax.inject.Provider<com.bitmovin.player.core.audio2.AutoPreferredAudioQualityProcessor> audioStateObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.factory.CaptionLabelProvider> trackIdGeneratorProvider;
        private javax.inject.Provider<com.bitmovin.player.core.factory.ActivePeriodProcessor> trackEventObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.subtitle.SubtitleTrackListFactory> videoTrackTranslatorProvider;
        private javax.inject.Provider<MediaSource> mediaSourceProvider;
        private javax.inject.Provider<com.bitmovin.player.core.audio2.DefaultAudioQualityMapper> audioTranslatorProvider;
        private javax.inject.Provider<com.bitmovin.player.core.audio.TrackIdMapper> subtitleFormatRegistryProvider;
        private javax.inject.Provider<com.bitmovin.player.core.audio.AudioTrackProvider> subtitleTranslatorProvider;
        private javax.inject.Provider<com.bitmovin.player.core.factory.TrackStateEmitter> trackTranslatorProvider;
        private javax.inject.Provider<com.bitmovin.player.core.source.CompositeLoaderFactory> loaderConfigProvider;
        private javax.inject.Provider<com.bitmovin.player.core.buffer.ActiveSourceBufferLevelProvider> bufferSettingsProvider;
        private javax.inject.Provider<com.bitmovin.player.core.buffer.DefaultBufferRangeUpdateService> bufferControllerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.factory.AudioTrackSelectionHandler> trackChangeObserverProvider;
        private javax.inject.Provider<com.bitmovin.player.core.source.MediaSourceStateAggregator> sourceLoaderProvider;
        private javax.inject.Provider<com.bitmovin.player.core.thumbnail.InMemoryThumbnailTimelineStore> thumbnailParserProvider;
        private javax.inject.Provider<com.bitmovin.player.core.thumbnail.AssetCache> thumbnailAssetReaderProvider;
        /**
         * Self reference; nothing else in this class reads it.
         */
        private final SourceSubcomponent sourceSubcomponent = this;
        private final PlayerCoreComponent playerCoreComponent;
        private final PlaylistSubcomponent playlistSubcomponent;

        /**
         * Runs from the constructor after both parent fields are set, because the first statements
         * read playlistSubcomponent.playlistStoreProvider and playerCoreComponent fields.
         */
        private void initialize(String sourceId, com.bitmovin.player.core.events.PlayerEventListener sourceEventSender,
                SourceLiveConfig sourceLiveConfig) {
            // The inner assignment runs first: the source id is wrapped as sourceIdProvider, and
            // the source reducer is built from it. Many later providers take the id.
            sourceStateReducerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.state.SourceStateFactory.create(
                    sourceIdProvider = dagger.internal.InstanceFactory.create(sourceId)));
            // The source store layers this source's reducer over the playlist store, which itself
            // wraps the player state holder.
            sourceStoreProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.state.SourceStoreFactory.create(
                    playlistSubcomponent.playlistStoreProvider, sourceStateReducerProvider));
            // The listener given to createSource is wrapped first, and the source emitter then
            // combines it with the player dispatcher. Most providers below emit through it.
            sourceEventEmitterProvider = dagger.internal.DoubleCheck.provider(StateFactory.create(
                    sourceEventSenderProvider = dagger.internal.InstanceFactory.create(sourceEventSender), playerCoreComponent.eventEmitter));
            // Duration processor built from scope, source store and source emitter.
            sourceTimeTrackerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.time.EventProvider.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) sourceStoreProvider, sourceEventEmitterProvider));
            // Source lifecycle built from the id, emitter, store and the playlist's source
            // registry. The source loader takes it.
            sourceStateObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.playback.StringConfigFactory.create(
                    sourceIdProvider, sourceEventEmitterProvider, (javax.inject.Provider) sourceStoreProvider,
                    playlistSubcomponent.sourceRegistryProvider));
            // Track filter built from the player config service alone.
            trackFilterProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.factory.ModuleFactory.create(
                    playerCoreComponent.storageProvider));
            // Source error emitter from the context and the source emitter. The quality, audio,
            // thumbnail, date-range and data-source providers report through it.
            sourceErrorReporterProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.errors.ContextSettingsFactory.create(
                    playerCoreComponent.contextProvider, sourceEventEmitterProvider));
            qualityTranslatorProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.videoquality.CastQualityFactory.create(
                    sourceIdProvider, playlistSubcomponent.sourceRegistryProvider, (javax.inject.Provider) trackFilterProvider,
                    (javax.inject.Provider) sourceErrorReporterProvider));
            // Caption label provider with no inputs; the subtitle track list factory takes it.
            trackIdGeneratorProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.factory.DefaultFactory.getInstance());
            videoTrackTranslatorProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.subtitle.ConfigFactory.create(
                    playerCoreComponent.configProvider, sourceIdProvider, playlistSubcomponent.sourceRegistryProvider,
                    (javax.inject.Provider) trackIdGeneratorProvider));
            audioTranslatorProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.audio2.TrackSelectorFactory.create(
                    sourceIdProvider, playlistSubcomponent.sourceRegistryProvider, (javax.inject.Provider) trackFilterProvider,
                    (javax.inject.Provider) sourceErrorReporterProvider));
            subtitleFormatRegistryProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.audio.ReceiverProvider.getInstance());
            // subtitleTranslator is a raw alias of the audio track provider. It is built from the
            // audio quality mapper, the error emitter and the track id mapper, so those three must
            // be assigned above.
            javax.inject.Provider subtitleTranslator = subtitleTranslatorProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.audio.ErrorHandlerProvider.create(sourceIdProvider,
                            playlistSubcomponent.sourceRegistryProvider, (javax.inject.Provider) audioTranslatorProvider,
                            (javax.inject.Provider) sourceErrorReporterProvider, (javax.inject.Provider) subtitleFormatRegistryProvider));
            // Combines video quality, subtitle list and audio track providers into the track state
            // emitter. The source loader and the track observer both take it.
            this.trackTranslatorProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.factory.RendererFactory.create(
                    sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, (javax.inject.Provider) qualityTranslatorProvider,
                    (javax.inject.Provider) videoTrackTranslatorProvider, subtitleTranslator, sourceEventEmitterProvider));
            // loaderConfig is a raw alias of the composite loader factory, built from the config
            // service. Buffer settings, the live latency controller and the media source use it.
            javax.inject.Provider loaderConfig = loaderConfigProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.source.AdapterFactory.create(
                            playerCoreComponent.storageProvider));
            // Buffer level provider built from the id, source store and loader factory.
            bufferSettingsProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.buffer.NamedServiceFactory.create(
                    sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, loaderConfig));
            // The buffer range service reads the player's environment info and engine together
            // with this source's buffer level provider.
            bufferControllerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.buffer.ConfiguredServiceFactory.create(
                    sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, playerCoreComponent.executorProvider,
                    (javax.inject.Provider) bufferSettingsProvider, playerCoreComponent.playbackController,
                    sourceEventEmitterProvider, playerCoreComponent.environmentInfoProvider));
            trackChangeObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.factory.TrackerFactory.create(
                    sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, (javax.inject.Provider) subtitleFormatRegistryProvider));
            // The aggregator needs the lifecycle, track emitter, buffer service, audio selection
            // handler and track selector. All are assigned above.
            sourceLoaderProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.source.PlayerSessionFactory.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, (javax.inject.Provider) sourceStoreProvider,
                    playerCoreComponent.playbackController, (javax.inject.Provider) sourceStateObserverProvider,
                    (javax.inject.Provider) this.trackTranslatorProvider, (javax.inject.Provider) bufferControllerProvider,
                    (javax.inject.Provider) trackChangeObserverProvider, playerCoreComponent.chunkCache,
                    sourceEventEmitterProvider));
            thumbnailParserProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.thumbnail.HelperProvider.getInstance());
            // Asset cache built from the player's asset manager and scope. Both the WebVTT track
            // parser and the image playlist parser read it.
            thumbnailAssetReaderProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.AssetCacheProvider.create(
                            playerCoreComponent.assetManagerProvider, playerCoreComponent.executorProvider));
            // The inner assignment runs first: the WebVTT parser is created, the thumbnail decoder
            // wraps it, and imageCacheLoader is a raw alias of that decoder.
            javax.inject.Provider imageCacheLoader = imageCacheLoaderProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.servicefactory.ServiceFactory.create(
                            imageLoaderProvider = dagger.internal.DoubleCheck.provider(ApiFactory.create())));
            imageCacheProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.servicefactory.ControllerFactory.create(
                    (javax.inject.Provider) thumbnailAssetReaderProvider, imageCacheLoader, (javax.inject.Provider) sourceErrorReporterProvider));
            // The image playlist parser also reads the playlist's attributes parser, so thumbnails
            // of all sources in a playlist share that parser.
            imageDecoderProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.thumbnail2.SessionScopeFactory.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) thumbnailAssetReaderProvider,
                    (javax.inject.Provider) sourceErrorReporterProvider, playlistSubcomponent.taskSchedulerProvider));
            // The inner assignment runs first: clockSourceProvider holds the base URL exclusion
            // list. The URL selector wraps it, and the live latency controller below reuses the
            // same exclusion list.
            clockSyncProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.dash.UrlSelectorFactory.create(
                    clockSourceProvider = dagger.internal.DoubleCheck.provider(ScopeFactory2.create())));
            // The thumbnail service takes 15 inputs from all three scopes, including the WebVTT
            // and image parsers and the URL selector. That is why it follows them.
            thumbnailServiceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.thumbnail.SessionProvider.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, (javax.inject.Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, playlistSubcomponent.sourceRegistryProvider,
                    playerCoreComponent.configProvider, playerCoreComponent.playbackController,
                    (javax.inject.Provider) playerCoreComponent.contextCastProvider, (javax.inject.Provider) sourceErrorReporterProvider,
                    (javax.inject.Provider) thumbnailParserProvider, imageCacheProvider, imageDecoderProvider,
                    playlistSubcomponent.previewLoaderProvider, playlistSubcomponent.taskSchedulerProvider,
                    (javax.inject.Provider) clockSyncProvider));
            // Three separate schedules, each memoized per source. The dispatcher queue feeds SCTE
            // metadata, the DVR queue feeds date-range metadata and the handler queue feeds DASH
            // event metadata. mergedQueueProvider combines all three for the media source.
            dispatcherQueueProvider = dagger.internal.DoubleCheck.provider(TimelineProvider.getInstance());
            dvrQueueProvider = dagger.internal.DoubleCheck.provider(SourceListProvider.getInstance());
            javax.inject.Provider handlerQueue = handlerQueueProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.di2.PlaylistProvider.getInstance());
            mergedQueueProvider = dagger.internal.DoubleCheck.provider(QueueProvider.create(dispatcherQueueProvider, dvrQueueProvider,
                    handlerQueue));
            // Data source factory built from the context, config service and the player's
            // bandwidth meter.
            liveConfigResolverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.datasource.OfflineManagerProvider.create(
                    playerCoreComponent.contextProvider, playerCoreComponent.storageProvider,
                    playerCoreComponent.cookieJar));
            // The live config given to createSource, held as a ready-made provider. Both the media
            // source factories and the media source read it.
            sourceLiveConfigProvider = dagger.internal.InstanceFactory.create(sourceLiveConfig);
            // The media source factories take the live config, loader factory, exclusion list and
            // source emitter. This is why they come after clockSourceProvider.
            liveLatencyControllerProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.datasource.OfflineControllerProvider.create(
                            playerCoreComponent.storageProvider, sourceLiveConfigProvider,
                            loaderConfigProvider, clockSourceProvider,
                            sourceEventEmitterProvider));
            // Subtitle source creator built from the error emitter and engine.
            liveErrorHandlerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.datasource.DataSourceFactoryProvider2.create(
                    (javax.inject.Provider) sourceErrorReporterProvider, playerCoreComponent.playbackController));
            // Download quality tracker built from the id, store and emitter. Both the media source
            // provider and the media source take it.
            trackEventEmitterProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.factory.LoaderFactory.create(
                    sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, sourceEventEmitterProvider));
            // The media source provider combines config, handler, registry, aggregator, data
            // source factory, media source factories, subtitle creator and quality tracker.
            liveServiceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.datasource.PlaybackControllerProvider.create(sourceIdProvider,
                    playerCoreComponent.configProvider, playerCoreComponent.handlerProvider,
                    playlistSubcomponent.sourceRegistryProvider, (javax.inject.Provider) sourceLoaderProvider,
                    (javax.inject.Provider) liveConfigResolverProvider, (javax.inject.Provider) liveLatencyControllerProvider,
                    (javax.inject.Provider) liveErrorHandlerProvider, trackEventEmitterProvider));
            qualityEventEmitterProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.videoquality.AdaptationFactory.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) sourceStoreProvider, sourceEventEmitterProvider));
            // The DASH event translator reads from the handler queue, so it must be wired after
            // that queue.
            metadataHandlerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.metadata.ScopedSessionFactory.create(
                    playerCoreComponent.executorProvider, sourceIdProvider, (javax.inject.Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, playerCoreComponent.playbackController, handlerQueueProvider));
            // The SCTE translator reads from the dispatcher queue.
            metadataDispatcherProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.metadata.NamedScopedFactory.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, (javax.inject.Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, playerCoreComponent.playbackController, dispatcherQueueProvider));
            // The date-range tag parser reads the playlist's attributes parser.
            dvrSchedulerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.daterange.HandlerFactory.create(
                    playlistSubcomponent.taskSchedulerProvider));
            // dvrParser is a raw alias of the duration resolver from a shared no-input factory.
            // The date-range metadata parser takes it.
            javax.inject.Provider dvrParser = dvrParserProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.daterange.StoreFactory.getInstance());
            dvrProcessorProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.daterange.ControllerFactory.create(
                    (javax.inject.Provider) dvrSchedulerProvider, dvrParser));
            // The date-range translator uses the DVR queue, the metadata parser and the error
            // emitter, so it comes after all three.
            dvrMetadataHandlerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.daterange.SessionFactory.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, (javax.inject.Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, playerCoreComponent.playbackController, dvrQueueProvider,
                    (javax.inject.Provider) dvrProcessorProvider, (javax.inject.Provider) sourceErrorReporterProvider));
            // DVR window tracker built from the id, store, emitter and engine.
            sourceTimeObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.time.ResourceProvider.create(
                    sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, sourceEventEmitterProvider,
                    playerCoreComponent.playbackController));
            // DRM service built from the id, scope, store, emitter and engine.
            drmEventObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.drm2.CacheFactory.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, (javax.inject.Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, playerCoreComponent.playbackController));
            // The DRM session provider for this source reads both the playlist store and the
            // playlist's DRM session provider.
            sourceLoadControllerProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.source.SourceItemFactory.create(sourceIdProvider,
                            playerCoreComponent.configProvider, playlistSubcomponent.playlistStoreProvider,
                            playlistSubcomponent.sourceRegistryProvider,
                            playlistSubcomponent.drmSessionSourceProvider, sourceEventEmitterProvider));
            // sourceBufferConfig is a raw alias of the local buffer level provider. It is built
            // over the player's load control.
            javax.inject.Provider sourceBufferConfig = sourceBufferConfigProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.NamedStringServiceFactory.create(sourceIdProvider,
                            (javax.inject.Provider) sourceStoreProvider, playerCoreComponent.pendingTasks));
            // Buffer level API built from the source store and the local buffer level provider.
            sourceBufferApiProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.buffer.PairServiceFactory.create(
                    (javax.inject.Provider) sourceStoreProvider, sourceBufferConfig));
            trackStateObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.factory.IdentifiedFactory.create(
                    sourceIdProvider, (javax.inject.Provider) sourceStoreProvider));
            // Track observer built from the id, store, track state emitter and engine.
            trackSelectionHandlerProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.factory.SourceFactory.create(sourceIdProvider,
                            (javax.inject.Provider) sourceStoreProvider, (javax.inject.Provider) this.trackTranslatorProvider,
                            playerCoreComponent.playbackController));
            qualityChangeHandlerProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.videoquality.SourceListenerFactory.create((javax.inject.Provider) sourceStoreProvider,
                            sourceEventEmitterProvider, playerCoreComponent.chunkCache,
                            playerCoreComponent.executorProvider));
            videoEventEmitterProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.subtitle.ScopedServiceFactory.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) sourceStoreProvider, sourceEventEmitterProvider));
            videoChangeHandlerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.subtitle.ViewFactory.create(
                    (javax.inject.Provider) sourceStoreProvider, sourceEventEmitterProvider, playerCoreComponent.chunkCache,
                    playerCoreComponent.executorProvider));
            videoStateObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.subtitle.TrackFactory.create(
                    sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, playerCoreComponent.executorProvider));
            subtitleEventEmitterProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.audio.MediaScopeProvider.create(
                            playerCoreComponent.executorProvider, (javax.inject.Provider) sourceStoreProvider,
                            sourceEventEmitterProvider));
            subtitleCueEmitterProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.audio.ThumbnailProvider.create(
                    playerCoreComponent.executorProvider, (javax.inject.Provider) sourceStoreProvider, sourceEventEmitterProvider));
            subtitleChangeHandlerProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.audio.ChunkSourceProvider.create(
                            (javax.inject.Provider) sourceStoreProvider, playerCoreComponent.chunkCache,
                            playerCoreComponent.executorProvider));
            audioStateObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.audio2.SelectorFactory.create(
                    sourceIdProvider, (javax.inject.Provider) sourceStoreProvider, playerCoreComponent.executorProvider));
            trackEventObserverProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.factory.ScopedComponentFactory.create(
                    sourceIdProvider, playerCoreComponent.executorProvider, playlistSubcomponent.sourceRegistryProvider,
                    (javax.inject.Provider) sourceStoreProvider, sourceEventEmitterProvider, playerCoreComponent.playbackController));
            // The media source is wired last because it takes 31 of the providers above, plus the
            // playlist's cast sink and the live config. getSourceState returns its memoized
            // instance.
            mediaSourceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.playback.MediaSourceFactory.create(
                    playerCoreComponent.playbackController, (javax.inject.Provider) sourceStoreProvider,
                    playlistSubcomponent.castStateObserverProvider, sourceTimeTrackerProvider,
                    (javax.inject.Provider) sourceLoaderProvider, (javax.inject.Provider) thumbnailServiceProvider, mergedQueueProvider,
                    (javax.inject.Provider) liveServiceProvider, qualityEventEmitterProvider, metadataHandlerProvider,
                    (javax.inject.Provider) metadataDispatcherProvider, (javax.inject.Provider) dvrMetadataHandlerProvider,
                    sourceTimeObserverProvider, (javax.inject.Provider) drmEventObserverProvider,
                    (javax.inject.Provider) sourceLoadControllerProvider, loaderConfigProvider, (javax.inject.Provider) sourceBufferApiProvider,
                    trackEventEmitterProvider, (javax.inject.Provider) trackStateObserverProvider, trackSelectionHandlerProvider,
                    qualityChangeHandlerProvider, videoEventEmitterProvider, videoChangeHandlerProvider,
                    videoStateObserverProvider, (javax.inject.Provider) subtitleFormatRegistryProvider,
                    subtitleEventEmitterProvider, subtitleCueEmitterProvider, subtitleChangeHandlerProvider,
                    audioStateObserverProvider, (javax.inject.Provider) sourceErrorReporterProvider, trackEventObserverProvider,
                    sourceLiveConfigProvider));
        }

        /**
         * Both parents are stored before initialize, which reads their fields on its first lines.
         */
        private SourceSubcomponent(PlayerCoreComponent playerCoreComponent, PlaylistSubcomponent playlistSubcomponent,
                String sourceId, com.bitmovin.player.core.events.PlayerEventListener sourceEventSender,
                SourceLiveConfig sourceLiveConfig) {
            this.playerCoreComponent = playerCoreComponent;
            this.playlistSubcomponent = playlistSubcomponent;
            initialize(sourceId, sourceEventSender, sourceLiveConfig);
        }

        /**
         * The first call builds the media source with all its inputs; later calls return the same
         * instance.
         */
        @Override
        public MediaSource getSourceState() {
            return mediaSourceProvider.get();
        }
    }

    /**
     * Ads scope, built by AdsSubcomponentFactory with the two parent scopes. It wires an ad player
     * and its view, session, loader, scheduler and tracker, then bundles them. The memoized bundle
     * is returned by getStats.
     */
    public static final class AdsSubcomponent implements SourceStatsProvider {
        private javax.inject.Provider<com.bitmovin.player.core.player.PlayerWrapper> adPlayerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising.AdPlayerView> adViewControllerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising.AdPlayer> adSessionHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising.AdErrorEmitter> adErrorRelayProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising.AdLoader> adEventBridgeProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising.AdScheduler> adSchedulerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.ads4.AdTracker> adSupportHandlerProvider;
        private javax.inject.Provider<com.bitmovin.player.core.advertising.LazyAdvertisingBundle> adsManagerProvider;
        private final AdsSubcomponent adsSubcomponent = this;
        private final PlayerCoreComponent playerCoreComponent;
        private final PlaylistSubcomponent playlistSubcomponent;

        /**
         * Runs after both parent fields are set. Every parent provider read here was assigned when
         * the parents were initialized.
         */
        private void initialize() {
            // The ad player is built from the context, config, playlist store and the playlist's
            // ad event relay. Every other provider here takes it, so it is wired first.
            adPlayerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.di2.EngineFactory.create(
                    playerCoreComponent.contextProvider, playerCoreComponent.configProvider,
                    playlistSubcomponent.playlistStoreProvider, playlistSubcomponent.adEventRelayProvider));
            // Ad view built from the context, the ad player and the player's view group holder.
            adViewControllerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.di2.ContextFactory.create(
                    playerCoreComponent.contextProvider, adPlayerProvider,
                    playerCoreComponent.viewGroupHolderProvider));
            // Ad session built from the ad player, dispatcher and the playlist's ad manager.
            adSessionHandlerProvider = dagger.internal.DoubleCheck.provider(SessionFactory.create(adPlayerProvider,
                    playerCoreComponent.eventEmitter, playlistSubcomponent.adServiceRegistryProvider));
            // Ad error emitter built only from the dispatcher. The ad loader takes it.
            adErrorRelayProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.advertising.MediaSourceProvider.create(
                    playerCoreComponent.eventEmitter));
            // Ad loader built from the ad player, dispatcher, ad manager and error emitter.
            adEventBridgeProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.di2.RendererFactory.create(
                    adPlayerProvider, playerCoreComponent.eventEmitter, playlistSubcomponent.adServiceRegistryProvider,
                    (javax.inject.Provider) adErrorRelayProvider));
            // The scheduler reads the playlist time service along with the loader and session
            // above, so it comes after them.
            adSchedulerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.di2.PlayerFactory.create(
                    playlistSubcomponent.playlistStoreProvider, playerCoreComponent.eventEmitter,
                    playerCoreComponent.executorProvider, playerCoreComponent.configProvider,
                    playlistSubcomponent.timeServiceProvider, adEventBridgeProvider, adSessionHandlerProvider,
                    playerCoreComponent.viewGroupHolderProvider));
            // adSupportHandler is a raw alias of the ad tracker. It is built from the ad player,
            // the playlist's support checker and the view group holder.
            javax.inject.Provider adSupportHandler = adSupportHandlerProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.core.di2.InfoFactory.create(adPlayerProvider,
                            (javax.inject.Provider) playlistSubcomponent.adSupportCheckerProvider, playerCoreComponent.viewGroupHolderProvider));
            // The bundle takes the seven providers above and the ad manager, and is wired last.
            adsManagerProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.advertising.SessionProvider.create(adPlayerProvider,
                    adViewControllerProvider, adSessionHandlerProvider, adEventBridgeProvider, adSchedulerProvider,
                    adSupportHandler, playlistSubcomponent.adServiceRegistryProvider));
        }

        /**
         * The first call builds the bundle; later calls on this ads component return the same one.
         */
        @Override
        public com.bitmovin.player.core.advertising.LazyAdvertisingBundle getStats() {
            return adsManagerProvider.get();
        }

        /**
         * Both parents are stored before initialize, which reads their fields immediately.
         */
        private AdsSubcomponent(PlayerCoreComponent playerCoreComponent, PlaylistSubcomponent playlistSubcomponent) {
            this.playerCoreComponent = playerCoreComponent;
            this.playlistSubcomponent = playlistSubcomponent;
            initialize();
        }
    }

    /**
     * Holds only the two parent scopes; each createSource call builds a fresh SourceSubcomponent
     * from them.
     */
    public static final class SourceSubcomponentFactory implements SourceComponent.SourceComponentFactory {
        private final PlayerCoreComponent playerCoreComponent;
        private final PlaylistSubcomponent playlistSubcomponent;

        /**
         * The getClass() calls throw NullPointerException for a null id, listener or live config
         * before any wiring starts. Each call returns a new scope, even for an id that was used
         * before.
         */
        @Override
        public SourceComponent createSource(String sourceId, com.bitmovin.player.core.events.PlayerEventListener sourceEventSender,
                SourceLiveConfig sourceLiveConfig) {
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

    /**
     * Holds only the two parent scopes. Each create call builds a new AdsSubcomponent with its own
     * memoized ad objects.
     */
    public static final class AdsSubcomponentFactory implements SourceStatsProvider.SourceStatsProviderFactory {
        private final PlayerCoreComponent playerCoreComponent;
        private final PlaylistSubcomponent playlistSubcomponent;

        /**
         * No caching: two create calls give two independent ads components.
         */
        @Override
        public SourceStatsProvider create() {
            return new AdsSubcomponent(playerCoreComponent, playlistSubcomponent);
        }

        private AdsSubcomponentFactory(PlayerCoreComponent playerCoreComponent,
                PlaylistSubcomponent playlistSubcomponent) {
            this.playerCoreComponent = playerCoreComponent;
            this.playlistSubcomponent = playlistSubcomponent;
        }
    }

    /**
     * Holds only the player scope. Each create call builds an independent playlist scope over it.
     */
    public static final class PlaylistSubcomponentFactory implements PlaylistComponent.PlaylistComponentFactory {
        private final PlayerCoreComponent playerCoreComponent;

        /**
         * A null config throws NullPointerException from getClass() before wiring. A new
         * PlayerServiceAccessors is made per playlist, so the module-backed providers of different
         * playlists do not share a module instance.
         */
        @Override
        public PlaylistComponent create(PlaylistConfig playlistConfig) {
            playlistConfig.getClass();
            return new PlaylistSubcomponent(playerCoreComponent,
                    new com.bitmovin.player.core.di2.PlayerServiceAccessors(), playlistConfig);
        }

        private PlaylistSubcomponentFactory(PlayerCoreComponent playerCoreComponent) {
            this.playerCoreComponent = playerCoreComponent;
        }
    }
}
