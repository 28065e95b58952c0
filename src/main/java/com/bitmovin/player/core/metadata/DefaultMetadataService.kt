/*
 * Relays timed metadata from the pending source's scheduler to listeners as PlayerEvent.Metadata.
 * Each playlist transition moves the emitting listener to the new source's scheduler. Seek and
 * time-shift starts disable the scheduler. Their completion, or the first Playing after a
 * transition or finish, re-enables it and schedules from the current time. TimeChanged events then
 * advance it on the main scope.
 */
package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media.TimeUnitUtils
import com.bitmovin.player.core.media.TimedEventScheduler
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Registers listeners on the engine and the emitter; dispose must be called to remove them and
 * cancel the scope.
 */
internal class DefaultMetadataService(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val sourceProvider: SourceProvider,
    private val exoPlayer: PlayerEngine,
) : MetadataComponent {

    private val playerListener = MetadataEventRelay(scopeProvider, store, sourceProvider, eventEmitter, exoPlayer)
    private val scope: CoroutineScope = scopeProvider.createMainScope()
    /**
     * Set back to true only by onPlaylistTransition and onPlaybackFinished, so onPlaying resyncs
     * at most once between those events.
     */
    private var syncEnabled = true

    init {
        exoPlayer.addListener(playerListener)
        exoPlayer.addEventListener(playerListener)
        // Attaches the initial scheduler; there is no previous one to detach.
        swapSource(null, tracker)
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, ::onPlaylistTransition)
        eventEmitter.on(PlayerEvent.Playing::class, ::onPlaying)
        eventEmitter.on(PlayerEvent.TimeShifted::class, ::onTimeShifted)
        eventEmitter.on(PlayerEvent.TimeShift::class, ::onTimeShift)
        eventEmitter.on(PlayerEvent.Seeked::class, ::onSeeked)
        eventEmitter.on(PlayerEvent.Seek::class, ::onSeek)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
        eventEmitter.on(PlayerEvent.TimeChanged::class, ::onTimeChanged)
    }

    private fun resyncAt(seekTarget: Double?) {
        // no further resync on Playing until a transition or the end of playback
        syncEnabled = false
        // A null target only re-enables at the scheduler's current position; a target of 12.5 s
        // schedules from 12,500,000 µs.
        if (seekTarget == null) {
            tracker?.enable()
        } else {
            // re-enable and schedule metadata from the target position
            tracker?.enable()
            tracker?.scheduleAt(TimeUnitUtils.secondsToUs(seekTarget))
        }
    }

    /**
     * syncEnabled is left unchanged, so a pending Playing-triggered resync can still happen.
     */
    private fun disableSync() {
        tracker?.disable()
    }

    /**
     * Read fresh on every access, so it follows whichever source is pending and is null when none
     * is.
     */
    private val tracker: TimedEventScheduler<MetadataHolder>?
        get() = sourceProvider.pendingSource?.metadataScheduler

    /**
     * After this, no Metadata events are emitted and no launched seeks keep running.
     */
    override fun dispose() {
        playerListener.dispose()
        scope.cancel()
        exoPlayer.removeEventListener(playerListener)
        exoPlayer.removeListener(playerListener)
        eventEmitter.off(::onPlaylistTransition)
        eventEmitter.off(::onPlaying)
        eventEmitter.off(::onTimeShifted)
        eventEmitter.off(::onTimeShift)
        eventEmitter.off(::onSeeked)
        eventEmitter.off(::onSeek)
        eventEmitter.off(::onPlaybackFinished)
        eventEmitter.off(::onTimeChanged)
    }

    private fun onMetadataEncountered(timeUs: Long, holder: MetadataHolder) {
        eventEmitter.emit(PlayerEvent.Metadata(holder.metadata, holder.type))
    }

    private fun onPlaylistTransition(transition: PlayerEvent.PlaylistTransition) {
        // Both transition sources must be PlayerSource instances, or the cast throws
        // ClassCastException.
        val from = (transition.from as PlayerSource).metadataScheduler
        val to = (transition.to as PlayerSource).metadataScheduler
        swapSource(from, to)
        // Lets the next Playing event resync the newly attached scheduler.
        syncEnabled = true
        playerListener.clearStartTimes()
    }

    private fun swapSource(
        old: TimedEventScheduler<MetadataHolder>?,
        new: TimedEventScheduler<MetadataHolder>?,
    ) {
        // The previous scheduler gets a no-op listener, so its remaining events no longer emit
        // Metadata.
        old?.let {
            it.setListener { _, _ -> }
            it.start()
        }
        new?.let {
            it.setListener(::onMetadataEncountered)
            it.enable()
        }
    }

    private fun onPlaying(playing: PlayerEvent.Playing) {
        if (!syncEnabled) return
        resyncAt(playing.time)
    }

    private fun onSeek(seek: PlayerEvent.Seek) {
        disableSync()
    }

    private fun onTimeShift(shift: PlayerEvent.TimeShift) {
        disableSync()
    }

    /**
     * Uses the store's playback time rather than the event payload, scheduling from the position
     * reached after the seek.
     */
    private fun onSeeked(seeked: PlayerEvent.Seeked) {
        resyncAt(store.playbackState.playbackTime.value)
    }

    private fun onTimeShifted(shifted: PlayerEvent.TimeShifted) {
        resyncAt(store.playbackState.playbackTime.value)
    }

    /**
     * Restarts the scheduler and allows the next Playing, such as a replay, to resync.
     */
    private fun onPlaybackFinished(finished: PlayerEvent.PlaybackFinished) {
        tracker?.start()
        syncEnabled = true
    }

    private fun onTimeChanged(changed: PlayerEvent.TimeChanged) {
        // Captures the scheduler at event time, so a later source change does not redirect this
        // seek.
        tracker?.let { trkr ->
            // advance the scheduler to the current playback position
            scope.launch {
                trkr.seekTo(TimeUnitUtils.secondsToUs(changed.time))
            }
        }
    }
}
