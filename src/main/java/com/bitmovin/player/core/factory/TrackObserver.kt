/*
 * Registers an analytics listener on the player at construction and removes it in dispose,
 * forwarding track changes to a PeriodChangeListener. Only events whose media period belongs to
 * this observer's source pass through. Each forwarded change is tagged with a CombinedPeriodId
 * built from the player's period uid.
 */
package com.bitmovin.player.core.factory

import androidx.media3.common.Tracks
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getSourceIdForMediaPeriod
import com.bitmovin.player.core.source.CombinedPeriodId
import com.bitmovin.player.core.state.PlayerStore2

internal class TrackObserver(
    private val sourceId: String,
    private val store: PlayerStore2,
    private val mediaTrackTranslator: PeriodChangeListener,
    private val exoPlayer: PlayerEngine,
) : Disposable {
    private val listener = object : AnalyticsListener {
        override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
            // Events without a media period cannot be tied to a source and are dropped.
            val periodId = eventTime.mediaPeriodId ?: return
            val playerPeriodSourceId = eventTime.timeline.getSourceIdForMediaPeriod(periodId)

            // The player may hold several sources; changes for other sources are ignored here.
            if (sourceId != playerPeriodSourceId) {
                return
            }

            // A uid that is not a Pair serves as both parts of the combined id.
            val exoPeriodId = periodId.periodUid
            // The player's period uid is the playlist part of the id; inside a playlist it pairs
            // the source's own period uid, which is the source part.
            val combinedPeriodId = CombinedPeriodId.create(
                exoPeriodId,
                (exoPeriodId as? android.util.Pair<*, *>)?.second ?: exoPeriodId,
            )

            mediaTrackTranslator.onPeriodTracksChanged(combinedPeriodId, tracks)
        }
    }

    init {
        exoPlayer.addAnalyticsListener(listener)
    }

    override fun dispose() {
        exoPlayer.removeAnalyticsListener(listener)
    }
}
