/*
 * Tracks readiness and period preparation for one source by listening to the player engine's
 * timeline and to source callbacks. It forwards the results on a main coroutine scope. Each
 * timeline change is cached, and the source is marked ready once its window is no longer a
 * placeholder. Each prepared period is resolved against the cached timeline, its tracks are
 * selected with the stored subtitle formats added, the tracks are reported, and the first reported
 * period becomes the store's active period. After onPeriodReleased, timeline and period callbacks
 * are ignored; dispose detaches the listener and cancels the scope.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.buffer.BufferSettingsSource
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindowForSource
import com.bitmovin.player.core.factory.ExoTrackSelectionListener
import com.bitmovin.player.core.factory.PeriodChangeListener
import com.bitmovin.player.core.playback.PlaybackLifecycleListener
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.state.getState
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A [SourceListener] that aggregates the state of the media sources belonging to the source with the given [sourceId].
 *
 * @property store Used to update the source's and period's states from within this class.
 */
internal class MediaSourceStateAggregator(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val exoPlayer: PlayerEngine,
    private val sourceStateListener: PlaybackLifecycleListener,
    private val mediaTrackTranslator: PeriodChangeListener,
    private val bufferUpdateService: BufferSettingsSource,
    private val trackSelectionTranslator: ExoTrackSelectionListener,
    private val trackSelector: CodecAwareTrackSelector,
    private val eventEmitter: SourceEventEmitterInterface,
): SourceListener {
    /**
     * Cleared on release; while true, later timeline changes skip the placeholder check, so
     * onPrepared is launched once per readiness.
     */
    private var sourceReady = false
    /**
     * Once true, nothing sets it back, so timeline and period-prepared callbacks return early from
     * then on.
     */
    private var released = false
    /**
     * Limits SetActivePeriodId to the first period whose tracks have been reported.
     */
    private var periodPrepared = false

    /**
     * Latest engine timeline; onPeriodPrepared resolves periods against it and warns while it is
     * still null.
     */
    private var timeline: Timeline? = null
    /**
     * Set by onTracksChanged and, when not empty, placed as one extra track group ahead of each
     * prepared period's own groups.
     */
    private var subtitleFormats: List<Format> = listOf()

    /**
     * Cancelled in dispose, so coroutines launched after that are cancelled as well.
     */
    private val scope = scopeProvider.createMainScope("MediaSourceStateAggregator")

    private val renderers = exoPlayer.renderers

    private val listener = object : Player.Listener {
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            if (released) {
                return
            }

            // Cached even after readiness so that onPeriodPrepared resolves periods against the
            // newest timeline.
            this@MediaSourceStateAggregator.timeline = timeline
            if (sourceReady) {
                // Source is already marked as ready, no need to go through this
                return
            }

            // The source is ready as soon as its window is no longer a placeholder
            val window = timeline.findWindowForSource(sourceId)
            if (window != null) {
                // A missing window leaves the flag false, so a later timeline can still mark the
                // source ready.
                sourceReady = !window.isPlaceholder
                if (sourceReady) {
                    scope.launch { sourceStateListener.onPrepared() }
                }
            }
        }
    }

    init {
        exoPlayer.addListener(listener)
    }

    override fun onTracksSelected(periodUid: Any, exoTrackSelections: Array<ExoTrackSelection?>) {
        scope.launch {
            // A Pair uid becomes a PlaylistUid and is compared with each key's playlist part, and
            // any other uid is compared with its source part; selections are dropped if no audio
            // period key matches.
            val period = store.getState<SourceStateStore2>(sourceId).availableAudio.value.keys.find { periodKey ->
                periodKey.matches(TimelineUid.fromUid(periodUid))
            }

            if (period != null) {
                trackSelectionTranslator.onSelectionsChanged(exoTrackSelections, period)
            }
        }
    }

    override fun dispose() {
        exoPlayer.removeListener(listener)
        scope.cancel()
    }

    override fun onReset() {
        // Only triggers a reload of buffer settings; no flags are reset here.
        scope.launch { bufferUpdateService.fetchSettings() }
    }

    override fun onPeriodReleased(mediaSource: MediaSource) {
        periodPrepared = true
        released = true
        sourceReady = false
        scope.launch { sourceStateListener.onReleased() }
    }

    override fun onPeriodCreated(mediaSource: MediaSource) {
        scope.launch { sourceStateListener.onError() }
    }

    override fun onPeriodPrepared(initialPeriodUid: Any, mediaPeriod: MediaPeriod) {
        if (released) {
            return
        }

        // Add the subtitle formats to the track groups of the media period
        val trackGroupArrayWithSubtitles = mediaPeriod.trackGroups.withSubtitleFormats(formats = subtitleFormats)

        val currentTimeline = timeline
        val window = currentTimeline?.findWindowForSource(sourceId)
        // Null when the window has several periods and none of their Pair uids carries
        // initialPeriodUid as its second element.
        val combinedPeriodId = window?.let { currentTimeline?.findPeriod(initialPeriodUid, it) }

        if (currentTimeline != null && combinedPeriodId != null) {
            // Runs synchronously on the calling thread; only the reporting below is deferred to
            // the scope.
            val trackSelectionResult = trackSelector.selectTracks(
                renderers,
                trackGroupArrayWithSubtitles,
                MediaSource.MediaPeriodId(combinedPeriodId.playlist.uid),
                currentTimeline,
            )
            scope.launch {
                mediaTrackTranslator.onPeriodTracksChanged(
                    combinedPeriodId,
                    trackSelectionResult.tracks,
                )
                // We only mark it as prepared when the tracks for this period have been reported
                if (!periodPrepared) {
                    // Set inside the coroutine, after the tracks are reported, so the first period
                    // to report wins.
                    periodPrepared = true
                    store.dispatch(
                        SourceOperation.SetActivePeriodId(
                            sourceId,
                            combinedPeriodId.playlist,
                        ),
                    )
                }
            }
        } else {
            // Emitted immediately rather than through the scope.
            eventEmitter.emit(
                SourceEvent.Warning(
                    SourceWarningCode.General,
                    "Timing information for the source is missing. Track information might be incomplete or missing.",
                ),
            )
        }
    }

    /**
     * Only stored; it takes effect at the next onPeriodPrepared.
     */
    override fun onTracksChanged(subtitleFormats: List<Format>) {
        // Store these subtitle formats into this
        this.subtitleFormats = subtitleFormats
    }

    /**
     * Left empty; timeline updates arrive through the player listener instead.
     */
    override fun onTimelineChanged(mediaSource: MediaSource, timeline: Timeline) {}
}
