/*
 * Builds a PlayerFacade from twenty-seven dependencies kept behind Providers. Several of them are
 * types that other factories in this package return: PlaylistManager from ContextConfigFactory,
 * PlayerController from PlayerComponentFactory and LocalStartOffsetService from
 * ScopedSourceFactory. Depending on how the Providers are wired, a get() here can therefore run
 * those factories' get() in turn. The constructor only stores the Providers. get() resolves them
 * all in field order and passes them through createInstance, producing a new PlayerFacade every
 * time.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor;
import com.bitmovin.player.core.buffer.BufferSettingsProcessingService;
import com.bitmovin.player.core.cast.CastPlaybackCoordinator;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.cast.PlaybackRequest;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.media.PlaybackQualityTranslator;
import com.bitmovin.player.core.impression.ImpressionService;
import com.bitmovin.player.core.metadata.MetadataComponent;
import com.bitmovin.player.core.factories.InternalPlaylistApi;
import com.bitmovin.player.core.factories.PlaylistTransitionListener;
import com.bitmovin.player.core.source.DiscontinuityReporter;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.subtitle.ExternallyControlledSubtitleHandler;
import com.bitmovin.player.core.subtitle.RemoteSelectedSubtitleTrackProcessor;
import com.bitmovin.player.core.time.PlaybackTimeTranslator;
import com.bitmovin.player.core.time.PlayheadModeHandler;

import javax.inject.Provider;

public final class PlaylistSourceFactory implements Provider {

    /**
     * PlaylistConfig is the first argument to PlayerFacade and the only configuration object this
     * factory takes.
     */
    private final Provider<PlaylistConfig> playlistConfigProvider;

    /**
     * The same PlayerStore type feeds PlayerController, LiveSeekHandler, StoreSourceProvider and
     * LocalStartOffsetService in this package's other factories.
     */
    private final Provider<PlayerStore> playerStoreProvider;

    private final Provider<PlayerEventEmitter> playerEventEmitterProvider;

    /**
     * SourceList is also taken by ServiceFactory, which pairs it with a PlayerStore to build a
     * StoreSourceProvider.
     */
    private final Provider<SourceList> sourceListProvider;

    /**
     * SourceProvider is requested by ManagerFactory, ContextConfigFactory, ScopedSourceFactory and
     * StringConfigFactory as well. Each of them calls its own Provider.
     */
    private final Provider<SourceProvider> sourceProviderProvider;

    /**
     * ContextConfigFactory.get() is one way to satisfy this Provider, and it builds a new
     * PlaylistManager on every call. Wired in directly, it gives each PlayerFacade its own
     * PlaylistManager.
     */
    private final Provider<PlaylistManager> playlistManagerProvider;

    /**
     * PlayerComponentFactory.get() likewise returns a new PlayerController per call. With it wired
     * in directly, two get() calls here yield two facades with two different controllers.
     */
    private final Provider<PlayerController> playerControllerProvider;

    private final Provider<ImpressionService> impressionServiceProvider;

    private final Provider<PlaylistTransitionListener> playlistTransitionListenerProvider;

    /**
     * ExoPlayerStateSync and PlaybackStateHandler have no import, so they resolve to types in this
     * same package, as do SourceList, LocalStartOffsetService and CastPlayer.
     */
    private final Provider<ExoPlayerStateSync> exoPlayerStateSyncProvider;

    private final Provider<PlaybackStateHandler> playbackStateHandlerProvider;

    private final Provider<PlayheadModeHandler> playheadModeHandlerProvider;

    private final Provider<InternalPlaylistApi> internalPlaylistApiProvider;

    /**
     * BufferApi comes from the public api package, while BufferSettingsProcessingService is a core
     * type. They are passed to PlayerFacade fourteenth and fifteenth.
     */
    private final Provider<BufferApi> bufferApiProvider;

    private final Provider<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider;

    private final Provider<MetadataComponent> metadataComponentProvider;

    private final Provider<DiscontinuityReporter> discontinuityReporterProvider;

    private final Provider<PlaybackQualityTranslator> playbackQualityTranslatorProvider;

    private final Provider<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider;

    private final Provider<PlaybackTimeTranslator> playbackTimeTranslatorProvider;

    /**
     * LocalStartOffsetService is passed twenty-first, right after PlaybackTimeTranslator.
     */
    private final Provider<LocalStartOffsetService> localStartOffsetServiceProvider;

    /**
     * The four cast dependencies, PlaybackRequest, CastSourceLoader, CastPlayer and
     * CastPlaybackCoordinator, are passed consecutively as the twenty-second to twenty-fifth
     * arguments. Keep them together and in this order in every signature of this class.
     */
    private final Provider<PlaybackRequest> playbackRequestProvider;

    private final Provider<CastSourceLoader> castSourceLoaderProvider;

    private final Provider<CastPlayer> castPlayerProvider;

    private final Provider<CastPlaybackCoordinator> castPlaybackCoordinatorProvider;

    /**
     * The two remote-selected track processors close the argument list, subtitle before audio.
     */
    private final Provider<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider;

    private final Provider<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider;

    /**
     * Only stores the Provider references. Resolution is deferred to get(), so this constructor never
     * builds a PlaylistManager or PlayerController.
     */
    public PlaylistSourceFactory(Provider<PlaylistConfig> playlistConfigProvider, Provider<PlayerStore> playerStoreProvider, Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<SourceList> sourceListProvider, Provider<SourceProvider> sourceProviderProvider, Provider<PlaylistManager> playlistManagerProvider, Provider<PlayerController> playerControllerProvider, Provider<ImpressionService> impressionServiceProvider, Provider<PlaylistTransitionListener> playlistTransitionListenerProvider, Provider<ExoPlayerStateSync> exoPlayerStateSyncProvider, Provider<PlaybackStateHandler> playbackStateHandlerProvider, Provider<PlayheadModeHandler> playheadModeHandlerProvider, Provider<InternalPlaylistApi> internalPlaylistApiProvider, Provider<BufferApi> bufferApiProvider, Provider<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider, Provider<MetadataComponent> metadataComponentProvider, Provider<DiscontinuityReporter> discontinuityReporterProvider, Provider<PlaybackQualityTranslator> playbackQualityTranslatorProvider, Provider<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider, Provider<PlaybackTimeTranslator> playbackTimeTranslatorProvider, Provider<LocalStartOffsetService> localStartOffsetServiceProvider, Provider<PlaybackRequest> playbackRequestProvider, Provider<CastSourceLoader> castSourceLoaderProvider, Provider<CastPlayer> castPlayerProvider, Provider<CastPlaybackCoordinator> castPlaybackCoordinatorProvider, Provider<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider, Provider<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider) {
        // There is no null check. A missing Provider surfaces only when get() calls it, not while
        // the factory is being built.
        this.playlistConfigProvider = playlistConfigProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.sourceListProvider = sourceListProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.playlistManagerProvider = playlistManagerProvider;
        this.playerControllerProvider = playerControllerProvider;
        this.impressionServiceProvider = impressionServiceProvider;
        this.playlistTransitionListenerProvider = playlistTransitionListenerProvider;
        this.exoPlayerStateSyncProvider = exoPlayerStateSyncProvider;
        this.playbackStateHandlerProvider = playbackStateHandlerProvider;
        this.playheadModeHandlerProvider = playheadModeHandlerProvider;
        this.internalPlaylistApiProvider = internalPlaylistApiProvider;
        this.bufferApiProvider = bufferApiProvider;
        this.bufferSettingsProcessingServiceProvider = bufferSettingsProcessingServiceProvider;
        this.metadataComponentProvider = metadataComponentProvider;
        this.discontinuityReporterProvider = discontinuityReporterProvider;
        this.playbackQualityTranslatorProvider = playbackQualityTranslatorProvider;
        this.externallyControlledSubtitleHandlerProvider = externallyControlledSubtitleHandlerProvider;
        this.playbackTimeTranslatorProvider = playbackTimeTranslatorProvider;
        this.localStartOffsetServiceProvider = localStartOffsetServiceProvider;
        this.playbackRequestProvider = playbackRequestProvider;
        this.castSourceLoaderProvider = castSourceLoaderProvider;
        this.castPlayerProvider = castPlayerProvider;
        this.castPlaybackCoordinatorProvider = castPlaybackCoordinatorProvider;
        this.remoteSelectedSubtitleTrackProcessorProvider = remoteSelectedSubtitleTrackProcessorProvider;
        this.remoteSelectedAudioTrackProcessorProvider = remoteSelectedAudioTrackProcessorProvider;
    }

    /**
     * Forwards all twenty-seven Providers to the constructor in the same order and does nothing
     * else, so it can replace new PlaylistSourceFactory(...) anywhere.
     */
    public static PlaylistSourceFactory create(Provider<PlaylistConfig> playlistConfigProvider, Provider<PlayerStore> playerStoreProvider, Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<SourceList> sourceListProvider, Provider<SourceProvider> sourceProviderProvider, Provider<PlaylistManager> playlistManagerProvider, Provider<PlayerController> playerControllerProvider, Provider<ImpressionService> impressionServiceProvider, Provider<PlaylistTransitionListener> playlistTransitionListenerProvider, Provider<ExoPlayerStateSync> exoPlayerStateSyncProvider, Provider<PlaybackStateHandler> playbackStateHandlerProvider, Provider<PlayheadModeHandler> playheadModeHandlerProvider, Provider<InternalPlaylistApi> internalPlaylistApiProvider, Provider<BufferApi> bufferApiProvider, Provider<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider, Provider<MetadataComponent> metadataComponentProvider, Provider<DiscontinuityReporter> discontinuityReporterProvider, Provider<PlaybackQualityTranslator> playbackQualityTranslatorProvider, Provider<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider, Provider<PlaybackTimeTranslator> playbackTimeTranslatorProvider, Provider<LocalStartOffsetService> localStartOffsetServiceProvider, Provider<PlaybackRequest> playbackRequestProvider, Provider<CastSourceLoader> castSourceLoaderProvider, Provider<CastPlayer> castPlayerProvider, Provider<CastPlaybackCoordinator> castPlaybackCoordinatorProvider, Provider<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider, Provider<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider) {
        return new PlaylistSourceFactory(playlistConfigProvider, playerStoreProvider, playerEventEmitterProvider, sourceListProvider, sourceProviderProvider, playlistManagerProvider, playerControllerProvider, impressionServiceProvider, playlistTransitionListenerProvider, exoPlayerStateSyncProvider, playbackStateHandlerProvider, playheadModeHandlerProvider, internalPlaylistApiProvider, bufferApiProvider, bufferSettingsProcessingServiceProvider, metadataComponentProvider, discontinuityReporterProvider, playbackQualityTranslatorProvider, externallyControlledSubtitleHandlerProvider, playbackTimeTranslatorProvider, localStartOffsetServiceProvider, playbackRequestProvider, castSourceLoaderProvider, castPlayerProvider, castPlaybackCoordinatorProvider, remoteSelectedSubtitleTrackProcessorProvider, remoteSelectedAudioTrackProcessorProvider);
    }

    /**
     * Calls the PlayerFacade constructor directly with already-resolved values. It is also the
     * path get() takes, so both routes build the facade identically.
     */
    public static PlayerFacade createInstance(PlaylistConfig playlistConfig, PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, SourceList sourceList, SourceProvider sourceProvider, PlaylistManager playlistManager, PlayerController playerController, ImpressionService impressionService, PlaylistTransitionListener playlistTransitionListener, ExoPlayerStateSync exoPlayerStateSync, PlaybackStateHandler playbackStateHandler, PlayheadModeHandler playheadModeHandler, InternalPlaylistApi internalPlaylistApi, BufferApi bufferApi, BufferSettingsProcessingService bufferSettingsProcessingService, MetadataComponent metadataComponent, DiscontinuityReporter discontinuityReporter, PlaybackQualityTranslator playbackQualityTranslator, ExternallyControlledSubtitleHandler externallyControlledSubtitleHandler, PlaybackTimeTranslator playbackTimeTranslator, LocalStartOffsetService localStartOffsetService, PlaybackRequest playbackRequest, CastSourceLoader castSourceLoader, CastPlayer castPlayer, CastPlaybackCoordinator castPlaybackCoordinator, RemoteSelectedSubtitleTrackProcessor remoteSelectedSubtitleTrackProcessor, RemoteSelectedAudioTrackProcessor remoteSelectedAudioTrackProcessor) {
        return new PlayerFacade(playlistConfig, playerStore, playerEventEmitter, sourceList, sourceProvider, playlistManager, playerController, impressionService, playlistTransitionListener, exoPlayerStateSync, playbackStateHandler, playheadModeHandler, internalPlaylistApi, bufferApi, bufferSettingsProcessingService, metadataComponent, discontinuityReporter, playbackQualityTranslator, externallyControlledSubtitleHandler, playbackTimeTranslator, localStartOffsetService, playbackRequest, castSourceLoader, castPlayer, castPlaybackCoordinator, remoteSelectedSubtitleTrackProcessor, remoteSelectedAudioTrackProcessor);
    }

    @Override
    public PlayerFacade get() {
        // The Providers are called left to right in field order, so PlaylistManager is requested
        // before PlayerController, and both before LocalStartOffsetService. Any side effects of
        // building them happen in that order. If one Provider throws, none after it is called and
        // no PlayerFacade is built.
        return createInstance(this.playlistConfigProvider.get(), this.playerStoreProvider.get(), this.playerEventEmitterProvider.get(), this.sourceListProvider.get(), this.sourceProviderProvider.get(), this.playlistManagerProvider.get(), this.playerControllerProvider.get(), this.impressionServiceProvider.get(), this.playlistTransitionListenerProvider.get(), this.exoPlayerStateSyncProvider.get(), this.playbackStateHandlerProvider.get(), this.playheadModeHandlerProvider.get(), this.internalPlaylistApiProvider.get(), this.bufferApiProvider.get(), this.bufferSettingsProcessingServiceProvider.get(), this.metadataComponentProvider.get(), this.discontinuityReporterProvider.get(), this.playbackQualityTranslatorProvider.get(), this.externallyControlledSubtitleHandlerProvider.get(), this.playbackTimeTranslatorProvider.get(), this.localStartOffsetServiceProvider.get(), this.playbackRequestProvider.get(), this.castSourceLoaderProvider.get(), this.castPlayerProvider.get(), this.castPlaybackCoordinatorProvider.get(), this.remoteSelectedSubtitleTrackProcessorProvider.get(), this.remoteSelectedAudioTrackProcessorProvider.get());
    }
}
