package com.bitmovin.player.core.time

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.bitmovin.player.core.exoplayer.hlsManifest
import com.bitmovin.player.core.media.microsToMillis

/**
 * Returns the [WindowInformation] object for the given [timeline] information.
 */
internal fun createTimeline(timeline: Timeline.Window): WindowInformation {
    return buildTimeline(timeline)
}

/**
 * Duration comes from timeline.durationUs with C.TIME_UNSET treated as zero, and the result is
 * always clamped to 0..duration.
 */
private fun getDvrWindowSize(timeline: Timeline.Window): Long {
    val duration = timeline.durationUs
        .takeIf { it != C.TIME_UNSET }
        ?: 0L

    // A negative duration is rejected here rather than clamped, because coerceIn would fail with
    // an upper bound below zero.
    if (duration < 0L) {
        throw IllegalStateException("Unable to process DVR window. Invalid value for duration.")
    }

    val manifest = timeline.hlsManifest
    val playlist = manifest?.mediaPlaylist
    val liveEdgeOffset = playlist?.getLiveEdgeOffset()

    // With an HLS live edge offset the window is duration minus that offset; otherwise
    // timeline.defaultPositionUs is used, falling back to the full duration.
    val dvrWindowSize =
        if (liveEdgeOffset != null) {
            duration - Util.msToUs(liveEdgeOffset)
        } else {
            timeline.defaultPositionUs.takeIf { it != C.TIME_UNSET } ?: duration
        }

    return dvrWindowSize.coerceIn(0L, duration)
}

private fun buildTimeline(timeline: Timeline.Window): WindowInformation {
    val microsecondDuration = timeline.durationUs.takeIf { it != C.TIME_UNSET } ?: 0L
    // Media start is derived backwards from the current time by subtracting the duration, so the
    // window ends at that instant.
    val mediaStartTimeMicros = Util.msToUs(Util.getNowUnixTimeMs(timeline.elapsedRealtimeEpochOffsetMs)) - microsecondDuration
    val windowStartTimeMicros = timeline.getWindowStartTime(mediaStartTimeMicros)
    val windowEpochStartTimeMicros = timeline.getWindowStartTime(mediaStartTimeMicros)
    // A start time is synthesized when timeline.windowStartTimeMs is unset and getWindowStartTime
    // has to compute one.
    val isStartTimeSynthesized = timeline.windowStartTimeMs == C.TIME_UNSET

    val elapsedRealtimeEpochOffsetMs = timeline.elapsedRealtimeEpochOffsetMs.takeIf { it != C.TIME_UNSET }

    return if (timeline.isLive()) {
        val liveWindowSize = getDvrWindowSize(timeline)
        val liveEdgeOffsetUs = timeline.defaultPositionUs.takeIf { it != C.TIME_UNSET } ?: microsecondDuration

        LiveWindowInformation(
            windowStartTimeMicros,
            windowEpochStartTimeMicros,
            mediaStartTimeMicros,
            isStartTimeSynthesized,
            microsecondDuration,
            elapsedRealtimeEpochOffsetMs,
            liveWindowSize,
            liveEdgeOffsetUs,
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

private fun Timeline.Window.getWindowStartTime(mediaStartTimeMicros: Long): Long {
    val startTimeMicros = windowStartTimeMs.takeIf { it != C.TIME_UNSET }?.let { Util.msToUs(it) }

    // When windowStartTimeMs is unset, the start is the media start plus positionInFirstPeriodUs.
    return startTimeMicros ?: (mediaStartTimeMicros + positionInFirstPeriodUs)
}

private fun HlsMediaPlaylist.getLiveEdgeOffset(): Long? {
    // No live edge offset is reported when startOffsetUs is unset, which sends getDvrWindowSize to
    // its fallback.
    if (startOffsetUs == C.TIME_UNSET) {
        return null
    }

    val level = serverControl
    val targetDurationUs = partTargetDurationUs
    val segmentDurationUs = serverControl.partHoldBackUs

    // Falls back to three times [targetDurationUs] when neither offset is set.
    val durationUs =
        if (segmentDurationUs != C.TIME_UNSET && targetDurationUs != C.TIME_UNSET) {
            segmentDurationUs
        } else {
            level.holdBackUs.takeIf { it != C.TIME_UNSET } ?: (3 * this.targetDurationUs)
        }

    return durationUs.microsToMillis()
}
