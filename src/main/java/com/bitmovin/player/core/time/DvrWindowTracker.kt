/*
 * Keeps one source's stored window information in step with the player's timelines. It registers
 * itself as a player listener on construction and unregisters on dispose. On each timeline change
 * it finds this source's window, builds new window information from it and dispatches that to the
 * state store, carrying the previously stored session start times forward.
 */
package com.bitmovin.player.core.time

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindowForSource
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.state.StateStore

internal class DvrWindowTracker(
    private val sourceId: String,
    private val store: StateStore,
    private val eventEmitter: SourceEventEmitterInterface,
    private val exoPlayer: PlayerEngine,
) : Disposable, Player.Listener {

    init {
        exoPlayer.addListener(this)
    }

    override fun dispose() {
        exoPlayer.removeListener(this)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        val windowInformation = store.getState(SourceStateStore2::class, sourceId).windowInformation.value

        val newWindowInformation = try {
            // Timelines without a window for this source, or with a placeholder window, leave the
            // stored window information unchanged.
            val window = timeline.findWindowForSource(sourceId) ?: return
            if (window.isPlaceholder) return
            createTimeline(window)
        } catch (e: Exception) {
            eventEmitter.emit(SourceEvent.Error(SourceErrorCode.General, e.message ?: "Unable to process DVR window"))
            return
        }

        store.dispatch(
            SourceOperation.SetWindowInformation(
                sourceId,
                if (windowInformation != null) {
                    newWindowInformation.withSessionStartTimes(windowInformation.sessionStartTime, windowInformation.localSessionStartTime)
                } else {
                    newWindowInformation
                },
            ),
        )
    }
}
