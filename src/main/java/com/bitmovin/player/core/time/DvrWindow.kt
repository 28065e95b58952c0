package com.bitmovin.player.core.time

import androidx.media3.common.C
import androidx.media3.common.t_2.d_2
import androidx.media3.exoplayer.hls.playlist.b_2
import com.bitmovin.player.core.exoplayer.getHlsManifest
import com.bitmovin.player.core.media.microsToMillis
import y1.c0_2

/**
 * Returns the [WindowInformation] object for the given [timeline] information.
 */
internal fun createTimeline(timeline: d_2): WindowInformation {
    return buildTimeline(timeline)
}

/**
 * Duration comes from timeline.b() with C.TIME_UNSET treated as zero, and the result is always
 * clamped to 0..duration.
 */
private fun getDvrWindowSize(timeline: d_2): Long {
    val duration = timeline.b()
        .takeIf { it != C.TIME_UNSET }
        .orZero()

    // A negative duration is rejected here rather than clamped, because coerceIn would fail with
    // an upper bound below zero.
    if (duration < 0L) {
        throw IllegalStateException("Unable to process DVR window. Invalid value for duration.")
    }

    val manifest = timeline.getHlsManifest()
    val playlist = manifest?.b
    val liveEdgeOffset = playlist?.getLiveEdgeOffset()

    // With an HLS live edge offset the window is duration minus that offset; otherwise
    // timeline.a() is used, falling back to the full duration.
    val dvrWindowSize =
        if (liveEdgeOffset != null) {
            duration - liveEdgeOffset
        } else {
            timeline.a().takeIf { it != C.TIME_UNSET } ?: duration
        }

    return dvrWindowSize.coerceIn(0L, duration)
}

private fun buildTimeline(timeline: d_2): WindowInformation {
    val microsecondDuration = timeline.b().takeIf { it != C.TIME_UNSET }.orZero()
    // Media start is derived backwards from timeline.n by subtracting the duration, so the window
    // ends at that instant.
    val mediaStartTimeMicros = c0_2.B(timeline.n) - microsecondDuration
    val windowStartTimeMicros = timeline.getWindowStartTime(mediaStartTimeMicros)
    val windowEpochStartTimeMicros = timeline.getWindowStartTime(mediaStartTimeMicros)
    // A start time is synthesized when timeline.m is unset and getWindowStartTime has to compute
    // one.
    val isStartTimeSynthesized = timeline.m == C.TIME_UNSET

    val elapsedRealtimeEpochOffsetMs = timeline.n.takeIf { it != C.TIME_UNSET }

    return if (timeline.c()) {
        val liveWindowSize = getDvrWindowSize(timeline)
        val liveEdgeOffsetMs = timeline.a().takeIf { it != C.TIME_UNSET } ?: microsecondDuration

        LiveWindowInformation(
            windowStartTimeMicros,
            windowEpochStartTimeMicros,
            mediaStartTimeMicros,
            isStartTimeSynthesized,
            microsecondDuration,
            elapsedRealtimeEpochOffsetMs,
            liveWindowSize,
            liveEdgeOffsetMs,
        )
    } else {
        StaticWindowInformation(
            windowStartTimeMicros,
            windowEpochStartTimeMicros,
            mediaStartTimeMicros,
            isStartTimeSynthesized,
            microsecondDuration,
            elapsedRealtimeEpochOffsetMs,
        )
    }
}

private fun d_2.getWindowStartTime(mediaStartTimeMicros: Long): Long {
    val startTimeMicros = m.takeIf { it != C.TIME_UNSET }

    // When m is unset, the start is the media start plus x after conversion by c0_2.h0.
    return startTimeMicros ?: (mediaStartTimeMicros + c0_2.h0(x))
}

private fun b_2.getLiveEdgeOffset(): Long? {
    // No live edge offset is reported when e is unset, which sends getDvrWindowSize to its
    // fallback.
    if (e == C.TIME_UNSET) {
        return null
    }

    val level = v
    val targetDurationUs = n
    val segmentDurationUs = v.d

    // Falls back to three times [m] when neither offset is set.
    val durationUs =
        if (segmentDurationUs != C.TIME_UNSET && targetDurationUs != C.TIME_UNSET) {
            segmentDurationUs
        } else {
            level.c.takeIf { it != C.TIME_UNSET } ?: (3 * m)
        }

    return durationUs.microsToMillis()
}
