/*
 * Turns a source's chosen audio track and quality, video quality and subtitle track into media3
 * track selection overrides on a parameters builder. Each public apply function delegates to a
 * private override function. That function locates the renderer index for its track type, searches
 * that renderer's track groups for a matching group or format id, and calls setOverrideForType.
 * Auto video quality, an unresolvable audio group and unmatched video or subtitle ids add no
 * override, while a null subtitle track disables the text renderer instead.
 */
package com.bitmovin.player.core.trackselection

import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters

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

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

/**
 * Audio entry point; precedence between the preferred and the period track is decided in
 * applyAudioOverride.
 */
internal fun TrackSelectionParameters.Builder.applyAudioSelection(
    mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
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

/**
 * Gives the source's active selected audio track only for its active period; any other period gets
 * null, so it has no audio fallback.
 */
internal fun resolveAudioTrack(
    mediaPeriodId: androidx.media3.exoplayer.source.MediaSource.MediaPeriodId,
    sourceState: SourceStateStore2,
): AudioTrack? {
    return if (TimelineUid.fromUid(mediaPeriodId.periodUid) == sourceState.activePeriodId.value) {
        sourceState.activeSelectedAudio()?.audioTrack
    } else {
        null
    }
}

/**
 * Subtitle entry point; needs the DefaultTrackSelector builder because renderer disabling is set
 * there.
 */
internal fun DefaultTrackSelector.Parameters.Builder.applySubtitleSelection(
    mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    track: SubtitleTrack?,
) {
    applySubtitleOverride(mappedTrackInfo, track)
}

internal fun TrackSelectionParameters.Builder.applyVideoSelection(
    mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    quality: VideoQuality,
) {
    applyVideoOverride(mappedTrackInfo, quality)
}

/**
 * The preferred audioTrack takes precedence over periodAudioTrack; when neither resolves to a
 * mapped audio group, no override is set.
 */
private fun TrackSelectionParameters.Builder.applyAudioOverride(
    mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    trackGroupResolver: TrackGroupResolver,
    audioTrack: AudioTrack?,
    audioQuality: AudioQuality,
    periodAudioTrack: AudioTrack?,
) {
    // Only the combination of no preferred track and auto quality skips work; a preferred track
    // with auto quality still sets an override with an empty index list.
    if (audioTrack == null && audioQuality.id == "auto") {
        return
    }

    // The resolver maps the track id to a group, and findTrackGroup then keeps it only if the
    // mapped audio renderer actually exposes that group.
    val trackGroup = audioTrack?.run {
        findTrackGroup(mappedTrackInfo, trackGroupResolver.findTrackGroup(id))
    }
    val periodTrackGroup = periodAudioTrack?.run {
        findTrackGroup(mappedTrackInfo, trackGroupResolver.findTrackGroup(id))
    }

    val unwrappedTrackGroup = trackGroup
        ?: periodTrackGroup
        ?: return

    // A specific quality id narrows the override to one track in the group, otherwise the list
    // stays empty.
    val qualityIndices = qualityIndices(unwrappedTrackGroup, audioQuality.id)

    setOverrideForType(TrackSelectionOverride(unwrappedTrackGroup, qualityIndices))
}

/**
 * For example, entries with ids ["a", "b", "c"] and qualityId "b" give [1]; an unknown id such as
 * "x" or "auto" gives an empty list.
 */
private fun qualityIndices(trackGroup: TrackGroup, qualityId: String): List<Int> {
    if (qualityId == "auto") return emptyList()

    return trackGroup.toList()
        .indexOfFirst { it.id == qualityId }
        .takeIf { it != -1 }
        ?.let { listOf(it) }
        .orEmpty()
}

private fun DefaultTrackSelector.Parameters.Builder.applySubtitleOverride(
    mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    track: SubtitleTrack?,
) {
    // 3 is the text track type
    if (track == null) {
        // Disables the text renderer outright so no subtitles are selected, and adds no override.
        this.setRendererDisabled(mappedTrackInfo.indexOfTrackType(3), true)
        return
    }
    // Re-enables the renderer first, because the builder may carry a disabled flag from the base
    // parameters; it stays enabled even if no track with the id is found.
    this.setRendererDisabled(mappedTrackInfo.indexOfTrackType(3), false)
    findTrackIdentifier(
        mappedTrackInfo = mappedTrackInfo,
        qualityId = track.id,
        trackType = 3,
    )?.let { this.setOverrideForType(it.toSelectionOverride()) }
}

private fun TrackSelectionParameters.Builder.applyVideoOverride(
    mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    quality: VideoQuality,
) {
    // Adds no override when the quality equals the auto default.
    if (quality == VideoQualityDefaults.autoQuality) return

    // 2 is the video track type
    findTrackIdentifier(
        mappedTrackInfo = mappedTrackInfo,
        qualityId = quality.id,
        trackType = 2,
    )?.let { setOverrideForType(it.toSelectionOverride()) }
}

/**
 * Scans groups and then tracks in order and returns the first format whose id matches, e.g. groups
 * [[v1, v2], [v3]] and id "v3" give group 1 with trackIndex 0. A missing renderer type or no match
 * gives null.
 */
private fun findTrackIdentifier(
    mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    qualityId: String,
    trackType: Int,
): TrackIdentifier? {
    val trackTypeIndex = mappedTrackInfo.indexOfTrackType(trackType)
    if (trackTypeIndex == -1) return null

    for (group in 0 until mappedTrackInfo.getTrackGroups(trackTypeIndex).length) {
        for (track in 0 until mappedTrackInfo.getTrackGroups(trackTypeIndex).get(group).length) {
            if (mappedTrackInfo.getTrackGroups(trackTypeIndex).get(group).getFormat(track).id == qualityId) {
                return TrackIdentifier(
                    trackGroup = mappedTrackInfo.getTrackGroups(trackTypeIndex).get(group),
                    trackIndex = track,
                )
            }
        }
    }

    return null
}

/**
 * Selects exactly the one matched track within its group.
 */
private fun TrackIdentifier.toSelectionOverride(): TrackSelectionOverride {
    return TrackSelectionOverride(
        trackGroup,
        listOf(trackIndex),
    )
}

/**
 * Matches by TrackGroup equality, so a null group from the resolver never matches and yields null;
 * if several groups were equal, the last one is kept.
 */
private fun findTrackGroup(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, trackGroup: TrackGroup?): TrackGroup? {
    // 1 is the audio track type
    val audioTrackGroups = mappedTrackInfo.getTrackGroups(mappedTrackInfo.indexOfTrackType(1))
    var trackGroupFound: TrackGroup? = null
    for (audioGroup in 0 until audioTrackGroups.length) {
        if (audioTrackGroups.get(audioGroup) == trackGroup) {
            trackGroupFound = audioTrackGroups.get(audioGroup)
        }
    }
    return trackGroupFound
}

/**
 * Returns the first renderer whose type matches, or -1 when none does.
 */
private fun MappingTrackSelector.MappedTrackInfo.indexOfTrackType(type: Int): Int {
    for (rendererIndex in 0 until rendererCount) {
        if (getRendererType(rendererIndex) == type) {
            return rendererIndex
        }
    }
    return -1
}
