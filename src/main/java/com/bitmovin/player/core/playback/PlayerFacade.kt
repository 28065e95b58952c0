package com.bitmovin.player.core.playback

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor
import com.bitmovin.player.core.buffer.BufferSettingsProcessingService
import com.bitmovin.player.core.cast.CastPlaybackCoordinator
import com.bitmovin.player.core.cast.CastSourceLoader
import com.bitmovin.player.core.cast.PlaybackRequest
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.factories.InternalPlaylistApi
import com.bitmovin.player.core.factories.PlaylistTransitionListener
import com.bitmovin.player.core.media.PlaybackQualityTranslator
import com.bitmovin.player.core.impression.ImpressionService
import com.bitmovin.player.core.lowlatency.LowLatencyRouter
import com.bitmovin.player.core.metadata.MetadataComponent
import com.bitmovin.player.core.player.Player2
import com.bitmovin.player.core.source.DiscontinuityReporter
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStateStore2
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.subtitle.ExternallyControlledSubtitleHandler
import com.bitmovin.player.core.subtitle.RemoteSelectedSubtitleTrackProcessor
import com.bitmovin.player.core.time.PlaybackTimeTranslator
import com.bitmovin.player.core.time.PlayheadModeHandler
import com.bitmovin.player.core.vr.RoutingVrApi

/**
 * Creates a new [PlayerFacade] instance that can be used as a facade for the public API of the
 * player.
 *
 * @param playlistConfig playlist that is loaded on creation
 * @param store store of the player
 * @param eventEmitter event emitter of the player
 * @param sourceRegistry source list of the player
 * @param sourceProvider provides access to the known sources
 * @param localSourceLoader loads the playlist into the local player
 * @param localPlayer local player
 * @param impressionService impression service
 * @param playlistTransitioningService service to transition between sources
 * @param exoPlayerPlaybackStateTranslator service to translate local ExoPlayer state
 * @param playbackProcessingService service to process playback
 * @param playheadModeProcessingService service to process playhead modes
 * @param playlistApi API of the playlist
 * @param bufferApi public API of the player buffer
 * @param bufferSettingsProcessingService service to process buffer settings
 * @param metadataService metadata service
 * @param activePeriodTranslator service to translate active periods
 * @param playbackQualityTranslator service to translate playback quality
 * @param externallyControlledSubtitleHandler handler for externally controlled subtitles
 * @param playbackTimeTranslator service to translate playback time
 * @param startOffsetService service to handle the start offset of the player
 * @param remoteControlApi remote control API for cast
 * @param remoteSourceLoader loads sources to the cast receiver
 * @param remotePlayer remote player
 * @param castTransitioner transitions playback between local and remote playback
 * @param remoteSelectedSubtitleTrackProcessor manages selected remote subtitle selection
 * @param remoteSelectedAudioTrackProcessor manages selected remote audio
 */
internal class PlayerFacade(
    playlistConfig: PlaylistConfig,
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val sourceRegistry: SourceList,
    private val sourceProvider: SourceProvider,
    localSourceLoader: PlaylistManager,
    private val localPlayer: PlayerController,
    // services
    private val impressionService: ImpressionService?,
    private val playlistTransitioningService: PlaylistTransitionListener,
    private val exoPlayerPlaybackStateTranslator: ExoPlayerStateSync,
    private val playbackProcessingService: PlaybackStateHandler,
    private val playheadModeProcessingService: PlayheadModeHandler,
    // public APIs
    private val playlistApi: InternalPlaylistApi,
    private val bufferApi: BufferApi,
    // services
    private val bufferSettingsProcessingService: BufferSettingsProcessingService,
    private val metadataService: MetadataComponent,
    private val activePeriodTranslator: DiscontinuityReporter,
    private val playbackQualityTranslator: PlaybackQualityTranslator,
    private val externallyControlledSubtitleHandler: ExternallyControlledSubtitleHandler,
    private val playbackTimeTranslator: PlaybackTimeTranslator,
    // internal services
    private val startOffsetService: LocalStartOffsetService,
    // cast services
    private val remoteControlApi: PlaybackRequest?,
    private val remoteSourceLoader: CastSourceLoader?,
    private val remotePlayer: CastPlayer?,
    private val castTransitioner: CastPlaybackCoordinator?,
    private val remoteSelectedSubtitleTrackProcessor: RemoteSelectedSubtitleTrackProcessor?,
    private val remoteSelectedAudioTrackProcessor: RemoteSelectedAudioTrackProcessor?,
) : PlayerApi {

    // Routing APIs are given both players and the cast request, so calls follow whichever player
    // is active when they run.
    override val lowLatency: LowLatencyApi = LowLatencyRouter(localPlayer, remotePlayer, remoteControlApi)

    override val vr: VrApi = RoutingVrApi(localPlayer, remotePlayer, remoteControlApi)

    // The local playlist loads first; a failure there throws out of the constructor before the
    // cast receiver gets anything.
    init {
        localSourceLoader.setPlaylist(playlistConfig)
        remoteSourceLoader?.let {
            // The cast receiver starts at the remote speed, or 1.0 when there is no remote player.
            it.loadPlaylist(playlistConfig, (remotePlayer?.playbackSpeed ?: 1f).toDouble())
        }
    }

    override val playlist: InternalPlaylistApi get() = playlistApi

    // Answers with the source that is active at the time of reading.
    override val adManager: PlayerSource? get() = this.sourceProvider.activeSource

    override val buffer: BufferApi get() = bufferApi

    // Queries go remote only while casting, not while merely connected.
    private val activePlayer: Player2
        get() = remotePlayer?.takeIf { remoteControlApi?.isCasting == true } ?: localPlayer

    // Play, pause and seek go remote as soon as a cast session is connected, even before casting
    // starts, so they can differ from activePlayer.
    private val playerForPauseAndPlay: Player2
        get() = remotePlayer?.takeIf { isRemoteActive } ?: localPlayer

    private val isRemoteActive: Boolean
        get() = remoteControlApi?.let {
            it.isCasting || it.isConnecting()
        } == true

    // Also releases the local player, so it must run after localPlayer.reset().
    private fun disposeRemote() {
        localPlayer.disposeAll()
        remotePlayer?.releaseResources()
        castTransitioner?.release()
    }

    private fun disposeServices() {
        impressionService?.dispose()

        bufferSettingsProcessingService.dispose()

        playbackProcessingService.dispose()
        playheadModeProcessingService.dispose()

        metadataService.dispose()

        playlistTransitioningService.dispose()

        exoPlayerPlaybackStateTranslator.dispose()

        activePeriodTranslator.dispose()
        playbackQualityTranslator.dispose()

        remoteSelectedSubtitleTrackProcessor?.dispose()
        remoteSelectedAudioTrackProcessor?.dispose()

        externallyControlledSubtitleHandler.dispose()

        playbackTimeTranslator.dispose()
        startOffsetService.dispose()
    }

// region Public API -------------------------------------------------------------------------------------------------

    override fun dispose() {
        disposeServices()
        localPlayer.reset()
        disposeRemote()
        sourceRegistry.dispose()
        store.removeState(PlayerStateStore2::class, null)
        eventEmitter.emit(PlayerEvent.Inactive())
    }

    override val currentTime: Double get() = activePlayer.currentTime

    override val currentVideoFrameRate: Float get() = activePlayer.currentVideoFrameRate

    override val droppedVideoFrames: Int get() = activePlayer.droppedVideoFrames

    override val isAd: Boolean get() = activePlayer.isAd

    override val isPaused: Boolean get() = playerForPauseAndPlay.isPaused

    override val isPlaying: Boolean get() = playerForPauseAndPlay.isPlaying

    override val isStalled: Boolean get() = activePlayer.isStalled

    override val maxTimeShift: Double get() = activePlayer.maxTimeShift

    override val timeShift: Double get() = activePlayer.timeShift

    override val playbackSpeed: Float get() = activePlayer.playbackSpeed

    override val timeOffset: Double? get() = activePlayer.adDuration

    override val playbackTimeOffsetToAbsoluteTime: Double
        get() = activePlayer.playbackTimeOffsetToAbsoluteTime

    override val playbackTimeOffsetToRelativeTime: Double
        get() = activePlayer.playbackTimeOffsetToRelativeTime

    override val audioQuality: AudioQuality?
        get() = activePlayer.playbackAudioData

    override val videoQuality: VideoQuality?
        get() = activePlayer.playbackVideoData

    override fun pause() {
        playerForPauseAndPlay.pause()
    }

    override fun play() {
        playerForPauseAndPlay.play()
    }

    override fun preload() {
        store.dispatch(PlayerAction.EnablePreloading)
    }

    override fun reset() {
        // Only resynchronizes remote media; local playback is left unchanged.
        remotePlayer?.syncRemoteMedia()
    }

    override fun scheduleAd(adItem: AdItem) {
        activePlayer.scheduleAd(adItem)
    }

    override fun seek(time: Double) {
        playerForPauseAndPlay.seek(time)
    }

    // The local limit is always applied; the remote one only while casting.
    override fun setMaxSelectableVideoBitrate(maxBitrate: Int) {
        localPlayer.setMaxVideoBitrate(maxBitrate)
        if (remoteControlApi?.isCasting == true) {
            remotePlayer?.limitVideoBitrate(maxBitrate)
        }
    }

    // Applied to both players so that switching between them keeps the speed.
    override fun setPlaybackSpeed(value: Float) {
        remotePlayer?.applyPlaybackSpeed(value)
        localPlayer.setPlaybackSpeed(value)
    }

    override fun skipAd() {
        activePlayer.skipAd()
    }

    // Shifts only live streams; for non-live content the call does nothing.
    override fun timeShift(time: Double) {
        if (activePlayer.isLive) {
            activePlayer.timeShift(time)
        }
    }

// endregion Public API
}
