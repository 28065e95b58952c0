/*
 * Locates Timeline windows and periods by the source ID stored in each media item's tag. Windows
 * are scanned in index order and the first match wins, so a duplicate ID resolves to the lowest
 * index. find variants return null when no window matches, while get variants throw
 * NoSuchElementException.
 */
@file:JvmName("TimelineExtensionsKt")

package com.bitmovin.player.core.exoplayer

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import com.bitmovin.player.core.media.TimeUnitUtils
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.common.util.Util

/**
 * The id of the source that a media item was made for ([sourceId]), for callers that call it.
 */
internal fun MediaItem.getSourceId(): String = sourceId

private fun Timeline.getWindow(windowIndex: Int): Timeline.Window {
    return getWindow(windowIndex, Timeline.Window())
}

internal fun Timeline.getWindowOrNull(windowIndex: Int): Timeline.Window? {
    // A negative or too-large index returns null instead of calling getWindow.
    return if (windowIndex >= 0 && windowIndex < windowCount) {
        getWindow(windowIndex)
    } else null
}

private fun Timeline.findWindowEntry(sourceId: String): Pair<Int, Timeline.Window>? {
    // One Window is reused across the loop; the non-local return exits at the match, so the
    // returned window still holds that index's data.
    val window = Timeline.Window()
    repeat(windowCount) { index ->
        getWindow(index, window)
        // sourceId throws NullPointerException for an item without a String tag, which aborts the
        // whole search.
        if (window.mediaItem.sourceId == sourceId) {
            return Pair(index, window)
        }
    }

    return null
}

internal fun Timeline.getWindowForSource(sourceId: String): Timeline.Window {
    return findWindowForSource(sourceId) ?: throw NoSuchElementException(
        "No ExoPlayer window found for source with ID $sourceId"
    )
}

internal fun Timeline.findWindowForSource(source: String): Timeline.Window? {
    return findWindowEntry(source)?.second
}

internal fun Timeline.findWindowIndexForSource(source: String): Int? {
    return findWindowEntry(source)?.first
}

/**
 * Returns null both when the source is missing and when its manifest is not DASH.
 */
internal fun Timeline.getSourceData(sourceId: String): DashManifest? {
    return findWindowForSource(sourceId)?.manifest as? DashManifest
}

/**
 * Unlike getSourceData, a missing source throws here, while a manifest that is not HLS still gives
 * null.
 */
internal fun Timeline.getHlsManifestForSource(sourceId: String): HlsManifest? {
    return getWindowForSource(sourceId).manifest as? HlsManifest
}

internal fun Timeline.getSourceIdForMediaPeriod(mediaPeriodId: MediaSource.MediaPeriodId): String? {
    val period = getPeriodByUid(mediaPeriodId.periodUid, Timeline.Period())
    return getWindowOrNull(period.windowIndex)?.mediaItem?.sourceId
}

/**
 * Returns the position relative to the window's first period, not the absolute index: with periods
 * 3..5 and the time in period 4, the result is 1. Returns null for a placeholder window.
 */
internal fun Timeline.findPeriodIndexAtTime(time: Double, sourceId: String): Int? {
    val window = getWindowForSource(sourceId)

    if (window.isPlaceholder) {
        return null
    }

    // An unset start counts as 0, so the time is then taken as already window-relative. With a
    // start of 1,000,000 ms and a time converting to 1,005,000 ms, periods are tested at 5,000 ms.
    val windowStartTimeMs = window.windowStartTimeMs.takeIf { it != C.TIME_UNSET } ?: 0L
    val period = Timeline.Period()

    (window.firstPeriodIndex..window.lastPeriodIndex).forEachIndexed { index, periodIndex ->
        val currentPeriod = getPeriod(periodIndex, period)
        if (currentPeriod.isPeriodContaining(TimeUnitUtils.secondsToMs(time) - windowStartTimeMs)) {
            return index
        }
    }

    return null
}

/**
 * Both bounds are inclusive, so a time on a boundary matches the earlier period first; an unset
 * duration (usToMs keeps TIME_UNSET) leaves the period open-ended.
 */
private fun Timeline.Period.isPeriodContaining(windowRelativeTime: Long): Boolean {
    return Util.usToMs(positionInWindowUs) <= windowRelativeTime &&
        (Util.usToMs(durationUs) == C.TIME_UNSET ||
            Util.usToMs(positionInWindowUs) + Util.usToMs(durationUs) >= windowRelativeTime)
}
