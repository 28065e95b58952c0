package com.bitmovin.player.core.cast

import com.bitmovin.player.api.media.Track
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.media.usToSeconds
import com.bitmovin.player.core.subtitle.SubtitleDefaults
import app.tasks.MediaStatus
import com.google.android.gms.cast.MediaTrack

/**
 * A null status or missing track list gives an empty list, never null.
 */
internal val MediaStatus?.availableAudioMediaTracks: List<MediaTrack>
    get() = this?.h?.m?.filter {
        it.i == MediaTrack.TYPE_AUDIO
    }.orEmpty()

internal val MediaStatus?.availableAudioTracks: List<AudioTrack>
    get() = availableAudioMediaTracks.map { it.toAudioTrack() }

internal val MediaStatus?.availableSubtitleMediaTracks: List<MediaTrack>
    get() = this?.h
        ?.m
        ?.filter { it.i == MediaTrack.TYPE_TEXT }
        ?.filter {
            // Text tracks whose n is not one of these four subtypes are left out.
            it.n in listOf(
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
 * The value is converted from microseconds to seconds; a null status gives 0.0.
 */
internal val MediaStatus?.currentTime: Double
    get() = this?.n?.usToSeconds() ?: 0.0

internal val MediaStatus?.hasEnded: Boolean
    get() = this?.l == 1 && this.m == 1

/**
 * The value is scaled by 100 and truncated; for example, 0.757 becomes 75. A null status gives 0.
 */
internal val MediaStatus?.integerVolume: Int
    get() = this?.p?.let { (it * 100).toInt() } ?: 0

internal val MediaStatus?.seekableLiveDuration: Double
    get() = this?.B
        ?.let { timeMultiplier ->
            val liveDuration = timeMultiplier.h - timeMultiplier.i
            (if (liveDuration > 0) 0L else liveDuration).usToSeconds()
        } ?: 0.0

internal val MediaStatus?.timeShift: Double
    get() = this?.let { status ->
        status.B
            ?.let { timeMultiplier ->
                val timeShift = (status.n - timeMultiplier.i)
                (if (timeShift > 0) 0L else timeShift).usToSeconds()
            }
    } ?: 0.0

internal val MediaStatus?.isPaused: Boolean
    get() = this?.l == 3

internal val MediaStatus?.isPlaying: Boolean
    get() = this?.l == 2

/**
 * True for either the l value that isPlaying checks or the one that isStalling checks.
 */
internal val MediaStatus?.isPlayingOrBuffering: Boolean
    get() = this?.l == 2 || this?.l == 4

internal val MediaStatus?.isStalling: Boolean
    get() = this?.l == 4

private fun <SelectableTrack> MediaStatus?.findSelectedTrack(
    availableTracks: List<SelectableTrack>,
): SelectableTrack? where SelectableTrack : Track {
    return availableTracks.firstOrNull {
        // The off track is never reported as selected, even if its id appears in r.
        if (it.id == SubtitleDefaults.OFF_TRACK.id) return@firstOrNull false
        val activeTrackId = this?.r

        // Track ids are parsed from strings to Long here, so a non-numeric id throws.
        activeTrackId?.contains(it.id.toLong()) ?: false
    }
}

internal fun MediaStatus?.selectedAudioTrack(availableAudioTracks: List<AudioTrack>) =
    findSelectedTrack(availableAudioTracks)

internal fun MediaStatus?.selectedSubtitleTrack(availableSubtitleTracks: List<SubtitleTrack>): SubtitleTrack {
    // When no subtitle track is active, the off track is returned, so the result is never null.
    return findSelectedTrack(availableSubtitleTracks) ?: SubtitleDefaults.OFF_TRACK
}
