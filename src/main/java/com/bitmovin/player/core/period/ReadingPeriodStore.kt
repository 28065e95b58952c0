/*
 * Keeps the period that each renderer is reading, stored in a map keyed by renderer index.
 */
package com.bitmovin.player.core.period

import androidx.media3.exoplayer.source.MediaSource

import f2.l2_2

internal class ReadingPeriodStore : l2_2 {
    private val periodIdByRenderer: MutableMap<Int, MediaSource.MediaPeriodId?> = HashMap()

    override fun getReadingPeriodIdForRenderer(rendererIndex: Int): MediaSource.MediaPeriodId? =
        periodIdByRenderer[rendererIndex]

    override fun updateReadingPeriodIdForRenderer(rendererIndex: Int, periodId: MediaSource.MediaPeriodId?) {
        // Storing null keeps the key, but a lookup gives null either way.
        periodIdByRenderer[rendererIndex] = periodId
    }
}
