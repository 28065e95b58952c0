package com.bitmovin.player.core.trackselection

import androidx.media3.common.u_2
import androidx.media3.common.v_2
import androidx.media3.common.w_2

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.audio.TrackGroupResolver
import com.bitmovin.player.core.source.TimelineUid
import com.bitmovin.player.core.source.toList
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.state.activeSelectedAudio
import com.bitmovin.player.core.videoquality.VideoQualityDefaults

import y2.l_2
import y2.z_2

/**
 * Public entry that delegates to the private override so callers need not know its details.
 */
internal fun w_2.b_2.applyAudioSelection(
    mappedTrackInfo: z_2.a_2,
    trackGroupResolver: TrackGroupResolver,
    audioTrack: AudioTrack?,
    audioQuality: AudioQuality,
    periodAudioTrack: AudioTrack?,
) {
    applyAudioOverride(
        mappedTrackInfo = mappedTrackInfo,
        trackGroupResolver = trackGroupResolver,
        audioTrack = audioTrack,
        audioQuality = audioQuality,
        periodAudioTrack = periodAudioTrack,
    )
}

internal fun resolveAudioTrack(
    mediaPeriodId: androidx.media3.exoplayer.source.i.b_2,
    sourceState: SourceStateStore2,
): AudioTrack? {
    // The period's own audio track is only used when this media period is the active one; other
    // periods get null.
    return if (TimelineUid.factory.fromUid(mediaPeriodId.a) == sourceState.activePeriodId.value) {
        sourceState.activeSelectedAudio?.audioTrack
    } else {
        null
    }
}

internal fun l_2.c_2.a_2.applySubtitleSelection(
    mappedTrackInfo: z_2.a_2,
    track: SubtitleTrack?,
) {
    applySubtitleOverride(mappedTrackInfo, track)
}

internal fun w_2.b_2.applyVideoSelection(
    mappedTrackInfo: z_2.a_2,
    quality: VideoQuality,
) {
    applyVideoOverride(mappedTrackInfo, quality)
}

private fun w_2.b_2.applyAudioOverride(
    mappedTrackInfo: z_2.a_2,
    trackGroupResolver: TrackGroupResolver,
    audioTrack: AudioTrack?,
    audioQuality: AudioQuality,
    periodAudioTrack: AudioTrack?,
) {
    // Nothing to override when no track is chosen and quality is automatic, leaving track
    // selection to the defaults.
    if (audioTrack == null && audioQuality.id == "auto") {
        return
    }

    val trackGroup = audioTrack?.run {
        findTrackGroup(mappedTrackInfo, trackGroupResolver.findTrackGroup(id))
    }
    val periodTrackGroup = periodAudioTrack?.run {
        findTrackGroup(mappedTrackInfo, trackGroupResolver.findTrackGroup(id))
    }

    // The preferred track wins; the active period's track is the fallback, and with neither
    // resolvable no override is set.
    val unwrappedTrackGroup = trackGroup
        ?: periodTrackGroup
        ?: return

    // An empty index list lets the player choose any quality within the group.
    val qualityIndices = qualityIndices(unwrappedTrackGroup, audioQuality.id)

    e(v_2(unwrappedTrackGroup, qualityIndices))
}

/**
 * Returns at most one index: the first format whose id matches, e.g. ids [a, b, b] with qualityId
 * b gives [1]; no match gives an empty list.
 */
private fun qualityIndices(trackGroup: u_2, qualityId: String): List<Int> {
    if (qualityId == "auto") return emptyList()

    return trackGroup.toList()
        .indexOfFirst { it.h == qualityId }
        .takeIf { it != -1 }
        ?.let { listOf(it) }
        .orEmpty()
}

private fun l_2.c_2.a_2.applySubtitleOverride(
    mappedTrackInfo: z_2.a_2,
    track: SubtitleTrack?,
) {
    // 3 is the text track type
    if (track == null) {
        // A null track disables the text renderer, turning subtitles off.
        this.k(mappedTrackInfo.indexOfTrackType(3), true)
        return
    }
    // Re-enables text in case an earlier call disabled it, then selects the matching track if one
    // exists.
    this.k(mappedTrackInfo.indexOfTrackType(3), false)
    findTrackIdentifier(
        mappedTrackInfo = mappedTrackInfo,
        qualityId = track.id,
        trackType = 3,
    )?.let { this.i(it.toSelectionOverride()) }
}

private fun w_2.b_2.applyVideoOverride(
    mappedTrackInfo: z_2.a_2,
    quality: VideoQuality,
) {
    // Automatic quality leaves video selection to adaptive logic, so no override is added.
    if (quality == VideoQualityDefaults.autoQuality) return

    // 2 is the video track type
    findTrackIdentifier(
        mappedTrackInfo = mappedTrackInfo,
        qualityId = quality.id,
        trackType = 2,
    )?.let { e(it.toSelectionOverride()) }
}

/**
 * Searches only the first renderer of the given type and returns the first track whose id matches,
 * or null.
 */
private fun findTrackIdentifier(
    mappedTrackInfo: z_2.a_2,
    qualityId: String,
    trackType: Int,
): TrackIdentifier? {
    val trackTypeIndex = mappedTrackInfo.indexOfTrackType(trackType)
    // -1 means no renderer handles this type.
    if (trackTypeIndex == -1) return null

    for (group in 0 until mappedTrackInfo.c[trackTypeIndex].h) {
        for (track in 0 until mappedTrackInfo.c[trackTypeIndex].a(group).h) {
            if (mappedTrackInfo.c[trackTypeIndex].a(group).k[track].h == qualityId) {
                return TrackIdentifier(
                    trackGroup = mappedTrackInfo.c[trackTypeIndex].a(group),
                    trackIndex = track,
                )
            }
        }
    }

    return null
}

/**
 * Pins the override to exactly the single identified track.
 */
private fun TrackIdentifier.toSelectionOverride(): v_2 {
    return v_2(
        trackGroup,
        listOf(trackIndex),
    )
}

/**
 * Returns the mapped group equal to the resolved one, or null; with duplicates the last match
 * wins.
 */
private fun findTrackGroup(mappedTrackInfo: z_2.a_2, trackGroup: u_2?): u_2? {
    // 1 is the audio track type
    val audioTrackGroups = mappedTrackInfo.c[mappedTrackInfo.indexOfTrackType(1)]
    var trackGroupFound: u_2? = null
    for (audioGroup in 0 until audioTrackGroups.h) {
        if (audioTrackGroups.a(audioGroup) == trackGroup) {
            trackGroupFound = audioTrackGroups.a(audioGroup)
        }
    }
    return trackGroupFound
}

/**
 * Returns the first renderer whose type matches, or -1 when none does.
 */
private fun z_2.a_2.indexOfTrackType(type: Int): Int {
    for (rendererIndex in 0 until a) {
        if (b[rendererIndex] == type) {
            return rendererIndex
        }
    }
    return -1
}
