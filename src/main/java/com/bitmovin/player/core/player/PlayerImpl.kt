/*
 * Implements the public player API by forwarding most calls to a single current playback session,
 * which exists only between a successful load and the next unload, error-triggered unload or
 * destroy. Loading asks the factory on playerComponent for a new playlist object, stores its
 * events object as the session and then may autoplay. Getters fall back to fixed defaults when
 * there is no session, while commands first pass a destroyed guard and often a session check that
 * emits a warning instead of failing. Volume, mute, cast connection and app background state live
 * in the shared store, not in the session. Error events are handled later on the main handler, and
 * license errors tear the whole player down.
 */
package com.bitmovin.player.core.player

import androidx.media3.exoplayer.util.EventLogger
import android.os.Handler
import android.view.Surface
import android.view.SurfaceHolder
import android.view.ViewGroup
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.exception.EmptyPlaylistException
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.base.internal.plugin.DefaultExtensionPoint
import com.bitmovin.player.base.internal.plugin.ExtensionPoint
import com.bitmovin.player.base.internal.plugin.Plugin
import com.bitmovin.player.core.advertising.ViewGroupHolder
import com.bitmovin.player.core.cast.CastListenerRegistration
import com.bitmovin.player.core.cast.PlaybackRequest
import com.bitmovin.player.core.cast.PlayerEventEmitter as RemoteVolumeProcessor
import com.bitmovin.player.core.di.PlayerCore
import com.bitmovin.player.core.drm2.DrmSessionManagerCache
import com.bitmovin.player.core.error.PlayerException.PlayerErrorException
import com.bitmovin.player.core.error.PlayerException.SourceErrorException
import com.bitmovin.player.core.errors.ErrorReporter
import com.bitmovin.player.core.errors.emitNoSessionWarning
import com.bitmovin.player.core.errors.emitSeekWarning
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.events.emitFeatureUnsupportedWarning
import com.bitmovin.player.core.events.emitIncorrectApiUsageWarning
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.factories.EmptyPlaylist
import com.bitmovin.player.core.factories.InternalPlaylistApi
import com.bitmovin.player.core.internal.PlayerExtensionPoint
import com.bitmovin.player.core.licensing.LicenseStatusManager
import com.bitmovin.player.core.lowlatency.UnavailableLowLatency
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.PlayerApi
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.VolumeController
import com.bitmovin.player.core.playback.create
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.r.isConnectingOrConnected
import com.bitmovin.player.core.state.PlaybackAction
import com.bitmovin.player.core.state.PlayerStateHolder
import com.bitmovin.player.core.state.localOrRemoteVolume
import com.bitmovin.player.core.subtitle.SubtitleDefaults
import com.bitmovin.player.core.sync.Clock
import kotlin.reflect.KClass

/**
 * The nullable dependencies (licensing, ad view holder, cast control, remote volume, connection
 * observer) are optional, and every use goes through a safe call. remoteVolumeProcessingService is
 * a var only so that releaseResources can clear it.
 */
internal class PlayerImpl(
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val eventEmitter: PlayerEventEmitter,
    private val store: PlayerStateHolder,
    private val configService: ConfigService,
    private val deficiencyService: ErrorReporter,
    private val licensingService: LicenseStatusManager?,
    private val limitedBufferApi: BufferApi,
    private val exoPlayer: PlayerEngine,
    private val clockSynchronizationService: Clock,
    private val localVolumeProcessingService: VolumeController,
    private val drmSessionManagerCache: DrmSessionManagerCache,
    private val vrApi: VrApi,
    private val emptyPlaylistApi: EmptyPlaylist,
    private val emptyLowLatencyApi: UnavailableLowLatency,
    private val adViewGroupHolder: ViewGroupHolder?,
    private var remoteVolumeProcessingService: RemoteVolumeProcessor?,
    private val remoteControlApi: PlaybackRequest?,
    private val remoteConnectionStateObserver: CastListenerRegistration?,
) : Player, ExtensionPoint, PlayerExtensionPoint {
    /**
     * Must be assigned before any load, because loadPlaylist reads playlistFactory from it. If it
     * is unset, the access throws inside runCatching, and handleLoadFailure rethrows that
     * exception to the load caller.
     */
    lateinit var playerComponent: PlayerCore
    /**
     * Null before the first load, after unload, after a failed load and after destroy. The getters
     * below return their defaults in that state.
     */
    private var playbackSession: PlayerApi? = null
    /**
     * One-way flag that only releaseResources sets. Once it is true, every guarded API call only
     * emits a warning.
     */
    private var destroyed = false
    /**
     * Plugin add, get and remove go straight to this and never check destroyed.
     */
    private val extensionPoint = DefaultExtensionPoint()

    init {
        // Player-level and source-level errors share one handler.
        eventEmitter.on(PlayerEvent.Error::class, ::onError)
        eventEmitter.on(SourceEvent.Error::class, ::onError)
        // Validation starts during construction, so license error events may reach onError right
        // after the player is built.
        licensingService?.validateLicense()
        if (playerConfig.tweaksConfig.enableExoPlayerDebugLogging) {
            exoPlayer.addAnalyticsListener(EventLogger())
        }
    }

    private fun onError(event: ErrorEvent) {
        // The session is captured when the error arrives, so the posted handler can tell whether a
        // newer load has replaced it in the meantime.
        val session = playbackSession
        // Posting defers the handling until after the current emit returns and runs it on the main
        // handler's thread.
        mainHandler.post { dispatchErrorOnHandler(event, session) }
    }

    private fun dispatchErrorOnHandler(
        event: ErrorEvent,
        expectedPlaybackSession: PlayerApi?,
    ) {
        val session = playbackSession
        // An unload happens only if the erroring session is still the active one. Example: session
        // A fails, the app loads B before the post runs, and B stays loaded.
        if (session != null && session == expectedPlaybackSession) {
            unload()
        }

        when (event.code) {
            // License key missing or authentication failure ends the player; other codes only lead
            // to the unload above.
            PlayerErrorCode.LicenseKeyNotFound, PlayerErrorCode.LicenseAuthenticationFailed -> {
                // A license failure tears down the player.
                destroy()

                if (!destroyed) {
                    releaseResources()
                }
            }
            else -> {}
        }
    }

    private fun releaseResources() {
        // Makes teardown idempotent, because destroy and the license error path can both reach it.
        if (destroyed) {
            return
        }

        // The flag is set first, so calls made by listeners during the Destroy event below are
        // rejected.
        destroyed = true
        // The order matters: state is reset, then Destroy is emitted while listeners are still
        // registered, then the session is disposed, services are disposed and the engine is
        // released last.
        store.dispatch(PlaybackAction.Reset)
        eventEmitter.emit(PlayerEvent.Destroy())
        releaseSession()
        licensingService?.dispose()
        clockSynchronizationService.dispose()
        localVolumeProcessingService.dispose()
        remoteVolumeProcessingService?.dispose()
        // Cleared so that no later path reaches the disposed remote volume service.
        remoteVolumeProcessingService = null
        remoteConnectionStateObserver?.dispose()
        drmSessionManagerCache.releaseAll()
        exoPlayer.release()
    }

    private fun autoplayIfEnabled() {
        // Autoplay is skipped while a cast connection is being set up or is active, so local
        // playback does not start alongside it.
        if (store.store.remoteConnection.value.isConnectingOrConnected()) {
            return
        }
        if (configService.config.playbackConfig.isAutoplayEnabled) {
            playbackSession?.play()
        }
    }

    private fun releaseSession() {
        // The field is cleared before dispose, so any code reached during dispose already sees no
        // session.
        val prevSession = playbackSession
        playbackSession = null
        prevSession?.dispose()
    }

    /**
     * Returns true when the caller must return immediately; the warning names the rejected API.
     */
    private fun rejectIfDestroyed(apiName: String): Boolean {
        if (destroyed) {
            eventEmitter.emitIncorrectApiUsageWarning(
                "The player was destroyed and must not be used any more, therefore $apiName has no effect.",
            )
            return true
        }

        return false
    }

    /**
     * Returns the session, or null after emitting a no-session warning, so callers can chain with
     * ?. and skip the work.
     */
    private fun requireSession(apiName: String): PlayerApi? {
        val session = playbackSession
        if (session == null) {
            eventEmitter.emitNoSessionWarning(apiName)
        }
        return session
    }

    private fun loadPlaylist(playlistConfig: PlaylistConfig) {
        // The old session is gone even if creating the new one fails below.
        releaseSession()
        // Options are applied before the factory runs, so the new playlist is built with them.
        configService.applyOptions(playlistConfig.options)

        runCatching {
            // Inside with, this is the factory result, so that object is registered as a listener
            // on its own playlistState.
            with(playerComponent.playlistFactory.create(playlistConfig)) {
                playlistState.addListener(this)
                // The session is assigned only after the listener is registered; if anything
                // before this throws, playbackSession stays null.
                playbackSession = playlistEvents
            }
        }.onFailure {
            handleLoadFailure(playlistConfig, it)
        }.onSuccess {
            // Active is emitted and autoplay attempted only when creation succeeded.
            eventEmitter.emit(PlayerEvent.Active())
            autoplayIfEnabled()
        }
    }

    private fun handleLoadFailure(
        playlistConfig: PlaylistConfig,
        throwable: Throwable,
    ) {
        // Player errors go to the reporter, and source errors are emitted on the emitter of the
        // source whose id matches. If no source matches, the error is dropped. Any other throwable
        // propagates out of load.
        when (throwable) {
            is PlayerErrorException -> {
                deficiencyService.reportErrorEvent(throwable.errorEvent)
            }
            is SourceErrorException -> {
                playlistConfig
                    .getInternalSources()
                    .find { it.id == throwable.sourceId }
                    ?.eventEmitter
                    ?.emit(throwable.errorEvent)
            }
            else -> {
                throw throwable
            }
        }
    }

    // BEGIN: Player API
    override fun addPlugin(plugin: Plugin) {
        extensionPoint.addPlugin(plugin)
    }

    override fun castStop() {
        if (rejectIfDestroyed("castStop")) return
        // The warning is emitted when no cast control was supplied to the player.
        remoteControlApi?.castStop() ?: eventEmitter.emitFeatureUnsupportedWarning("Casting is not supported as it is not configured.")
    }

    override fun castVideo() {
        if (rejectIfDestroyed("castVideo")) return
        remoteControlApi?.castVideo()
            ?: eventEmitter.emitFeatureUnsupportedWarning("Casting is not supported as it is not configured.")
    }

    override fun destroy() {
        if (rejectIfDestroyed("destroy")) return
        releaseResources()
    }

    override fun getAudio(): AudioTrack? = playbackSession?.adManager?.selectedAudioTrack

    override fun getAudioQuality(): AudioQuality? = playbackSession?.adManager?.selectedAudioQuality

    /**
     * These list getters return empty lists rather than null when there is no session or no
     * adManager.
     */
    override fun getAvailableAudio(): List<AudioTrack> = playbackSession?.adManager?.availableAudioTracks.orEmpty()

    override fun getAvailableAudioQualities(): List<AudioQuality> = playbackSession?.adManager?.availableAudioQualities.orEmpty()

    /**
     * The off track is appended to the session's list. With no session or adManager, the result is
     * an empty list without the off track.
     */
    override fun getAvailableSubtitles(): List<SubtitleTrack> =
        playbackSession?.adManager?.availableSubtitleTracks?.plus(SubtitleDefaults.OFF_TRACK).orEmpty()

    override fun getAvailableVideoQualities(): List<VideoQuality> = playbackSession?.adManager?.availableVideoQualities.orEmpty()

    /**
     * Without a session the constructor's buffer API is returned, so callers always get a non-null
     * object.
     */
    override fun getBuffer(): BufferApi = playbackSession?.buffer ?: limitedBufferApi

    /**
     * After destroy, the config given at construction is returned instead of the config service's
     * current config.
     */
    override fun getConfig(): PlayerConfig = if (destroyed) playerConfig else configService.config

    override fun getCurrentTime(): Double = playbackSession?.currentTime ?: 0.0

    override fun getCurrentVideoFrameRate(): Float = playbackSession?.currentVideoFrameRate ?: 0.0f

    override fun getDroppedVideoFrames(): Int = playbackSession?.droppedVideoFrames ?: 0

    override fun getDuration(): Double {
        // While an ad plays, the ad's duration is reported instead of the source's.
        return (
            if (playbackSession?.isAd == true) {
                playbackSession?.timeOffset
            } else {
                playbackSession?.adManager?.getDuration()
            }
        ) ?: -1.0
    }

    override fun getLowLatency(): LowLatencyApi = playbackSession?.lowLatency ?: emptyLowLatencyApi

    /**
     * Negative infinity is the value when nothing is loaded; getTimeShift uses the same default.
     */
    override fun getMaxTimeShift(): Double = playbackSession?.maxTimeShift ?: Double.NEGATIVE_INFINITY

    override fun getPlaybackAudioData(): AudioQuality? = playbackSession?.audioQuality

    override fun getPlaybackSpeed(): Float = playbackSession?.playbackSpeed ?: 1.0f

    override fun getPlaybackTimeOffsetToAbsoluteTime(): Double = playbackSession?.playbackTimeOffsetToAbsoluteTime ?: 0.0

    override fun getPlaybackTimeOffsetToRelativeTime(): Double = playbackSession?.playbackTimeOffsetToRelativeTime ?: 0.0

    override fun getPlaybackVideoData(): VideoQuality? = playbackSession?.videoQuality

    override fun <T : Plugin> getPlugin(type: KClass<T>): T? = extensionPoint.getPlugin(type)

    override fun getSubtitle(): SubtitleTrack? {
        // Null means nothing is loaded, while OFF_TRACK means a session exists but no subtitle is
        // selected.
        val session = playbackSession ?: return null
        return session.adManager?.selectedSubtitleTrack ?: SubtitleDefaults.OFF_TRACK
    }

    override fun getThumbnail(time: Double): Thumbnail? = playbackSession?.adManager?.getThumbnail(time)

    override fun getTimeShift(): Double = playbackSession?.timeShift ?: Double.NEGATIVE_INFINITY

    override fun getVideoQuality(): VideoQuality? = playbackSession?.adManager?.selectedVideoQuality

    /**
     * The store picks the local or remote volume depending on the cast connection.
     */
    override fun getVolume(): Int = store.store.localOrRemoteVolume().value

    override fun getVr(): VrApi = playbackSession?.vr ?: vrApi

    override fun isAd(): Boolean = playbackSession?.isAd ?: false

    /**
     * Both cast flags read false after destroy, whatever the cast control reports.
     */
    override val isCastAvailable: Boolean get() = !destroyed && remoteControlApi?.isCastAvailable == true

    override val isCasting: Boolean get() = !destroyed && remoteControlApi?.isCasting == true

    override fun isLive(): Boolean = playbackSession?.adManager?.isLive() ?: false

    override fun isMuted(): Boolean =
        if (store.store.remoteConnection.value == ConnectionState.Connected) {
            store.store.remoteVolume.value.muted
        } else {
            store.store.localVolume.value.muted
        }

    override fun isPaused(): Boolean = playbackSession?.isPaused ?: false

    override fun isPlaying(): Boolean = playbackSession?.isPlaying ?: false

    override fun isStalled(): Boolean = playbackSession?.isStalled ?: false

    override fun <E : Event> next(
        eventClass: KClass<E>,
        action: (E) -> Unit,
    ) {
        if (rejectIfDestroyed("next")) return
        eventEmitter.next(eventClass, action)
    }

    override fun <E : Event> on(
        eventClass: KClass<E>,
        action: (E) -> Unit,
    ) {
        if (rejectIfDestroyed("on")) return
        eventEmitter.on(eventClass, action)
    }

    override fun <E : Event> off(
        eventClass: KClass<E>,
        action: (E) -> Unit,
    ) {
        if (rejectIfDestroyed("off")) return
        eventEmitter.off(eventClass, action)
    }

    override fun <E : Event> off(action: (E) -> Unit) {
        if (rejectIfDestroyed("off")) return
        eventEmitter.off(action)
    }

    /**
     * Returned without the destroyed guard, so it is available even after destroy.
     */
    override fun getEventEmitter(): PlayerEventEmitter {
        return eventEmitter
    }

    override fun getPlaylist(): InternalPlaylistApi? {
        // Falls back to the empty playlist object, so the result is never null despite the
        // nullable return type.
        return playbackSession?.playlist ?: emptyPlaylistApi
    }

    override fun getSource(): PlayerSource? = playbackSession?.adManager

    override fun load(source: Source) {
        // A single source is wrapped in a one-element playlist; the SourceConfig overload converts
        // its config with create() first.
        load(PlaylistConfig(listOf(source)))
    }

    override fun load(sourceConfig: SourceConfig) {
        load(PlaylistConfig(listOf(sourceConfig.create())))
    }

    override fun load(playlistConfig: PlaylistConfig) {
        if (rejectIfDestroyed("load")) return
        // An empty playlist throws to the caller instead of warning, and the current session is
        // left untouched.
        if (playlistConfig.sources.isEmpty()) {
            throw EmptyPlaylistException()
        }
        loadPlaylist(playlistConfig)
    }

    override fun mute() {
        if (rejectIfDestroyed("mute")) return

        if (store.store.remoteConnection.value == ConnectionState.Connected) {
            store.dispatch(PlaybackAction.Stop)
        } else {
            store.dispatch(PlaybackAction.Start)
        }
    }

    override fun onPause() {}

    override fun onResume() {
        if (rejectIfDestroyed("onResume")) return
        // Only ad playback is resumed here; paused content stays paused.
        store.dispatch(PlaybackAction.SetAppInBackground(false))

        // Resume a running ad
        val session = playbackSession

        if (session?.isAd == true) {
            session.play()
        }
    }

    override fun onStart() {
        if (rejectIfDestroyed("onStart")) return
        store.dispatch(PlaybackAction.SetAppInBackground(false))
    }

    override fun onStop() {
        if (rejectIfDestroyed("onStop")) return
        // Marks the app as backgrounded before deciding whether to pause.
        store.dispatch(PlaybackAction.SetAppInBackground(true))

        val session = playbackSession
        val isPlaying = session?.isPlaying == true
        // Only the exact Disconnected state counts as local. Example: playing while Connecting
        // gives false here, so content is not paused, but an ad is still paused.
        val isPlayingLocally = isPlaying && store.store.remoteConnection.value == ConnectionState.Disconnected

        // Backgrounding during an active Cast session shouldn't stop video playback.
        if (isPlayingLocally || session?.isAd == true) {
            session?.pause()
        }
    }

    override fun pause() {
        if (rejectIfDestroyed("pause")) return
        requireSession("pause")?.pause()
    }

    override fun play() {
        if (rejectIfDestroyed("play")) return
        requireSession("play")?.play()
    }

    override fun preload() {
        if (rejectIfDestroyed("preload")) return
        requireSession("preload")?.preload()
    }

    override fun <T : Plugin> removePlugin(type: KClass<T>): T? = extensionPoint.removePlugin(type)

    override fun removeSubtitle(trackId: String) {
        if (rejectIfDestroyed("removeSubtitle")) return
        requireSession("removeSubtitle")?.adManager?.removeSubtitleTrack(trackId)
    }

    override fun scheduleAd(adItem: AdItem) {
        if (rejectIfDestroyed("scheduleAd")) return
        requireSession("scheduleAd")?.scheduleAd(adItem)
    }

    override fun seek(position: Double) {
        if (rejectIfDestroyed("seek")) return
        // The session check runs before the ad and live checks, so an unloaded player only reports
        // the missing session.
        val session = requireSession("seek") ?: return
        // The ad check uses this player's own isAd and wins over the live check.
        if (isAd) {
            eventEmitter.emitIncorrectApiUsageWarning("Seeking is not allowed during an active ad.")
        } else if (isLive) {
            eventEmitter.emitSeekWarning()
        } else {
            // Negative positions are clamped to zero, for example -3.5 becomes 0.0; positions past
            // the end are passed through unchanged.
            val normalizedPosition = if (position < 0) 0.0 else position
            session.seek(normalizedPosition)
        }
    }

    override fun setAdViewGroup(adViewGroup: ViewGroup?) {
        if (rejectIfDestroyed("setAdViewGroup")) return
        adViewGroupHolder?.viewGroup = adViewGroup
    }

    override fun setAudio(trackId: String) {
        if (rejectIfDestroyed("setAudio")) return
        requireSession("setAudio")?.adManager?.setAudioTrack(trackId)
    }

    override fun setAudioQuality(qualityId: String) {
        if (rejectIfDestroyed("setAudioQuality")) return
        requireSession("setAudioQuality")?.adManager?.setAudioQuality(qualityId)
    }

    override fun setMaxSelectableVideoBitrate(bitrate: Int) {
        if (rejectIfDestroyed("setMaxSelectableVideoBitrate")) return
        requireSession("setMaxSelectableVideoBitrate")?.setMaxSelectableVideoBitrate(bitrate)
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Unlike the other setters, this has no destroyed guard and silently does nothing without
        // a session.
        playbackSession?.setPlaybackSpeed(speed)
    }

    override fun setSubtitle(trackId: String?) {
        if (rejectIfDestroyed("setSubtitle")) return
        // The off track's id is turned into null so the session disables subtitles; a null trackId
        // is passed through as null.
        requireSession("setSubtitle")?.adManager?.setSubtitleTrack(if (trackId == SubtitleDefaults.OFF_TRACK.id) null else trackId)
    }

    override fun setSurface(surface: Surface?) {
        if (rejectIfDestroyed("setSurface")) return
        // Surfaces go straight to the engine, so they can be set before any load.
        exoPlayer.setVideoSurface(surface)
    }

    override fun setSurface(surfaceHolder: SurfaceHolder?) {
        if (rejectIfDestroyed("setSurface")) return
        exoPlayer.setVideoSurfaceHolder(surfaceHolder)
    }

    override fun setVideoQuality(qualityId: String) {
        if (rejectIfDestroyed("setVideoQuality")) return
        requireSession("setVideoQuality")?.adManager?.setVideoQuality(qualityId)
    }

    override fun setVolume(volume: Int) {
        if (rejectIfDestroyed("setVolume")) return

        // Chooses the remote or local volume action based on the exact Connected state; no range
        // check is applied here.
        if (store.store.remoteConnection.value == ConnectionState.Connected) {
            store.dispatch(PlaybackAction.SetRemoteVolume(volume))
        } else {
            store.dispatch(PlaybackAction.SetLocalVolume(volume))
        }
    }

    override fun skipAd() {
        if (rejectIfDestroyed("skipAd")) return
        requireSession("skipAd")?.skipAd()
    }

    override fun timeShift(offset: Double) {
        if (rejectIfDestroyed("timeShift")) return
        val session = requireSession("timeShift") ?: return
        // Rejects time shifting on non-live content with a warning, after the session check has
        // passed.
        if (!isLive) {
            eventEmitter.emitIncorrectApiUsageWarning("Time shifting is only allowed in live sources.")
        } else {
            session.timeShift(offset)
        }
    }

    override fun unload() {
        if (rejectIfDestroyed("unload")) return
        requireSession("unload")?.run {
            // The session is reset before it is released and disposed, and the released session
            // cannot be reused.
            reset()
            releaseSession()
        }
    }

    override fun unmute() {
        if (rejectIfDestroyed("unmute")) return

        if (store.store.remoteConnection.value == ConnectionState.Connected) {
            store.dispatch(PlaybackAction.Recreate)
        } else {
            store.dispatch(PlaybackAction.Destroy)
        }
    }
    // END: Player API
}
