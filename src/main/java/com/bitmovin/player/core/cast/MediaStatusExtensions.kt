/*
 * Reads a Cast MediaStatus, which may be null, into the values the player's cast code uses: track
 * lists, selected tracks, times in seconds, volume, playback flags and finally a whole
 * PlayerState. The getters accept a null receiver and then yield an empty list, zero, false or the
 * default state. Track properties come in pairs: one filters the raw MediaTracks by type and the
 * next maps them to player tracks. The selection helpers then match those tracks against the
 * status's active track ids.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.media.Track
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.subtitle.SubtitleDefaults
import com.bitmovin.player.casting.PlayerState
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack

/**
 * Empty when the status, its media info or its track list is null.
 */
internal val MediaStatus?.availableAudioMediaTracks: List<MediaTrack>
    get() = this?.mediaInfo?.mediaTracks?.filter {
        it.type == MediaTrack.TYPE_AUDIO
    }.orEmpty()

internal val MediaStatus?.availableAudioTracks: List<AudioTrack>
    get() = availableAudioMediaTracks.map { it.toAudioTrack() }

internal val MediaStatus?.availableSubtitleMediaTracks: List<MediaTrack>
    get() = this?.mediaInfo
        ?.mediaTracks
        ?.filter { it.type == MediaTrack.TYPE_TEXT }
        ?.filter {
            // Text tracks whose subtype is not one of these four subtypes are left out.
            it.subtype in listOf(
                MediaTrack.SUBTYPE_NONE,
                MediaTrack.SUBTYPE_CAPTIONS,
                MediaTrack.SUBTYPE_SUBTITLES,
                MediaTrack.SUBTYPE_UNKNOWN,
            )
        }
        .orEmpty()

internal val MediaStatus?.availableSubtitleTracks: List<SubtitleTrack>
    get() = availableSubtitleMediaTracks.map { it.toSubtitleTrack() }

/**
 * Stream position converted from milliseconds, e.g. 1500 becomes 1.5.
 */
internal val MediaStatus?.currentTime: Double
    get() = this?.streamPosition?.msToSeconds() ?: 0.0

/**
 * Compares the raw player state and idle reason values; both must match, and a null status gives
 * false.
 */
internal val MediaStatus?.hasEnded: Boolean
    get() = this?.playerState == 1 && this.idleReason == 1

/**
 * Scales streamVolume by 100 and truncates toward zero, so 0.456 becomes 45.
 */
internal val MediaStatus?.integerVolume: Int
    get() = this?.streamVolume?.let { (it * 100).toInt() } ?: 0

/**
 * Subtracts the live seekable range's end from its start and clamps the result to zero or below,
 * e.g. a range from 0 to 60000 ms gives -60.0. No range gives 0.0.
 */
internal val MediaStatus?.seekableLiveDuration: Double
    get() = this?.liveSeekableRange
        ?.let { timeMultiplier ->
            val liveDuration = timeMultiplier.startTime - timeMultiplier.endTime
            (if (liveDuration > 0) 0L else liveDuration).msToSeconds()
        } ?: 0.0

/**
 * How far the stream position lies behind the live seekable range's end, clamped to zero or below:
 * position 50000 ms with end 60000 ms gives -10.0.
 */
internal val MediaStatus?.timeShift: Double
    get() = this?.let { status ->
        status.liveSeekableRange
            ?.let { timeMultiplier ->
                val timeShift = (status.streamPosition - timeMultiplier.endTime)
                (if (timeShift > 0) 0L else timeShift).msToSeconds()
            }
    } ?: 0.0

/**
 * Each of these flags compares against a different raw playerState value, so at most one of
 * isPlaying, isPaused and isStalling is true at a time.
 */
internal val MediaStatus?.isPaused: Boolean
    get() = this?.playerState == 3

internal val MediaStatus?.isPlaying: Boolean
    get() = this?.playerState == 2

/**
 * True for either the playerState value that isPlaying checks or the one that isStalling checks.
 */
internal val MediaStatus?.isPlayingOrBuffering: Boolean
    get() = this?.playerState == 2 || this?.playerState == 4

internal val MediaStatus?.isStalling: Boolean
    get() = this?.playerState == 4

/**
 * Returns the first track whose numeric id appears in activeTrackIds, or null if none does or the
 * status is null. The ids of the other tracks must parse as a Long or toLong throws, and the
 * off-track check runs first, so that id is never parsed.
 */
private fun <SelectableTrack> MediaStatus?.findSelectedTrack(
    availableTracks: List<SelectableTrack>,
): SelectableTrack? where SelectableTrack : Track {
    return availableTracks.firstOrNull {
        // The off track is never reported as selected, even if its id appears in activeTrackIds.
        if (it.id == SubtitleDefaults.OFF_TRACK.id) return@firstOrNull false
        val activeTrackId = this?.activeTrackIds

        activeTrackId?.contains(it.id.toLong()) ?: false
    }
}

/**
 * Null when no audio track is active.
 */
internal fun MediaStatus?.selectedAudioTrack(availableAudioTracks: List<AudioTrack>) =
    findSelectedTrack(availableAudioTracks)

internal fun MediaStatus?.selectedSubtitleTrack(availableSubtitleTracks: List<SubtitleTrack>): SubtitleTrack {
    // Unlike audio, a missing subtitle selection falls back to the off track rather than null.
    return findSelectedTrack(availableSubtitleTracks) ?: SubtitleDefaults.OFF_TRACK
}

/**
 * The receiver's state as the player's cast components read it. A null status gives the state of
 * a receiver that has loaded nothing.
 */
internal fun MediaStatus?.toPlayerState(): PlayerState {
    if (this == null) return PlayerState()
    val audioTracks = availableAudioTracks
    val subtitleTracks = availableSubtitleTracks
    val mediaInfo = mediaInfo
    val isLive = mediaInfo?.streamType == MediaInfo.STREAM_TYPE_LIVE
    // Live streams report an infinite duration; otherwise the stream duration in milliseconds
    // becomes seconds, or 0.0 without media info. isReady also needs media info and a player state
    // other than unknown.
    return PlayerState(
        currentTime = currentTime,
        duration = if (isLive) Double.POSITIVE_INFINITY else (mediaInfo?.streamDuration ?: 0L).msToSeconds(),
        isReady = mediaInfo != null && playerState != MediaStatus.PLAYER_STATE_UNKNOWN,
        isPlaying = isPlaying,
        isPaused = isPaused,
        isStalling = isStalling,
        hasEnded = hasEnded,
        isLive = isLive,
        timeShift = timeShift,
        maxTimeShift = seekableLiveDuration,
        volume = integerVolume,
        isMuted = isMute,
        audio = selectedAudioTrack(audioTracks),
        subtitle = selectedSubtitleTrack(subtitleTracks),
    )
}

/**
 * Shared by the getters above; 2500 ms becomes 2.5.
 */
private fun Long.msToSeconds(): Double = this / 1000.0
