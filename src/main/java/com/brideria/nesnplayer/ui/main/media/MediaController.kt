/*
 * Connects the player overlay's touch, scrub and button handlers to a Bitmovin player. It converts
 * between seek bar positions and absolute millisecond timestamps by adding or subtracting
 * clockOffset. A load goes through onSourceLoaded and prepareLoad to registerPlayerEvents. When
 * casting, registration first waits for the cast playback status, and a stored seekTarget is
 * applied once registration runs. After that, player events drive updateUi, while user seeks go
 * through seekToPosition, which picks a seek, a time shift or a reloadStream handed to the
 * listener. The value -1 marks an empty seekTarget or pendingSeekTarget.
 */
package com.brideria.nesnplayer.ui.main.media

import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bitmovin.player.SubtitleView
import com.bitmovin.player.api.Player
import mediacontrols.ClickListener
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.LoadingState
import com.google.android.gms.cast.framework.CastButtonFactory
import com.brideria.nesnplayer.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.media.player.ResolvedSource
import timebar.ScrubBar
import app.binding.PlayerControlsBinding
import app.binding.PlayerOverlayBinding

/**
 * Drives the player control overlay: scrubbing, live and time-shift seeking, stream reloads,
 * the casting state and subtitles.
 */
class MediaController(
    val lifecycleOwner: LifecycleOwner,
    val binding: PlayerOverlayBinding,
    val streamManager: CastSessionManager,
    var listener: PlayerUiCallbacks?
) {

    val ui: PlayerControlsBinding = binding.controls

    /**
     * Each timestamp this class passes to these callbacks is absolute, meaning a seek bar position
     * plus clockOffset.
     */
    interface PlayerUiCallbacks {
        fun isLive(): Boolean
        fun isCasting(): Boolean
        fun isWithinLiveWindow(timestampMs: Long): Boolean
        fun getPlaybackMarker(timestampMs: Long): Long?
        fun isMarkerReached(timestampMs: Long): Boolean
        fun onSeekRequested(timestampMs: Long)
        fun onReloadRequested(timestampMs: Long, reload: Boolean)
        fun formatTime(timeInMs: Long): String
        fun setLoadingVisible(visible: Boolean)
        fun isStreamReady(): Boolean
        fun onControlsTimeout()
        fun onControlsReset()
        suspend fun awaitSeek(timestampMs: Long)
    }

    var player: Player? = null
    var castState: ResolvedSource? = null
    var hideControlsTask: Runnable? = null
    var subtitleView: SubtitleView? = null
    /**
     * Added to seek bar positions to get absolute timestamps and subtracted to go back. For
     * example, with 1_000_000 the timestamp 1_060_000 sits at position 60_000. This class only
     * reads it.
     */
    var clockOffset: Long = 0L
    /**
     * Absolute end of the timeline. The bar's duration is set to timelineEnd - clockOffset, and
     * seek() clamps bar positions to that same value.
     */
    var timelineEnd: Long = 0L
    /**
     * Coroutine that waits for the cast status before registering. A newer prepareLoad or release
     * cancels it.
     */
    var loadJob: Job? = null
    /**
     * Wall-clock estimate of where player time zero falls. getPlaybackOffset falls back to it for
     * live streams.
     */
    var streamStartTime: Long = 0L
    /**
     * Copy of clockOffset taken at the last registration. getPlaybackOffset uses it as the offset
     * for non-live sources.
     */
    var lastClockOffset: Long = 0L
    /**
     * Stays true from prepareLoad until registerPlayerEvents runs. While it is true, updateUi does
     * not move the bar to the player's time.
     */
    var needsRegistration: Boolean = true
    /**
     * Absolute position recorded after a source error and retried from onPlay; -1 means nothing is
     * pending.
     */
    var pendingSeekTarget: Long = -1L
    /**
     * Absolute position to apply when the next source registers, or -1. While it is 0 or more,
     * seek() only updates it and does not move the player.
     */
    var seekTarget: Long = -1L
    /**
     * True while a cast seek coroutine runs, so that updateUi leaves the bar where it is.
     */
    var isSeeking: Boolean = false
    /**
     * When true, updateUi keeps the bar's own position and does not follow player time.
     */
    var isUserDragging: Boolean = false
    /**
     * Counts consecutive reloads that came less than 3 seconds apart; see throttleReload.
     */
    var rapidReloadCount: Int = 0
    var lastReloadTime: Long = 0L
    var pendingTouchTask: Runnable? = null

    init {
        val context = binding.root.context
        // A touch-down anywhere while the controls are visible restarts the hide timer. Returning
        // false lets the event carry on to the children.
        binding.root.setOnInterceptTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && ui.controlsRoot.getVisibility() == View.VISIBLE) {
                scheduleHide()
            }
            false
        }
        // Only ACTION_DOWN is consumed. It toggles the controls and notifies the listener.
        binding.container.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
            if (ui.controlsRoot.getVisibility() == View.VISIBLE) {
                setControlsVisible(false)
            } else {
                setControlsVisible(true)
            }
            listener?.onControlsReset()
            true
        }
        ui.seekBar.addListener(object : ScrubBar.OnScrubListener {
            // Playback state captured at scrub start, so a player that was paused stays paused
            // after the scrub.
            private var wasPlaying: Boolean = false

            override fun onScrubStart(seekBar: ScrubBar) {
                setControlsVisible(true)
                cancelHide()
                wasPlaying = player?.isPlaying ?: false
                player?.pause()
            }

            override fun onScrubMove(seekBar: ScrubBar) {}

            override fun onScrubStop(seekBar: ScrubBar, progress: Long) {
                if (wasPlaying) {
                    player?.play()
                }
                scheduleHide()
                Log.d("PlayerUiControls", "onScrubStop: " + progress)
                // Resuming before the seek means seekToPosition works on a playing player.
                seekToPosition(progress)
            }
        })
        if (player?.isCastAvailable == false) {
            ui.castButton.setVisibility(View.GONE)
        }
        CastButtonFactory.setUpMediaRouteButton(context, ui.castButton)
        ui.restartButton.setOnClickListener { view: View? ->
            listener?.onControlsReset()
            // The marker is absolute, so clockOffset is subtracted to turn it back into a bar
            // position.
            listener?.getPlaybackMarker(ui.seekBar.position + clockOffset)?.let { marker ->
                seekToPosition(marker - clockOffset)
            }
        }
        ui.liveIndicator.setOnClickListener { view: View? ->
            listener?.onControlsReset()
            // A null position with reload=false skips the throttle and targets the current time,
            // which is the live edge.
            reloadStream(null, false)
        }
        ui.playPauseButton.setOnClickListener { view: View? ->
            listener?.onControlsReset()
            player?.let { p ->
                if (!p.isPlaying) {
                    p.play()
                } else {
                    p.pause()
                }
            }
        }
        ui.castButton.setOnClickListener { view: View? ->
            listener?.onControlsReset()
            ClickListener(this, 1).onClick(view)
        }
        ui.closeButton.setOnClickListener { view: View? ->
            listener?.onControlsReset()
        }
        ui.pictureInPictureButton.setOnClickListener { view: View? ->
            listener?.onControlsReset()
        }
        ui.muteButton.setOnClickListener { view: View? ->
            listener?.onControlsReset()
            player?.let { p ->
                if (p.isMuted) p.unmute() else p.mute()
            }
        }
        ui.captionButton.setOnClickListener { view: View? ->
            val wasSelected = view?.isSelected ?: false
            ui.captionButton.setSelected(!wasSelected)
            if (wasSelected) {
                player?.source?.setSubtitleTrack(null)
                binding.container.removeView(subtitleView)
                subtitleView = null
                return@setOnClickListener
            }
            val s = SubtitleView(context)
            subtitleView = s
            binding.container.addView(s)
            s.setPlayer(player)
            // Turns on the first available track; if the source has none, the view stays attached
            // with no track.
            player?.source?.availableSubtitleTracks?.firstOrNull()?.let { track ->
                player?.source?.setSubtitleTrack(track.id)
            }
        }
        ui.forwardButton.setOnClickListener { view: View? ->
            listener?.onControlsReset()
            // There is no upper clamp here; seekToPosition and seek() decide how far forward the
            // bar may go.
            seekToPosition(ui.seekBar.position + 10_000L)
        }
        ui.rewindButton.setOnClickListener { view: View? ->
            listener?.onControlsReset()
            val target = ui.seekBar.position - 10_000L
            seekToPosition(target.coerceAtLeast(0L))
        }
        // The controls start hidden.
        setControlsVisible(false)
        ui.castButton.setRemoteIndicatorDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.chromecast_button))
        // Posts a single controls reset for after the current layout pass. release removes it if
        // it has not run yet.
        if (pendingTouchTask == null) {
            val task = Runnable {
                listener?.onControlsReset()
                pendingTouchTask = null
            }
            pendingTouchTask = task
            ui.seekBar.post(task)
        }
    }

    /**
     * Re-arms registration and cancels any earlier waiting load, so only the latest load
     * subscribes. With no player, nothing registers and needsRegistration stays true.
     */
    fun prepareLoad() {
        needsRegistration = true
        loadJob?.let { job ->
            loadJob = null
            job.cancel(null)
        }
        val p = player
        if (p?.isCasting == true) {
            loadJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                // Uses the captured player p, so the registration targets the player that was
                // current when the load started.
                CastSessionManager.awaitPlaybackStatus(streamManager)
                registerPlayerEvents(p)
                // Only clear the reference if no newer load replaced this job in the meantime
                if (coroutineContext.job == loadJob) {
                    loadJob = null
                }
            }
        } else if (p != null) {
            registerPlayerEvents(p)
        }
    }

    /**
     * The player screen tells the controls of each source it loads: the source (its live flag
     * decides seeking) and the position in seconds to resume at, which is applied once the new
     * source registers; 0 resumes nowhere.
     */
    fun onSourceLoaded(source: ResolvedSource, seekOffset: Double) {
        castState = source
        // Turns seconds into an absolute ms target, for example 12.5 s with clockOffset 1_000_000
        // gives 1_012_500. Zero or less clears the target.
        seekTarget = if (seekOffset > 0.0) (seekOffset * 1000).toLong() + clockOffset else -1L
        prepareLoad()
    }

    fun registerPlayerEvents(player: Player) {
        // Runs at most once per prepareLoad; further calls return until needsRegistration is set
        // again.
        if (!needsRegistration) return
        needsRegistration = false
        // Each load registers again, so the handlers of the previous load are taken off first.
        unregisterPlayerEvents()
        player.apply {
            on(SourceEvent.Load::class, ::updateUi)
            on(SourceEvent.Loaded::class, ::updateUi)
            on(PlayerEvent.Ready::class, ::updateUi)
            on(PlayerEvent.TimeChanged::class, ::updateUi)
            on(PlayerEvent.Play::class, ::onPlay)
            on(PlayerEvent.Playing::class, ::updateUi)
            on(PlayerEvent.Paused::class, ::updateUi)
            on(PlayerEvent.Seek::class, ::updateUi)
            on(PlayerEvent.Seeked::class, ::updateUi)
            on(PlayerEvent.TimeShift::class, ::updateUi)
            on(PlayerEvent.TimeShifted::class, ::updateUi)
            on(PlayerEvent.StallEnded::class, ::updateUi)
            on(PlayerEvent.CastStarted::class, ::onCastReady)
            on(PlayerEvent.CastStopped::class, ::showControls)
            on(SourceEvent.Error::class, ::onSourceError)
            on(SourceEvent.SubtitleTracksChanged::class, ::onSubtitleTracksChanged)
        }
        // For example, now=1_000_000 and currentTime=30 s give 970_000.
        streamStartTime = System.currentTimeMillis() - (player.currentTime * 1000).toLong()
        lastClockOffset = clockOffset
        // The target is taken and cleared before calling seek(), because seek() would otherwise
        // just store it again and return.
        val pending = seekTarget
        seekTarget = -1L
        Log.d("PlayerUiControls", "registerPlayerEvents: seeking to $seekTarget")
        // Live streams drop the stored target here; only non-live sources seek to it.
        if (!isLiveStream() && pending >= 0) {
            seek(pending - clockOffset)
        }
    }

    /**
     * Hides the video and keeps the controls up with no hide timer; scheduleHide also does nothing
     * while the player is casting.
     */
    fun showCastingState() {
        cancelHide()
        binding.container.setVisibility(View.GONE)
        ui.castButton.setSelected(true)
        ui.controlsRoot.setVisibility(View.VISIBLE)
        ui.pictureInPictureButton.setVisibility(View.GONE)
        ui.castingToText.setVisibility(View.VISIBLE)
        val resources = binding.root.getResources()
        ui.castingToText.setText(
            resources.getString(
                R.string.casting_to_device,
                streamManager.getCastSession()?.castDevice?.friendlyName
            )
        )
    }

    /**
     * unregisterPlayerEvents reads the player field, so it must run before player is set to null.
     */
    fun release() {
        // A casting load still waiting for its status would otherwise subscribe after this.
        loadJob?.let { job ->
            loadJob = null
            job.cancel(null)
        }
        unregisterPlayerEvents()
        cancelHide()
        pendingTouchTask?.let { task -> ui.seekBar.removeCallbacks(task) }
        pendingTouchTask = null
        pendingSeekTarget = -1L
        listener = null
        player = null
    }

    /**
     * Returns the absolute ms that corresponds to player time 0. For live streams it uses the
     * player's own offset (seconds to ms, only if positive), then streamStartTime, then now.
     * Otherwise it uses lastClockOffset, or clockOffset if that is 0.
     */
    fun getPlaybackOffset(): Long {
        if (isLiveStream()) {
            val playbackOffset = player?.playbackTimeOffsetToAbsoluteTime?.takeIf { it.toDouble() > 0.0 }?.toDouble()
            if (playbackOffset != null) {
                return (playbackOffset * 1000).toLong()
            }
            val streamStartMs = streamStartTime
            return if (streamStartMs > 0) streamStartMs else System.currentTimeMillis()
        }
        val streamStartMs = lastClockOffset
        return if (streamStartMs > 0) streamStartMs else clockOffset
    }

    fun isLiveStream(): Boolean {
        val castSourceConfig = castState
        // While casting, the cast VOD flag decides; otherwise the local one does. A null castState
        // gives null, and null == false is false, so the stream is treated as not live.
        return (if (player?.isCasting == true) castSourceConfig?.isCastVod else castSourceConfig?.isVod) == false
    }

    fun canSeek(): Boolean {
        // A null listener gives false, which disables seeking in updateUi.
        return (if (player?.isCasting == true) listener?.isCasting() else listener?.isLive()) == true
    }

    /**
     * Takes a seek bar position, not an absolute time. Only the bar's position is clamped to the
     * timeline end; the absolute target is not.
     */
    fun seek(ms: Long) {
        val position = ms.coerceAtMost(timelineEnd - clockOffset)
        ui.seekBar.setPosition(position)
        val targetOffset = ms + clockOffset
        if (seekTarget >= 0) {
            seekTarget = targetOffset
            return
        }
        player?.let { p ->
            val seekTime = (targetOffset - getPlaybackOffset()).toDouble() / 1_000.0
            val currentTime = (if (seekTime <= p.duration) seekTime else p.duration).toDouble()
            // This local shadows the seekTarget field; the field itself is left unchanged here.
            val seekTarget = targetOffset
            if (p.isCasting) {
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                    // Set inside the coroutine and cleared in finally, so updateUi leaves the bar
                    // alone until the cast seek ends, even if it fails.
                    isSeeking = true
                    try {
                        streamManager.seekTo((currentTime * 1000).toLong())
                    } finally {
                        isSeeking = false
                    }
                }
            } else if (p.isLive) {
                val currentTimeMs = System.currentTimeMillis()
                val liveTimeMs = currentTimeMs - TimeUnit.SECONDS.toMillis(15L)
                // The shift is measured from now for live sources, otherwise from 15 s before now.
                // For example, a target 120_000 ms before now gives timeShift(-120.0).
                val baseTime = if (isLiveStream()) currentTimeMs else liveTimeMs
                val shift = (seekTarget - baseTime).toDouble() / 1_000.0
                p.timeShift(shift)
            } else {
                Log.d("PlayerUiControls", "seek: $ms, $currentTime, $position")
                p.seek(currentTime)
            }
        }
    }

    fun seekToPosition(timestampMs: Long) {
        if (isLiveStream()) {
            val diff = timestampMs - ui.seekBar.position
            val timeShiftPosition = diff.toDouble() / 1_000.0
            // Going forward always counts as in range. Going back, the new shift (current shift
            // plus diff in seconds) must not pass maxTimeShift. For example, -30 + -60 = -90
            // passes against a maxTimeShift of -120.
            val withinTimeShiftRange = if (diff >= 0L) true else player?.let { it.timeShift + timeShiftPosition >= it.maxTimeShift }
                ?: false
            if (withinTimeShiftRange) {
                seek(timestampMs)
            } else if (canSeek()) {
                reloadStream(timestampMs, true)
            }
        } else if (timestampMs >= ui.seekBar.bufferPosition) {
            reloadStream(null, false)
        } else {
            val nearEnd = player?.let {
                val durationMs = (it.duration * 1000).toLong()
                val liveEnd = durationMs + getPlaybackOffset()
                // The end of the loaded range as a bar position is the duration in ms plus the
                // playback offset minus clockOffset. Targets at or past it reload rather than
                // seek.
                timestampMs >= liveEnd - clockOffset
            } ?: false
            if (nearEnd) {
                reloadStream(timestampMs, true)
            } else {
                seek(timestampMs)
            }
        }
    }

    /**
     * Only reload=true calls are counted. For example, calls 1 s, 2 s and 2.5 s after a quiet one
     * push the count to 1, 2 and 3, so the third is refused and the count resets.
     */
    fun throttleReload(reload: Boolean): Boolean {
        var allow = reload
        if (allow) {
            // The time base is shifted by clockOffset; it stays consistent between calls only
            // while clockOffset is unchanged.
            val currentTimeMs = System.currentTimeMillis() - clockOffset
            if (currentTimeMs - lastReloadTime < 3_000L) {
                rapidReloadCount += 1
            } else {
                rapidReloadCount = 0
            }
            lastReloadTime = currentTimeMs
            if (rapidReloadCount >= 3) {
                rapidReloadCount = 0
                allow = false
            }
        }
        return allow
    }

    fun reloadStream(position: Long?, reload: Boolean) {
        Log.d("PlayerUiControls", "reloadStream: $reload, $position")
        val canReload = throttleReload(reload)
        val currentTimeMs = System.currentTimeMillis()
        // A refused or null position falls back to the current time. An allowed one becomes
        // absolute, for example 60_000 + 1_000_000, and is capped at now.
        val desired = position?.takeIf { canReload }?.plus(clockOffset)
        val resolved = desired?.coerceAtMost(currentTimeMs) ?: currentTimeMs
        // Holding the target makes seek() defer and updateUi keep the bar still until the reloaded
        // source registers.
        seekTarget = resolved
        ui.seekBar.setPosition(resolved - clockOffset)
        player?.pause()
        listener?.onReloadRequested(resolved, canReload)
    }

    fun setControlsVisible(visible: Boolean) {
        if (visible) {
            scheduleHide()
        } else {
            cancelHide()
        }
        // INVISIBLE hides the controls but keeps their layout space. The loading indicator's
        // visibility follows the controls.
        ui.controlsRoot.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
        listener?.setLoadingVisible(visible)
    }

    /**
     * Schedule to hide the controls. If the player is casting, the controls will not be hidden.
     */
    fun scheduleHide() {
        if (player?.isCasting == true) {
            return
        }
        // Cancelling first keeps at most one hide task pending.
        cancelHide()
        val task = Runnable {
            listener?.onControlsTimeout()
            setControlsVisible(false)
        }
        hideControlsTask = task
        ui.root.postDelayed(task, 3_000L)
    }

    /**
     * Cancel the scheduled hide task.
     */
    fun cancelHide() {
        hideControlsTask?.let { task -> ui.root.removeCallbacks(task) }
        hideControlsTask = null
    }

    fun updateLiveButtons() {
        val isLive = isLiveStream()
        // The bar counts as at the live edge when its position has reached the buffered position.
        val isAtLiveEdge = ui.seekBar.position >= ui.seekBar.bufferPosition
        // The forward button is dimmed at the edge, or for a live stream whose source is active.
        val liveInactive = isAtLiveEdge || (player?.source?.isActive == true && isLive)
        ui.forwardButton.alpha = if (liveInactive) 0.3f else 1.0f
        val liveIcon = if (isLive) R.drawable.live_icon_new else R.drawable.watch_live_new_icon
        val liveLabel = if (isLive) R.drawable.you_re_live else R.drawable.watch_live
        ui.liveIndicator.isActivated = isLive
        ui.liveIndicator.setImageResource(liveIcon)
        ui.liveIndicatorText.isActivated = isLive
        ui.liveIndicatorText.setImageResource(liveLabel)
    }

    /**
     * Updates the UI with the current state of the player.
     *
     * @param caller The event that triggered the update the UI.
     */
    fun updateUi(caller: Event?) {
        // canSeek decides whether stepping and scrubbing are offered.
        val isInteractable: Boolean = canSeek()
        ui.forwardButton.setVisibility(if (isInteractable) View.VISIBLE else View.GONE)
        ui.rewindButton.setVisibility(if (isInteractable) View.VISIBLE else View.GONE)
        ui.seekBar.setEnabled(isInteractable)
        val player = player
        // No update happens during ads, stalls, or until the source is loaded and active.
        if (player == null || !player.isAd) {
            if (player == null || !player.isStalled) {
                val source = player?.source
                if (source?.getLoadingState() == LoadingState.Loaded) {
                    if (player?.source?.isActive != true) return
                    // Player time is ignored while a registration, cast seek, stored target or
                    // drag is pending, so the bar keeps the user's or the target's position.
                    val sourceTimestampMs = if (needsRegistration || isSeeking || seekTarget > 0 || isUserDragging) {
                        null
                    } else {
                        player?.let {
                            // For example, currentTime 42.3 s with offset 1_000_000 gives
                            // 1_042_300, which shows as 42_300 when clockOffset is 1_000_000.
                            val timeMs = (it.currentTime * 1000).toLong()
                            timeMs + getPlaybackOffset()
                        }
                    }
                    val timestampMs = if (sourceTimestampMs != null) {
                        ui.seekBar.setPosition(sourceTimestampMs - clockOffset)
                        sourceTimestampMs
                    } else {
                        ui.seekBar.position + clockOffset
                    }
                    ui.seekBar.setDuration(timelineEnd - clockOffset)
                    val timeText = listener?.formatTime(timestampMs)
                    ui.titleText.text = timeText
                    val marker = if (isInteractable) listener?.getPlaybackMarker(timestampMs) else null
                    // The restart button shows only when a marker exists for this time and the
                    // listener reports it reached.
                    ui.restartButton.setVisibility(if (marker != null && listener?.isMarkerReached(marker) == true) View.VISIBLE else View.GONE)
                    // Activated means the button shows the play state, so it is activated when the
                    // player is missing or paused.
                    ui.playPauseButton.setActivated(player == null || !player.isPlaying)
                    Log.d("PlayerUiControls", "updateUi: $caller -- ${player?.duration} -- ${player?.currentTime} -- ${isLiveStream()} -- $sourceTimestampMs -- ${player?.maxTimeShift}")
                    updateLiveButtons()
                }
            }
        }
    }

    /**
     * Reverses showCastingState once casting stops and restarts the hide timer.
     */
    private fun showControls(event: PlayerEvent.CastStopped) {
        scheduleHide()
        binding.container.setVisibility(View.VISIBLE)
        ui.castButton.setSelected(false)
        ui.pictureInPictureButton.setVisibility(View.VISIBLE)
        ui.castingToText.setVisibility(View.GONE)
    }

    private fun onCastReady(event: PlayerEvent.CastStarted) {
        // If the local stream is ready and the listener does not yet report casting, the stream
        // reloads to the current time so the cast device starts at the live edge.
        if (listener?.isStreamReady() == true && listener?.isCasting() != true) {
            reloadStream(null, false)
        }
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            CastSessionManager.awaitPlaybackStatus(streamManager)
            // Re-registers once the cast session reports its status; the casting UI is shown
            // without waiting for it.
            prepareLoad()
        }
        showCastingState()
    }

    private fun onPlay(event: PlayerEvent.Play) {
        updateUi(event)
        // Retries a target saved by onSourceError; -1 means there is none.
        val pendingTarget = pendingSeekTarget
        if (pendingTarget == -1L) return
        Log.d("PlayerUiControls", "updateStream: updated On Play $pendingSeekTarget -- ${pendingSeekTarget - clockOffset}")
        // If the target is outside the live window, the listener performs the seek, and the target
        // is cleared only after awaitSeek returns.
        if (listener?.isWithinLiveWindow(pendingSeekTarget) == false) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                listener?.awaitSeek(pendingSeekTarget)
                pendingSeekTarget = -1L
            }
            return
        }
        if (isLiveStream()) {
            // For a live stream, the target is applied only when at least 30 s of buffer lies past
            // it. Otherwise it stays pending for a later Play event, and for non-live sources it
            // is never applied here.
            val nextTarget = pendingSeekTarget + 30_000L
            val bufferEnd = ui.seekBar.bufferPosition + clockOffset
            if (nextTarget < bufferEnd) {
                val targetSeek = pendingSeekTarget - clockOffset
                pendingSeekTarget = -1L
                seekToPosition(targetSeek)
            }
        }
    }

    private fun onSourceError(event: SourceEvent.Error) {
        Log.d("PlayerUiControls", "setSeekOffset: ${event.message} -- ${event.data}")
        // Records the current absolute time so playback can resume there. With no player the value
        // is -1, which makes onPlay do nothing.
        val fallback = player?.let {
            val timeMs = (it.currentTime * 1000).toLong()
            timeMs + getPlaybackOffset()
        } ?: -1L
        pendingSeekTarget = fallback
        listener?.onSeekRequested(fallback)
    }

    /**
     * Keeps the selected subtitle in sync with the tracks of a newly loaded source; turns captions off when
     * the source offers none.
     */
    fun onSubtitleTracksChanged(caller: SourceEvent.SubtitleTracksChanged) {
        // Only acts while captions are switched on.
        if (ui.captionButton.isSelected) {
            val subtitleTrack = caller.newSubtitleTracks.firstOrNull()
            val trackId = subtitleTrack?.id
            if (trackId != null) {
                player?.source?.setSubtitleTrack(trackId)
                return
            }
            ui.captionButton.setSelected(false)
            binding.container.removeView(subtitleView)
        }
    }

    /**
     * Passes the same bound references that registration used; Kotlin treats bound references to
     * the same function on the same receiver as equal, so each handler is matched. With no player,
     * nothing is removed.
     */
    fun unregisterPlayerEvents() {
        player?.apply {
            off<SourceEvent.Load>(::updateUi)
            off<SourceEvent.Loaded>(::updateUi)
            off<PlayerEvent.Ready>(::updateUi)
            off<PlayerEvent.TimeChanged>(::updateUi)
            off(::onPlay)
            off<PlayerEvent.Playing>(::updateUi)
            off<PlayerEvent.Paused>(::updateUi)
            off<PlayerEvent.Seek>(::updateUi)
            off<PlayerEvent.Seeked>(::updateUi)
            off<PlayerEvent.TimeShift>(::updateUi)
            off<PlayerEvent.TimeShifted>(::updateUi)
            off<PlayerEvent.StallEnded>(::updateUi)
            off(::onCastReady)
            off(::showControls)
            off(::onSourceError)
            off(::onSubtitleTracksChanged)
        }
    }
}
