/*
 * Wraps a media3 ExoPlayer behind the PlayerEngine interface. The player is built from the
 * injected track selector, load control, bandwidth meter and analytics collector, plus a renderers
 * factory that reports decoded metadata and rendered frames back here. Nearly every player call
 * goes through runOnAppThread, which blocks the caller until the block has run on the player's
 * application looper. Values of the shared live speed control are read and written the same way,
 * but on the playback looper. Listeners are kept in local sets as well as on the player, so
 * release can detach them before the player itself is released, and add or remove calls made after
 * release are ignored.
 */
package com.bitmovin.player.core.exoplayer

import android.content.Context
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.video.VideoFrameMetadataListener

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.state.PlayerStateHolder
import com.bitmovin.player.core.media.ComponentFactory
import com.bitmovin.player.core.media.componentFactory
import com.bitmovin.player.core.metadata2.MetadataListener
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.upstream.BandwidthMeter

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Property initializers run in declaration order, so the renderers factory and the live speed
 * control exist before the player is built from them, and the init block runs only once the player
 * is in place.
 */
internal class DefaultBitmovinExoPlayer(
    context: Context,
    store: PlayerStateHolder,
    scopeProvider: ScopeProvider,
    trackSelector: CodecAwareTrackSelector,
    private val loadControl: DefaultLoadControl,
    private val analyticsCollector: DefaultAnalyticsCollector,
    bandwidthMeter: BandwidthMeter,
    exoPlayerConfig: ExoPlayerConfig
) : PlayerEngine {

    /**
     * Passed on as a function, so the renderers factory reads the config value each time it calls
     * it rather than once here.
     */
    private val shouldUseAudioOffload = { exoPlayerConfig.shouldApplyTtmlRegionWorkaround }
    private val deviceDescriptions = exoPlayerConfig.devicesThatRequireSurfaceWorkaround
    private val threadDispatcherFactory: ComponentFactory = componentFactory
    /**
     * Used to relay decoded metadata to listeners; release cancels it, so relays still pending at
     * that point are dropped.
     */
    private val mainScope = scopeProvider.createMainScope()
    /**
     * One instance is handed to the player builder and also read or overridden here, so
     * targetLiveOffsetUs and minPossibleLiveOffsetUs report the values the player itself works
     * with.
     */
    private val livePlaybackSpeedControl = threadDispatcherFactory.createLivePlaybackSpeedControl()
    /**
     * Lazy because player is declared further down; the first runOnAppThread call comes from init,
     * after the player exists.
     */
    private val appThreadDispatcher by lazy {
        threadDispatcherFactory.createLooperDispatcher(player.applicationLooper, "ExoPlayer app thread dispatcher")
    }
    /**
     * Unlike the app dispatcher, this one is used without immediate, so every block is posted to
     * the playback looper.
     */
    private val playbackThreadDispatcher by lazy {
        threadDispatcherFactory.createHandlerDispatcher(player.playbackLooper, "ExoPlayer playback thread dispatcher")
    }
    /**
     * Read-only sets that are replaced on each add or remove, so a forEach already running keeps
     * iterating the set it started with, and adding the same listener twice leaves a single entry.
     */
    private var analyticsListeners: Set<AnalyticsListener> = setOf()
    private var metadataCallbacks: Set<MetadataListener> = setOf()
    private var playerListeners: Set<Player.Listener> = setOf()
    private var renderFrameCallbacks: Set<() -> Unit> = setOf()
    /**
     * Called by renderers with the decoded metadata, its time offset in seconds and the renderer
     * index; the renderer index is not passed on to listeners.
     */
    private val bitmovinMetadataDecodedCallback: (Metadata, Double, Int) -> Unit = { metadata: Metadata, timeOffsetSec: Double, rendererIndex: Int ->
        mainScope.launch {
            // media3 does not tell which period a renderer reads; the period playing now stands in.
            val associatedPeriodIndex: Int? = player.currentPeriodIndex
            // The set is read when the coroutine runs on the main thread, not when the metadata
            // was decoded, so a listener removed in between is skipped.
            metadataCallbacks.forEach { listener ->
                listener.onMetadata(metadata, timeOffsetSec, associatedPeriodIndex)
            }
        }
    }
    /**
     * Handed to the renderers factory; each call runs every registered render-frame callback in
     * the order they were added.
     */
    private val renderFrameHandler = {
        renderFrameCallbacks.forEach { it() }
    }
    private val renderersFactory: DefaultRenderersFactory = threadDispatcherFactory.createRendererFactory(
        context,
        bitmovinMetadataDecodedCallback,
        renderFrameHandler,
        shouldUseAudioOffload,
        deviceDescriptions
    ).also { result ->
        if (exoPlayerConfig.preferSoftwareDecoding) {
            result.setMediaCodecSelector(CustomMediaCodecSelector())
        }
    }

    override val audioFormat: Format? get() = player.audioFormat
    /**
     * Each getter blocks the calling thread until the value has been read on the app thread, so a
     * caller on any thread sees the player's state at that moment.
     */
    override val bufferedPosition: Long get() = runOnAppThread(player::getBufferedPosition)
    override val currentLiveOffset: Long get() = runOnAppThread(player::getCurrentLiveOffset)
    override val currentPosition: Long get() = runOnAppThread(player::getCurrentPosition)
    override val currentTimeline: Timeline get() = runOnAppThread(player::getCurrentTimeline)
    override val currentTracks: Tracks get() = runOnAppThread(player::getCurrentTracks)
    override val duration: Long get() = runOnAppThread(player::getDuration)
    override val isCurrentMediaItemLive: Boolean get() = runOnAppThread(player::isCurrentMediaItemLive)
    override val playbackLooper: Looper get() = player.playbackLooper
    override var playbackParameters: PlaybackParameters
        get() = runOnAppThread(player::getPlaybackParameters)
        set(playbackParameters) {
            runOnAppThread { player.playbackParameters = playbackParameters }
        }
    override var playWhenReady: Boolean
        get() = runOnAppThread(player::getPlayWhenReady)
        set(playWhenReady) {
            runOnAppThread { player.playWhenReady = playWhenReady }
        }
    override val playbackState get() = runOnAppThread(player::getPlaybackState)
    val currentPlaybackState: Int get() = runOnAppThread(player::getPlaybackState)
    override val rendererCount get() = runOnAppThread(player::getRendererCount)
    /**
     * rendererCount inside this block is itself a runOnAppThread call, and it runs inline because
     * the block is already on the app thread; four renderers give an array of four capabilities
     * entries, one per index.
     */
    override val renderers: Array<RendererCapabilities> get() = runOnAppThread {
        (0 until rendererCount).map {
            player.getRenderer(it).capabilities
        }.toTypedArray()
    }
    override val videoFormat: Format? get() = player.videoFormat
    override var audioSessionId: Int
        get() = runOnAppThread(player::getAudioSessionId)
        set(audioSessionId) {
            runOnAppThread { player.audioSessionId = audioSessionId }
        }
    override val contentPosition: Long get() = runOnAppThread(player::getContentPosition)
    override val totalBufferedDuration: Long get() = runOnAppThread(player::getTotalBufferedDuration)
    override val suppressionReason: Int get() = runOnAppThread(player::getPlaybackSuppressionReason)
    /**
     * Read on the playback thread, where the player drives the speed control.
     */
    override val targetLiveOffsetUs: Long get() = runOnPlaybackThread { livePlaybackSpeedControl.targetLiveOffsetUs }

    // Smoothed minimum live offset plus three times its deviation, unset while either is unknown
    override val minPossibleLiveOffsetUs: Long
        get() = runOnPlaybackThread {
            val smoothedOffsetUs = livePlaybackSpeedControl.smoothedMinPossibleLiveOffsetUs
            var offsetUs = C.TIME_UNSET
            if (smoothedOffsetUs != C.TIME_UNSET) {
                val deviationUs = livePlaybackSpeedControl.smoothedMinPossibleLiveOffsetDeviationUs
                if (deviationUs != C.TIME_UNSET) {
                    // Example: a smoothed offset of 2_000_000 us with a deviation of 250_000 us
                    // gives 2_750_000 us.
                    offsetUs = deviationUs * 3L + smoothedOffsetUs
                }
            }
            offsetUs
        }

    /**
     * With lazy preparation off, media sources start preparing as soon as they are set, not only
     * when playback reaches them; the second argument of setAudioAttributes tells the player
     * whether to manage audio focus itself.
     */
    private val player: ExoPlayer = threadDispatcherFactory.createExoPlayerBuilder(context, renderersFactory)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .setBandwidthMeter(bandwidthMeter)
        .setUseLazyPreparation(false)
        .setAnalyticsCollector(analyticsCollector)
        .setAudioAttributes(AudioAttributes.DEFAULT, exoPlayerConfig.shouldHandleAudioFocus)
        .setHandleAudioBecomingNoisy(exoPlayerConfig.shouldHandleWhenAudioBecomingNoisy)
        .setLivePlaybackSpeedControl(livePlaybackSpeedControl)
        .build()
    private var surface: Surface? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var released = false

    init {
        addAllListeners()
        surface?.let {
            runOnAppThread { player.setVideoSurface(it) }
        } ?: surfaceHolder?.let {
            runOnAppThread { player.setVideoSurfaceHolder(it) }
        }
        playbackParameters = PlaybackParameters.DEFAULT
        // Muted maps to 0; otherwise the stored volume is treated as a percentage, so 80 becomes
        // 0.8 before setVolume clamps it.
        setVolume(store.store.localVolume.value.muted.takeIf { it }?.let { 0f } ?: store.store.localVolume.value.value / 100f)
        playWhenReady = false
        setSeekParameters(SeekParameters.DEFAULT)
    }

    /**
     * Listeners are detached before player.release, so none of them receives events from the
     * shutdown.
     */
    private fun releaseOnAppThread() {
        removeAllListeners()
        runOnAppThread {
            player.release()
        }
    }

    private fun removeAllListeners() {
        // Only listeners added through this class are removed, because the local sets are what is
        // iterated.
        analyticsListeners.forEach { player.removeAnalyticsListener(it) }
        playerListeners.forEach { player.removeListener(it) }
    }

    override fun addAnalyticsListener(listener: AnalyticsListener) {
        // After release the call does nothing, so both the local set and the player stay
        // unchanged.
        if (!released && listener != null) {
            analyticsListeners = analyticsListeners.plus(listener)
            player.addAnalyticsListener(listener)
        }
    }

    override fun addListener(listener: Player.Listener) {
        if (!released && listener != null) {
            playerListeners = playerListeners.plus(listener)
            player.addListener(listener)
        }
    }

    override fun addMediaSource(index: Int, mediaSource: MediaSource) {
        runOnAppThread { player.addMediaSource(index, mediaSource) }
    }

    override fun clearMediaItems() {
        runOnAppThread { player.clearMediaItems() }
    }

    override fun getRendererType(index: Int): Int {
        return runOnAppThread { player.getRendererType(index) }
    }

    /**
     * released is set first, so add and remove calls made after this point are ignored; the scope
     * is cancelled before the player goes, so no pending metadata relay reads currentPeriodIndex
     * from a released player.
     */
    override fun release() {
        released = true
        mainScope.cancel()

        releaseOnAppThread()

        // The sets are cleared only after releaseOnAppThread, because removeAllListeners inside it
        // still iterates them.
        resetListeners()
    }

    override fun removeAnalyticsListener(listener: AnalyticsListener) {
        if (!released && listener != null) {
            analyticsListeners = analyticsListeners.minus(listener)
            player.removeAnalyticsListener(listener)
        }
    }

    override fun removeListener(listener: Player.Listener) {
        if (!released && listener != null) {
            playerListeners = playerListeners.minus(listener)
            player.removeListener(listener)
        }
    }

    override fun seekTo(positionMs: Long) {
        runOnAppThread { player.seekTo(positionMs) }
    }

    override fun setVideoFrameMetadataListener(listener: VideoFrameMetadataListener) {
        if (!released)
            runOnAppThread {
                player.setVideoFrameMetadataListener(listener)
            }
    }

    override fun setVolume(volume: Float) {
        // Clamped to the range 0 to 1, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
        runOnAppThread { player.volume = volume.coerceIn(0f, 1f) }
    }

    override fun addEventListener(onMetadataDecodedCallback: MetadataListener) {
        // Metadata listeners live only in the local set, which the decoded-metadata relay reads;
        // nothing is registered on the player.
        if (!released)
            metadataCallbacks = metadataCallbacks.plus(onMetadataDecodedCallback)
    }

    override fun removeMediaItem(index: Int) {
        runOnAppThread { player.removeMediaItem(index) }
    }

    override fun removeEventListener(onMetadataDecodedCallback: MetadataListener) {
        if (!released)
            metadataCallbacks = metadataCallbacks.minus(onMetadataDecodedCallback)
    }

    override fun removeInitializedCallback(onRenderFrameBlock: () -> Unit) {
        // Removing a callback that is not in the set leaves the set unchanged.
        renderFrameCallbacks = renderFrameCallbacks.minus(onRenderFrameBlock)
    }

    override fun addInitializedCallback(onRenderFrameBlock: () -> Unit) {
        renderFrameCallbacks = renderFrameCallbacks.plus(onRenderFrameBlock)
    }

    override fun setLiveOffsetTarget(targetLiveOffsetUs: Long) {
        // The override is applied on the playback thread, where the player reads the speed
        // control.
        runOnPlaybackThread { livePlaybackSpeedControl.setTargetLiveOffsetOverrideUs(targetLiveOffsetUs) }
    }

    override fun seekTo(windowIndex: Int, positionMs: Long) {
        runOnAppThread { player.seekTo(windowIndex, positionMs) }
    }

    override fun setMediaSourceList(
        mediaSourceList: List<MediaSource?>?,
        useLazyPreparation: Boolean
    ) {
        // A null list becomes empty and null entries are dropped, so a list of a, null and b sets
        // only a and b; prepare follows at once, so the new sources begin loading.
        runOnAppThread {
            // media3 takes lazy preparation only from the builder (false above), not per list.
            // `true` resets playback to the default position of the new list instead of keeping
            // the old position.
            player.setMediaSources(mediaSourceList.orEmpty().filterNotNull(), true)
            player.prepare()
        }
    }

    override fun setSeekParameters(value: SeekParameters?) {
        runOnAppThread { player.setSeekParameters(value) }
    }

    override fun setVideoSurface(videoSurface: Surface?) {
        // Only one of surface and surfaceHolder is remembered at a time; setting one clears the
        // other.
        this.surface = videoSurface
        surfaceHolder = null
        runOnAppThread { player.setVideoSurface(videoSurface) }
    }

    override fun setVideoSurfaceHolder(videoSurfaceHolder: SurfaceHolder?) {
        this.surfaceHolder = videoSurfaceHolder
        surface = null
        runOnAppThread { player.setVideoSurfaceHolder(videoSurfaceHolder) }
    }

    override fun stop() {
        // Both steps run in a single app-thread block, so no other app-thread work can fall
        // between stopping the player and clearing playWhenReady.
        runOnAppThread {
            player.stop()
            playWhenReady = false
        }
    }

    private fun <T> runOnAppThread(block: () -> T): T {
        // The `immediate` dispatcher runs the block inline when already on the app thread. Nested
        // calls, such as `playWhenReady` inside `stop` or `rendererCount` inside `renderers`,
        // therefore don't block the thread on a task queued to itself.
        return runBlocking(appThreadDispatcher.immediate) { block() }
    }

    private fun <T> runOnPlaybackThread(block: () -> T): T {
        // Without immediate, the block is always posted to the playback looper while the caller
        // waits, so this must be called from a thread other than the playback thread; otherwise
        // that thread would wait on a task queued to itself.
        return runBlocking(playbackThreadDispatcher) { block() }
    }

    private fun addAllListeners() {
        // Registers every listener held in the local sets on the player; this is the counterpart
        // of removeAllListeners.
        analyticsListeners.forEach { player.addAnalyticsListener(it) }
        playerListeners.forEach { player.addListener(it) }
    }

    private fun resetListeners() {
        // Drops the local references after release; the listeners were already removed from the
        // player in releaseOnAppThread.
        analyticsListeners = emptySet()
        metadataCallbacks = emptySet()
        playerListeners = emptySet()
    }
}
