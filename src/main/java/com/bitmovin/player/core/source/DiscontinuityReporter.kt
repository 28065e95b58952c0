/*
 * Keeps the store's active period in step with playback. An analytics listener is registered on
 * the player engine at construction and turns each position discontinuity into a SetActivePeriodId
 * action naming the source and the new period. Dispose removes that listener again.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getSourceId
import com.bitmovin.player.core.exoplayer.getWindowOrNull
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceOperation

internal class DiscontinuityReporter(
    val store: PlayerStore,
    private val sourceProvider: SourceProvider,
    private val exoPlayer: PlayerEngine,
) : Disposable {

    private val discontinuityListener = object : AnalyticsListener {
        override fun onPositionDiscontinuity(
            eventTime: AnalyticsListener.EventTime,
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {

            // Discontinuities without a period uid are ignored, as are those whose window index
            // has no window in the event's timeline.
            val periodUid = newPosition.periodUid ?: return

            eventTime.timeline.getWindowOrNull(newPosition.windowIndex)?.let { newWindow ->
                val sourceId = newWindow.mediaItem.getSourceId()
                val newTimelineUid = TimelineUid.fromUid(periodUid)

                store.dispatch(SourceOperation.SetActivePeriodId(sourceId, newTimelineUid))
            }
        }
    }

    /**
     * Listening starts as soon as the reporter exists, and the listener stays on the engine until
     * dispose is called.
     */
    init {
        exoPlayer.addAnalyticsListener(discontinuityListener)
    }

    override fun dispose() {
        exoPlayer.removeAnalyticsListener(discontinuityListener)
    }
}
