package com.bitmovin.player.core.factory

import androidx.media3.common.C
import androidx.media3.common.Timeline
import com.bitmovin.player.core.exoplayer.getWindowForSource
import com.bitmovin.player.core.source.TimelineUid

/**
 * Returns the period index of this [TimelineUid.PlaylistUid] within its source.
 */
private fun Timeline.findPeriodIndex(playlistUid: TimelineUid.PlaylistUid, sourceId: String): Int? {
    // A uid that is no longer in the timeline yields null instead of an index.
    val timelinePeriodIndex = getIndexOfPeriod(playlistUid.uid)
    if (timelinePeriodIndex == C.INDEX_UNSET) {
        return null
    }

    val window = getWindowForSource(sourceId)
    // Converts the timeline-wide index into one local to the source. For example, timeline index 5
    // with firstPeriodIndex 3 gives 2.
    return timelinePeriodIndex - window.firstPeriodIndex
}

/**
 * Returns the period index of the given [playlistUid] relative to the window of the given source.
 */
internal fun Timeline.getPeriodIndex(playlistUid: TimelineUid.PlaylistUid, sourceId: String) =
    findPeriodIndex(playlistUid, sourceId)
