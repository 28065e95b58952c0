/*
 * Reads a period's qualities from the current values in the source state store. Audio qualities
 * come from the selected audio track of the matched period, and video qualities from the period
 * alone. A missing key or selection gives null.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.source.TimelineUid
import com.bitmovin.player.core.source.matches
import com.bitmovin.player.core.state.SourceStateStore2

internal fun SourceStateStore2.getAudioQualities(periodUid: TimelineUid): List<AudioQuality>? {
    return findAudioQualities(periodUid)
}

internal fun SourceStateStore2.getVideoQualities(periodUid: TimelineUid): List<VideoQuality>? {
    return findVideoQualities(periodUid)
}

private fun SourceStateStore2.findAudioQualities(periodUid: TimelineUid): List<AudioQuality>? {
    // The first stored period key that matches the timeline uid is used, and later matches are
    // ignored.
    val periodId = availableAudio.value.keys.find { it.matches(periodUid) } ?: return null
    // With no audio selection for that period there is no track to look up, so the result is null.
    val selectedTrack = selectedAudio.value[periodId]?.audioTrack ?: return null

    return availableAudio.value[periodId]?.get(selectedTrack)
}

private fun SourceStateStore2.findVideoQualities(periodUid: TimelineUid): List<VideoQuality>? {
    // No matching period gives null
    val periodId = availableVideoQualities.value.keys.find { it.matches(periodUid) }
        ?: return null

    return availableVideoQualities.value[periodId]
}
