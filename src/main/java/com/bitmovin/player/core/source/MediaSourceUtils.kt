package com.bitmovin.player.core.source

import android.util.Pair
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.TrackGroupArray

internal fun TrackGroupArray.withSubtitleFormats(formats: List<Format>): TrackGroupArray {
    return appendSubtitleFormats(formats)
}

private fun Timeline.findMatchingPeriod(
    initialPeriodUid: Any,
    window: Timeline.Window,
): CombinedPeriodId? {
    // A window with a single period maps directly to the uid of that period
    if (window.firstPeriodIndex == window.lastPeriodIndex) {
        // For a single period the period's own uid is used, whatever form it has.
        return CombinedPeriodId.create(getUidOfPeriod(window.firstPeriodIndex), initialPeriodUid)
    }

    // With more periods, the matching period uid is a pair whose second element is the initial period uid
    for (i in window.firstPeriodIndex..window.lastPeriodIndex) {
        val uid = getUidOfPeriod(i)
        // Only Pair uids are checked; other uids in a multi-period window never match.
        if (uid is Pair<*, *>) {
            if (uid.second == initialPeriodUid) {
                return CombinedPeriodId.create(uid, initialPeriodUid)
            }
        }
    }

    // A null result makes the caller emit a missing timing warning.
    return null
}

internal fun Timeline.findPeriod(
    initialPeriodUid: Any,
    window: Timeline.Window,
): CombinedPeriodId? {
    return findMatchingPeriod(initialPeriodUid = initialPeriodUid, window = window)
}

private fun TrackGroupArray.appendSubtitleFormats(formats: List<Format>): TrackGroupArray {
    if (formats.isEmpty()) {
        return this
    }
    val trackGroups = (0 until this.length).map { this[it] }
    // Subtitle formats form one new group placed at index 0, which shifts every existing group
    // index up by one.
    val newTrackGroupArray = (listOf(TrackGroup(*formats.toTypedArray())) + trackGroups)
    return TrackGroupArray(*newTrackGroupArray.toTypedArray())
}
