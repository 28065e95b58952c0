/*
 * Implements the Player2 facade by sending each call either to the ad service or to content
 * playback, depending on whether an ad is currently active. Playback state is read fresh from the
 * store. Commands go to the playback service, the store's play and pause helpers, the track
 * selector or the engine. The advertising services are optional; without them, ad queries report
 * false or null and scheduleAd and skipAd emit warnings. disposeAll releases the injected
 * services.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.core.advertising.AdvertisingService
import com.bitmovin.player.core.advertising.VolumeSynchronizer
import com.bitmovin.player.core.audio2.AudioQualityDefaults
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.events.emitIncorrectApiUsageWarning
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.isActive
import com.bitmovin.player.core.player.Player2
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.pause
import com.bitmovin.player.core.state.play
import com.bitmovin.player.core.subtitle.SubtitleDefaults
import com.bitmovin.player.core.time.LiveTimeProvider
import com.bitmovin.player.core.time.LiveTimeSource
import com.bitmovin.player.core.time.TimeChangedEmitter
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector
import com.bitmovin.player.core.videoquality.VideoFrameRateProvider
import com.bitmovin.player.core.videoquality.VideoQualityDefaults
import com.bitmovin.player.core.vr.VrSessionBinder

internal class PlayerController(
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val configService: ConfigService,
    private val timeService: LiveTimeSource,
    private val playbackTimeProvider: LiveTimeProvider,
    private val timeChangedEventEmittingService: TimeChangedEmitter,
    private val playbackService: PlaybackService,
    private val subtitleService: SubtitleDefaults,
    private val videoQualityService: VideoQualityDefaults,
    private val audioQualityService: AudioQualityDefaults,
    private val advertisingService: AdvertisingService?,
    private val advertisingVolumeProcessingService: VolumeSynchronizer?,
    private val frameRateService: VideoFrameRateProvider,
    private val exoPlayerErrorTranslator: PlayerErrorHandler,
    private val lowLatencyApi: LowLatencyApi,
    private val vrService: VrSessionBinder,
    val vrApi: VrApi,
    private val trackSelector: CodecAwareTrackSelector,
    private val exoPlayer: PlayerEngine,
) : Player2 {
    /**
     * Construction applies the configured seek mode and, only when the tweak is enabled, registers
     * a frame metadata listener; both happen once, so later config changes are not picked up here.
     */
    init {
        playbackService.setSeekMode(configService.config.playbackConfig.seekMode)

        // The language normalization tweak (configService.config.tweaksConfig
        // .languagePropertyNormalization) is a switch of the library's own ExoPlayer build, which
        // media3 has not got.

        if (configService.config.tweaksConfig.enableFrameAboutToBeRenderedEvent) {
            // Each frame's presentation time in microseconds and release time in nanoseconds are
            // forwarded as a FrameAboutToBeRendered event; the last two listener arguments are
            // ignored.
            exoPlayer.setVideoFrameMetadataListener { presentationTimeUs, releaseTimeNs, _, _ ->
                eventEmitter.emit(
                    PlayerEvent.FrameAboutToBeRendered(
                        presentationTimeUs,
                        releaseTimeNs,
                    ),
                )
            }
        }
    }

    private val currentPlaybackState: PlaybackState get() = store.playbackState.playback.value

    private val isAdPaused: Boolean get() = advertisingService?.isPaused == true

    private val isAdPlaying: Boolean get() = advertisingService?.isPlaying == true

    private fun isPlaybackPaused(): Boolean = currentPlaybackState == PlaybackState.Paused

    private fun isPlaybackPlaying(): Boolean = currentPlaybackState.isActive

    /**
     * This is true only while the ad service reports buffering; a null ad service yields false.
     */
    private val isAdReady: Boolean get () = advertisingService?.isBuffering() == true

    private fun pauseAd() {
        advertisingService?.pause()
    }

    private fun pausePlayback() {
        pause(store, eventEmitter, false)
    }

    /**
     * A finished stream is not played again directly; the playback service is reset instead. Any
     * other state, including Paused or Stalled, goes through the store's play helper.
     */
    private fun resumeOrRestart() {
        if (currentPlaybackState != PlaybackState.Finished) {
            play(store, eventEmitter)
        } else {
            playbackService.reset()
        }
    }

    /**
     * Stops the engine, seeks to position 0 and removes all media items, in that order; only the
     * engine is touched, not the store or the services.
     */
    fun reset() {
        exoPlayer.run {
            stop()
            seekTo(0)
            clearMediaItems() // clear existing ExoPlayer MediaItems
        }
    }

    /**
     * Rebuilds the selector's current parameters with only the max video bitrate changed, so the
     * other track selection constraints are kept.
     */
    fun setMaxVideoBitrate(bitrate: Int) {
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setMaxVideoBitrate(bitrate),
        )
    }

    fun setPlaybackSpeed(playbackSpeed: Float) {
        playbackService.playbackSpeed = playbackSpeed
    }

    /**
     * While an ad is active, only the ad is paused and the content state is left unchanged.
     */
    override fun pause() {
        when {
            isAd -> pauseAd()
            else -> pausePlayback()
        }
    }

    override fun seek(time: Double) {
        when {
            // Seeking is silently ignored during an ad; no warning is emitted.
            isAd -> {}
            else -> playbackService.seek(time)
        }
    }

    /**
     * Unlike seek, time shifting is forwarded even while an ad is active.
     */
    override fun timeShift(time: Double) = playbackService.timeShift(time)

    /**
     * Content resumes only when no ad is active and the ad service is not buffering. Otherwise
     * play goes to the ad service, which does nothing when that service is null.
     */
    override fun play() {
        when {
            !isAd && !isAdReady -> resumeOrRestart()
            else -> advertisingService?.play()
        }
    }

    override fun scheduleAd(adItem: AdItem) {
        // Without an ad service, the call ends with a warning instead of failing.
        if (advertisingService == null) {
            PlaybackWarnings.emitWarning(
                eventEmitter,
                "Scheduling an ad is not supported as the interactive media ads SDK dependency is not available.",
            )
            return
        }

        // Every source must have the same type as the first one. Two sources of the same type
        // pass, while a mix emits an incorrect-usage warning and nothing is scheduled. An empty
        // list passes because any is false and the lambda never indexes it.
        if (adItem.sources.any { it.type != adItem.sources[0].type }) {
            eventEmitter.emitIncorrectApiUsageWarning(
                "Scheduling an ad with different source types is not supported.",
            )
            return
        }
        advertisingService.scheduleAd(adItem)
    }

    override fun skipAd() {
        if (advertisingService == null) {
            PlaybackWarnings.emitWarning(
                eventEmitter,
                "Skipping an ad is not supported as the interactive media ads SDK dependency is not available.",
            )
            return
        }
        advertisingService.skipAd()
    }

    override val currentVideoFrameRate: Float
        get() = frameRateService.currentVideoFrameRate

    override val playbackVideoData: VideoQuality?
        get() = store.playbackState.playbackVideoQuality.value

    override val playbackAudioData: AudioQuality?
        get() = store.playbackState.playbackAudioQuality.value

    override val playbackSpeed: Float get() = playbackService.playbackSpeed

    /**
     * During an ad, this returns the ad's own time, or 0.0 when the ad service gives none.
     * Otherwise it returns the content playback time from the store.
     */
    override val currentTime: Double get() = if (isAd) advertisingService?.currentTime ?: 0.0 else store.playbackState.playbackTime.value

    override val isPlaying: Boolean get() = if (isAd) isAdPlaying else isPlaybackPlaying()

    override val isPaused: Boolean get() = if (isAd) isAdPaused else isPlaybackPaused()

    /**
     * Unlike isPlaying and isPaused, this ignores ads and reads the content state only.
     */
    override val isStalled: Boolean get() = currentPlaybackState == PlaybackState.Stalled

    override val isAd: Boolean get() = advertisingService?.isAd ?: false

    /**
     * This is null unless an ad is active, even if the ad service still holds a duration.
     */
    override val adDuration: Double? get() = advertisingService?.duration?.takeIf { isAd }

    override val timeShift: Double get() = timeService.timeShift

    override val maxTimeShift: Double get() = timeService.maxTimeShift

    override val droppedVideoFrames: Int get() = playbackService.droppedFrames

    override val lowLatency: LowLatencyApi get() = lowLatencyApi

    override val playbackTimeOffsetToRelativeTime: Double get() = playbackTimeProvider.liveLatency

    override val playbackTimeOffsetToAbsoluteTime: Double get() = playbackTimeProvider.liveOffset

    override val isLive: Boolean get() = playbackService.isLive

    /**
     * Releases the ad services first, then the frame rate, subtitle, quality and VR services, then
     * time, playback and error handling. The engine and the track selector are not disposed here.
     */
    fun disposeAll() {
        advertisingVolumeProcessingService?.dispose()
        advertisingService?.dispose()
        frameRateService.dispose()
        subtitleService.dispose()
        videoQualityService.dispose()
        audioQualityService.dispose()
        vrService.dispose()
        timeChangedEventEmittingService.dispose()
        playbackService.dispose()
        playbackTimeProvider.dispose()
        timeService.dispose()
        exoPlayerErrorTranslator.dispose()
    }
}
