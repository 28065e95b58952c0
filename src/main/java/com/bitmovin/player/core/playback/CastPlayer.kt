/*
 * Implements the player API while a cast session is active by combining views from the player
 * store, the time sources, the quality holders and the playback service. Playback flags and the
 * current time are read from the store, while live status, speed and dropped frames come from the
 * playback service's cached receiver state. Commands are forwarded either to the store helpers or
 * to the playback service, and features the cast path does not offer only emit warnings.
 * releaseResources tears the collaborators down.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.core.cast.CastMessagingService
import com.bitmovin.player.core.cast.CastSink
import com.bitmovin.player.core.cast.CastController
import com.bitmovin.player.core.cast.CastPlayerStateSync
import com.bitmovin.player.core.cast.CastTrackEventHandler
import com.bitmovin.player.core.cast.CafStateConverter
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.events.emitFeatureUnsupportedWarning
import com.bitmovin.player.core.playback2.isActive
import com.bitmovin.player.core.player.Player2
import com.bitmovin.player.core.audio2.AudioQualityHolder
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.pause
import com.bitmovin.player.core.state.play
import com.bitmovin.player.core.time.LiveTimeProvider
import com.bitmovin.player.core.time.LiveTimeSource
import com.bitmovin.player.core.videoquality.PlaybackVideoQualityProvider
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.cast.getCastSession
import com.google.android.gms.cast.framework.CastContext

internal class CastPlayer(
    private val store: PlayerStore,
    private val castContext: CastContext,
    private val castMessagingService: CastMessagingService,
    private val eventEmitter: PlayerEventEmitter,
    private val configService: ConfigService,
    private val timeService: LiveTimeSource,
    private val playbackTimeProvider: LiveTimeProvider,
    private val playbackService: PlaybackService,
    private val videoQualityService: PlaybackVideoQualityProvider,
    private val audioQualityService: AudioQualityHolder,
    private val remoteTrackChangeObserver: CastTrackEventHandler,
    private val remoteDurationObserver: CastPlayerStateSync,
    private val lowLatencyApi: LowLatencyApi,
    val vrApi: VrApi,
    private val castSourcesManager: CastSink,
    private val castSourcesMapper: CastController,
    private val cafStateConverter: CafStateConverter,
) : Player2 {

    private var isAdPlaying = false

    /**
     * Uses the isActive check on the playback state rather than a single state, while isPaused and
     * isStalled each compare against one exact state.
     */
    override val isPlaying: Boolean
        get() = playbackState.isActive

    override val isPaused: Boolean
        get() = playbackState == PlaybackState.Paused

    override val isStalled: Boolean
        get() = playbackState == PlaybackState.Stalled

    override val isAd: Boolean
        get() = isAdPlaying

    override val isLive: Boolean
        get() = playbackService.isLive

    override val lowLatency: LowLatencyApi
        get() = lowLatencyApi

    override val currentVideoFrameRate: Float
        get() = 0.0f

    override val droppedVideoFrames: Int
        get() = playbackService.droppedFrames

    override val playbackSpeed: Float
        get() = playbackService.playbackSpeed

    override val playbackVideoData: VideoQuality?
        get() = videoQualityService.playbackVideoData

    override val playbackAudioData: AudioQuality?
        get() = audioQualityService.playbackAudioData

    /**
     * Both offsets come from the live time provider, while maxTimeShift and timeShift below come
     * from the separate live time source.
     */
    override val playbackTimeOffsetToAbsoluteTime: Double
        get() = playbackTimeProvider.liveOffset

    override val playbackTimeOffsetToRelativeTime: Double
        get() = playbackTimeProvider.liveLatency

    override val maxTimeShift: Double
        get() = timeService.maxTimeShift

    override val timeShift: Double
        get() = timeService.timeShift

    override val adDuration: Double?
        get() = null

    override val currentTime: Double
        get() = store.playbackState.playbackTime.value

    private val playbackState: PlaybackState
        get() = store.playbackState.playback.value

    override fun pause() {
        pause(store, eventEmitter, true)
    }

    /**
     * A finished session is restarted through reset, which reloads the playlist at the replay-mode
     * index with autoplay; any other state uses the store play helper.
     */
    override fun play() {
        if (playbackState == PlaybackState.Finished) {
            playbackService.reset()
        } else {
            play(store, eventEmitter)
        }
    }

    override fun seek(time: Double) {
        playbackService.seek(time)
    }

    override fun timeShift(time: Double) {
        playbackService.timeShift(time)
    }

    /**
     * Only a warning is emitted; no ad state changes.
     */
    override fun skipAd() {
        eventEmitter.emitFeatureUnsupportedWarning(
            "Skipping an ad is not supported while connected to a cast-compatible device.",
        )
    }

    override fun scheduleAd(adItem: AdItem) {
        eventEmitter.emitFeatureUnsupportedWarning(
            "Scheduling an ad is not supported while connected to a cast-compatible device.",
        )
    }

    /**
     * Goes through the service's setter, so speeds of 0 or below are ignored there.
     */
    internal fun applyPlaybackSpeed(speed: Float) {
        playbackService.playbackSpeed = speed
    }

    /**
     * Emits only the unsupported-feature warning, whatever maxBitrate is.
     */
    internal fun limitVideoBitrate(maxBitrate: Int) {
        eventEmitter.emitFeatureUnsupportedWarning(
            "Limiting the maximum selectable video bitrate is not supported while connected to " +
                "a cast-compatible device.",
        )
    }

    internal fun getVrApi(): VrApi {
        return vrApi
    }

    /**
     * Asks the receiver of the current cast session to publish its media status.
     */
    internal fun syncRemoteMedia() {
        castContext.getCastSession()?.remoteMediaClient?.requestStatus()
    }

    /**
     * Disposes each collaborator it holds except store, castContext, eventEmitter, configService,
     * lowLatencyApi and vrApi; playbackService.dispose removes its listeners and sets the speed
     * back to 1.
     */
    internal fun releaseResources() {
        castMessagingService.dispose()
        castSourcesManager.dispose()
        castSourcesMapper.destroy()
        cafStateConverter.dispose()
        remoteTrackChangeObserver.dispose()
        playbackService.dispose()
        playbackTimeProvider.dispose()
        timeService.dispose()
        videoQualityService.dispose()
        audioQualityService.dispose()
        remoteDurationObserver.dispose()
    }
}
