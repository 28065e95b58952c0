package com.bitmovin.player.core.period

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource

import f2.c1_2
import f2.l2_2

import y1.c_2

internal class ReadingPeriodIndexTracker(
    private val readingPeriodTracker: l2_2
) : c1_2(c_2.a), l2_2 by readingPeriodTracker {

    // Window index of the period the given renderer is currently reading, or null if unknown
    fun getPeriodIndexForRenderer(rendererIndex: Int): Int? {
        // Without a reading period recorded for this renderer there is nothing to resolve, so null
        // is returned.
        val readingPeriodId = readingPeriodTracker.getReadingPeriodIdForRenderer(rendererIndex) ?: return null
        val timeline = mediaPeriodQueueTracker.c[readingPeriodId] ?: return null
        val period = Timeline.Period()
        // The window index is read from the filled Period only when the uid is found in the
        // timeline.
        return timeline.getPeriodByUid(readingPeriodId.periodUid, period)?.let {
            period.windowIndex
        }
    }
}
