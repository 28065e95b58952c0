/*
 * Keeps one WrappedMediaPeriod per period uid for a media source, creating it on first request and
 * dropping it when released. Each period's callbacks report preparation, reset and track selection
 * to the SourceListener along with its uid. When the first non-empty timeline arrives and
 * prepareFirstPeriodPrematurely is true, the period at index 0 is created and prepared internally
 * before any player request.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator

internal class PeriodManager(
    private val mediaSource: MediaSource,
    private val mediaSourceListener: SourceListener,
    private val prepareFirstPeriodPrematurely: Boolean
) {
    private val periods: MutableMap<Any, WrappedMediaPeriod> = mutableMapOf()

    private var timeline: Timeline? = null

    fun setTimeline(value: Timeline) {
        val oldTimeline = timeline
        timeline = value

        // This runs only on the change from no timeline or an empty one to one with periods, for
        // example 0 to 3 periods; a later refresh from 3 to 4 periods does not prepare again.
        if ((oldTimeline == null || oldTimeline.periodCount == 0) && value.periodCount > 0) {
            prepareFirstPeriod()
        }
    }

    @Synchronized
    fun createPeriod(externalMediaPeriodId: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long) {
        val periodUid = externalMediaPeriodId.periodUid
        val mediaPeriod = getOrCreateMediaPeriod(periodUid)
        mediaPeriod.initialize(externalMediaPeriodId, allocator, startPositionUs)
    }

    fun getPeriod(mediaPeriodId: MediaSource.MediaPeriodId): WrappedMediaPeriod = getOrCreateMediaPeriod(mediaPeriodId.periodUid)

    @Synchronized
    fun releasePeriod(mediaPeriod: MediaPeriod) {
        val originalMediaPeriod = mediaPeriod.getOriginalPeriod()
        mediaSource.releasePeriod(originalMediaPeriod)

        // The original period is always released from the source, but only a wrapper is removed
        // from the cache.
        if (mediaPeriod is WrappedMediaPeriod) {
            periods.remove(mediaPeriod.internalMediaPeriodId.periodUid)
        }
    }

    private fun getPeriodForIndex(index: Int): WrappedMediaPeriod {
        val t = timeline ?: throw IllegalStateException("Can not create a period for index, if no timeline is known")
        val periodUid = t.getUidOfPeriod(index)

        return getOrCreateMediaPeriod(periodUid)
    }

    @Synchronized
    private fun getOrCreateMediaPeriod(uid: Any): WrappedMediaPeriod {
        // getOrPut returns the same wrapper for repeated requests with the same uid, so
        // createPeriod and getPeriod in MediaSourceWrapper refer to one object.
        return periods.getOrPut(uid) {
            createMediaPeriod(
                mediaSource,
                uid,
                { mediaSourceListener.onPeriodPrepared(uid, it) },
                { mediaSourceListener.onReset() },
                { mediaSourceListener.onTracksSelected(uid, it) }
            )
        }
    }

    @Synchronized
    private fun prepareFirstPeriod() {
        if (!prepareFirstPeriodPrematurely) {
            return
        }

        val firstPeriod = getPeriodForIndex(0)

        firstPeriod.prepareInternal()
    }
}
