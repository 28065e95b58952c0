package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor;
import com.bitmovin.player.core.buffer.BufferSettingsProcessingService;
import com.bitmovin.player.core.cast.CastPlaybackCoordinator;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.cast.PlaybackRequest;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.factory.PlaybackQualityTracker;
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

import pq.a_2;
import to.c_2;

/**
 * Assembles a PlayerFacade from twenty-seven dependencies. Among them are a PlaylistManager and a
 * PlayerController, which the factories above also build. The types alone do not show whether
 * get() here reuses those or creates new ones.
 */
public final class PlaylistSourceFactory implements c_2 {

    private final a_2<PlaylistConfig> playlistConfigProvider;

    private final a_2<PlayerStore> playerStoreProvider;

    private final a_2<PlayerEventEmitter> playerEventEmitterProvider;

    private final a_2<SourceList> sourceListProvider;

    private final a_2<SourceProvider> sourceProviderProvider;

    private final a_2<PlaylistManager> playlistManagerProvider;

    private final a_2<PlayerController> playerControllerProvider;

    private final a_2<ImpressionService> impressionServiceProvider;

    private final a_2<PlaylistTransitionListener> playlistTransitionListenerProvider;

    private final a_2<ExoPlayerStateSync> exoPlayerStateSyncProvider;

    private final a_2<PlaybackStateHandler> playbackStateHandlerProvider;

    private final a_2<PlayheadModeHandler> playheadModeHandlerProvider;

    private final a_2<InternalPlaylistApi> internalPlaylistApiProvider;

    private final a_2<BufferApi> bufferApiProvider;

    private final a_2<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider;

    private final a_2<MetadataComponent> metadataComponentProvider;

    private final a_2<DiscontinuityReporter> discontinuityReporterProvider;

    private final a_2<PlaybackQualityTracker> playbackQualityTrackerProvider;

    private final a_2<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider;

    private final a_2<PlaybackTimeTranslator> playbackTimeTranslatorProvider;

    private final a_2<LocalStartOffsetService> localStartOffsetServiceProvider;

    private final a_2<PlaybackRequest> playbackRequestProvider;

    private final a_2<CastSourceLoader> castSourceLoaderProvider;

    private final a_2<CastPlayer> castPlayerProvider;

    private final a_2<CastPlaybackCoordinator> castPlaybackCoordinatorProvider;

    private final a_2<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider;

    private final a_2<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider;

    /**
     * Only stores the a_2 references. Resolution is deferred to get(), so this constructor never
     * builds a PlaylistManager or PlayerController.
     */
    public PlaylistSourceFactory(a_2<PlaylistConfig> playlistConfigProvider, a_2<PlayerStore> playerStoreProvider, a_2<PlayerEventEmitter> playerEventEmitterProvider, a_2<SourceList> sourceListProvider, a_2<SourceProvider> sourceProviderProvider, a_2<PlaylistManager> playlistManagerProvider, a_2<PlayerController> playerControllerProvider, a_2<ImpressionService> impressionServiceProvider, a_2<PlaylistTransitionListener> playlistTransitionListenerProvider, a_2<ExoPlayerStateSync> exoPlayerStateSyncProvider, a_2<PlaybackStateHandler> playbackStateHandlerProvider, a_2<PlayheadModeHandler> playheadModeHandlerProvider, a_2<InternalPlaylistApi> internalPlaylistApiProvider, a_2<BufferApi> bufferApiProvider, a_2<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider, a_2<MetadataComponent> metadataComponentProvider, a_2<DiscontinuityReporter> discontinuityReporterProvider, a_2<PlaybackQualityTracker> playbackQualityTrackerProvider, a_2<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider, a_2<PlaybackTimeTranslator> playbackTimeTranslatorProvider, a_2<LocalStartOffsetService> localStartOffsetServiceProvider, a_2<PlaybackRequest> playbackRequestProvider, a_2<CastSourceLoader> castSourceLoaderProvider, a_2<CastPlayer> castPlayerProvider, a_2<CastPlaybackCoordinator> castPlaybackCoordinatorProvider, a_2<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider, a_2<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider) {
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
        this.playbackQualityTrackerProvider = playbackQualityTrackerProvider;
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
     * Forwards to the constructor in the same order. The cast group (PlaybackRequest,
     * CastSourceLoader, CastPlayer, CastPlaybackCoordinator) and the two remote track processors
     * sit at the end and must stay there.
     */
    public static PlaylistSourceFactory create(a_2<PlaylistConfig> playlistConfigProvider, a_2<PlayerStore> playerStoreProvider, a_2<PlayerEventEmitter> playerEventEmitterProvider, a_2<SourceList> sourceListProvider, a_2<SourceProvider> sourceProviderProvider, a_2<PlaylistManager> playlistManagerProvider, a_2<PlayerController> playerControllerProvider, a_2<ImpressionService> impressionServiceProvider, a_2<PlaylistTransitionListener> playlistTransitionListenerProvider, a_2<ExoPlayerStateSync> exoPlayerStateSyncProvider, a_2<PlaybackStateHandler> playbackStateHandlerProvider, a_2<PlayheadModeHandler> playheadModeHandlerProvider, a_2<InternalPlaylistApi> internalPlaylistApiProvider, a_2<BufferApi> bufferApiProvider, a_2<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider, a_2<MetadataComponent> metadataComponentProvider, a_2<DiscontinuityReporter> discontinuityReporterProvider, a_2<PlaybackQualityTracker> playbackQualityTrackerProvider, a_2<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider, a_2<PlaybackTimeTranslator> playbackTimeTranslatorProvider, a_2<LocalStartOffsetService> localStartOffsetServiceProvider, a_2<PlaybackRequest> playbackRequestProvider, a_2<CastSourceLoader> castSourceLoaderProvider, a_2<CastPlayer> castPlayerProvider, a_2<CastPlaybackCoordinator> castPlaybackCoordinatorProvider, a_2<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider, a_2<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider) {
        return new PlaylistSourceFactory(playlistConfigProvider, playerStoreProvider, playerEventEmitterProvider, sourceListProvider, sourceProviderProvider, playlistManagerProvider, playerControllerProvider, impressionServiceProvider, playlistTransitionListenerProvider, exoPlayerStateSyncProvider, playbackStateHandlerProvider, playheadModeHandlerProvider, internalPlaylistApiProvider, bufferApiProvider, bufferSettingsProcessingServiceProvider, metadataComponentProvider, discontinuityReporterProvider, playbackQualityTrackerProvider, externallyControlledSubtitleHandlerProvider, playbackTimeTranslatorProvider, localStartOffsetServiceProvider, playbackRequestProvider, castSourceLoaderProvider, castPlayerProvider, castPlaybackCoordinatorProvider, remoteSelectedSubtitleTrackProcessorProvider, remoteSelectedAudioTrackProcessorProvider);
    }

    /**
     * Positional pass-through to the PlayerFacade constructor. Any change to that constructor's
     * parameters requires matching edits here, in create, in the constructor and in get().
     */
    public static PlayerFacade createInstance(PlaylistConfig playlistConfig, PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, SourceList sourceList, SourceProvider sourceProvider, PlaylistManager playlistManager, PlayerController playerController, ImpressionService impressionService, PlaylistTransitionListener playlistTransitionListener, ExoPlayerStateSync exoPlayerStateSync, PlaybackStateHandler playbackStateHandler, PlayheadModeHandler playheadModeHandler, InternalPlaylistApi internalPlaylistApi, BufferApi bufferApi, BufferSettingsProcessingService bufferSettingsProcessingService, MetadataComponent metadataComponent, DiscontinuityReporter discontinuityReporter, PlaybackQualityTracker playbackQualityTracker, ExternallyControlledSubtitleHandler externallyControlledSubtitleHandler, PlaybackTimeTranslator playbackTimeTranslator, LocalStartOffsetService localStartOffsetService, PlaybackRequest playbackRequest, CastSourceLoader castSourceLoader, CastPlayer castPlayer, CastPlaybackCoordinator castPlaybackCoordinator, RemoteSelectedSubtitleTrackProcessor remoteSelectedSubtitleTrackProcessor, RemoteSelectedAudioTrackProcessor remoteSelectedAudioTrackProcessor) {
        return new PlayerFacade(playlistConfig, playerStore, playerEventEmitter, sourceList, sourceProvider, playlistManager, playerController, impressionService, playlistTransitionListener, exoPlayerStateSync, playbackStateHandler, playheadModeHandler, internalPlaylistApi, bufferApi, bufferSettingsProcessingService, metadataComponent, discontinuityReporter, playbackQualityTracker, externallyControlledSubtitleHandler, playbackTimeTranslator, localStartOffsetService, playbackRequest, castSourceLoader, castPlayer, castPlaybackCoordinator, remoteSelectedSubtitleTrackProcessor, remoteSelectedAudioTrackProcessor);
    }

    /**
     * Resolves all twenty-seven inputs in declaration order on each call, then constructs. A
     * resolution that throws stops the rest, and no PlayerFacade is returned. Each call produces a
     * new facade.
     */
    @Override
    public PlayerFacade get() {
        return createInstance(this.playlistConfigProvider.get(), this.playerStoreProvider.get(), this.playerEventEmitterProvider.get(), this.sourceListProvider.get(), this.sourceProviderProvider.get(), this.playlistManagerProvider.get(), this.playerControllerProvider.get(), this.impressionServiceProvider.get(), this.playlistTransitionListenerProvider.get(), this.exoPlayerStateSyncProvider.get(), this.playbackStateHandlerProvider.get(), this.playheadModeHandlerProvider.get(), this.internalPlaylistApiProvider.get(), this.bufferApiProvider.get(), this.bufferSettingsProcessingServiceProvider.get(), this.metadataComponentProvider.get(), this.discontinuityReporterProvider.get(), this.playbackQualityTrackerProvider.get(), this.externallyControlledSubtitleHandlerProvider.get(), this.playbackTimeTranslatorProvider.get(), this.localStartOffsetServiceProvider.get(), this.playbackRequestProvider.get(), this.castSourceLoaderProvider.get(), this.castPlayerProvider.get(), this.castPlaybackCoordinatorProvider.get(), this.remoteSelectedSubtitleTrackProcessorProvider.get(), this.remoteSelectedAudioTrackProcessorProvider.get());
    }
}
