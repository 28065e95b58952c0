/*
 * Converts media3 decoder input format changes, and active-source switches, into playback audio
 * and video qualities in the player store, then turns each stored quality into a player event.
 * Analytics callbacks and active-source collectors only dispatch to the store. Two separate
 * collectors read the store's quality flows back and emit events, so events come only from store
 * updates. The last emitted qualities are kept in fields and supply the old value of the next
 * event.
 */
package com.bitmovin.player.core.media

import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.audio2.toAudioQuality
import com.bitmovin.player.core.videoquality.toVideoQuality
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.playback.SourceProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class PlaybackQualityTranslator(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val sourceProvider: SourceProvider,
    private val eventEmitter: PlayerEventEmitter,
    private val exoPlayer: PlayerEngine,
) : Disposable {
    /**
     * Main scope that runs all four collectors started in init; dispose cancels it.
     */
    private val scope = scopeProvider.createMainScope()

    /**
     * Last video quality emitted in an event, passed as the old value of the next one; null until
     * the first non-null store value arrives.
     */
    private var videoQuality: VideoQuality? = null

    private var audioQuality: AudioQuality? = null

    private val analyticsListener = object : AnalyticsListener {
        override fun onAudioInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?,
        ) {
            // Drops formats reported for a window other than the one currently playing, so the
            // stored quality describes what is actually playing. The disposed check drops
            // callbacks that arrive after dispose.
            if (disposed || eventTime.currentWindowIndex != eventTime.windowIndex) return

            store.dispatch(PlayerAction.SetPlaybackAudioQuality(format.toAudioQuality(getActiveSourceConfig())))
        }

        override fun onVideoInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?,
        ) {
            // Same window and disposed guard as the audio callback.
            if (disposed || eventTime.currentWindowIndex != eventTime.windowIndex) return

            store.dispatch(PlayerAction.SetPlaybackVideoQuality(format.toVideoQuality(getActiveSourceConfig())))
        }
    }

    /**
     * Only read inside the listener callbacks, which run after construction, so declaring it after
     * the listener is harmless.
     */
    private var disposed = false

    init {
        // The listener is registered before the collectors start, so format changes are captured
        // from construction on.
        exoPlayer.addAnalyticsListener(analyticsListener)

        setPlaybackVideoQualityOnActiveSourceChange()
        setPlaybackAudioQualityOnActiveSourceChange()

        emitVideoPlaybackQualityChangedOnStoreUpdate()
        emitAudioPlaybackQualityChangedOnStoreUpdate()
    }

    /**
     * Observes the active source in the store and stores the current audio format, if there is one.
     */
    private fun setPlaybackAudioQualityOnActiveSourceChange() {
        scope.launch {
            store.playbackState.activeSourceId.flow
                .collect { activeSourceId ->
                    val audioFormat = exoPlayer.audioFormat ?: return@collect
                    store.dispatch(PlayerAction.SetPlaybackAudioQuality(audioFormat.toAudioQuality(getActiveSourceConfig())))
                }
        }
    }

    /**
     * Observes the active source in the store and stores the current video format, if there is one.
     */
    private fun setPlaybackVideoQualityOnActiveSourceChange() {
        scope.launch {
            store.playbackState.activeSourceId.flow
                .collect { activeSourceId ->
                    val videoFormat = exoPlayer.videoFormat ?: return@collect
                    store.dispatch(PlayerAction.SetPlaybackVideoQuality(videoFormat.toVideoQuality(getActiveSourceConfig())))
                }
        }
    }

    private fun emitVideoPlaybackQualityChangedOnStoreUpdate() {
        scope.launch {
            store.playbackState.playbackVideoQuality.flow
                .filterNotNull()
                .collect { videoQuality ->
                    eventEmitter.emit(
                        PlayerEvent.VideoPlaybackQualityChanged(
                            this@PlaybackQualityTranslator.videoQuality,
                            videoQuality,
                        ),
                    )

                    // Updated only after emitting, so the event just sent carried the previous
                    // quality.
                    this@PlaybackQualityTranslator.videoQuality = videoQuality
                }
        }
    }

    private fun emitAudioPlaybackQualityChangedOnStoreUpdate() {
        scope.launch {
            store.playbackState.playbackAudioQuality.flow
                .filterNotNull()
                .collect { playbackAudioQuality ->
                    eventEmitter.emit(
                        PlayerEvent.AudioPlaybackQualityChanged(
                            this@PlaybackQualityTranslator.audioQuality,
                            playbackAudioQuality,
                        ),
                    )

                    this@PlaybackQualityTranslator.audioQuality = playbackAudioQuality
                }
        }
    }

    /**
     * Looks up the config of the source whose id is currently active in the store; the quality
     * conversions use it.
     */
    private fun getActiveSourceConfig(): SourceConfig {
        val activeSourceId = store.playbackState.activeSourceId.value
        return sourceProvider.getSource(activeSourceId).config
    }

    override fun dispose() {
        disposed = true
        // Setting disposed first means callbacks still in flight while the listener is being
        // removed dispatch nothing; cancelling the scope then stops all collectors.
        exoPlayer.removeAnalyticsListener(analyticsListener)
        scope.cancel()
    }
}
