/*
 * Converts player subtitle tracks into Cast text MediaTracks that carry the label, URL, language,
 * role names and MIME type. Role values become fixed lowercase names. A forced-subtitle role is
 * put first for forced tracks that lack one. The list form numbers the tracks by position,
 * starting at 0.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.factory.AudioRole
import com.bitmovin.player.core.media.TimeFormatter
import com.google.android.gms.cast.MediaTrack

/**
 *  maps the given track into MediaTrack to be sent to the Cast receiver for information about the subtitle track.
 */
internal fun SubtitleTrack.toMediaTrack(id: Long): MediaTrack {
    val mediaTrackBuilder = MediaTrack.Builder(id, MediaTrack.TYPE_TEXT)
        .setName(label)
        .setContentId(url)
        .setLanguage(language)
        .setRoles(roleStrings)
    // A track without its own MIME type gets one derived from its URL by TimeFormatter.
    val mimeType = mimeType ?: TimeFormatter.getMimeTypeFromUrl(url)

    mediaTrackBuilder.setContentType(mimeType)

    return mediaTrackBuilder.build()
}

private val SubtitleTrack.roleStrings get(): List<String> {
    var mappedRoles = roles
    if (isForced) {
        val containsForcedSubtitleRole = mappedRoles.any { role ->
            role.value == AudioRole.ForcedSubtitle.value
        }
        if (!containsForcedSubtitleRole) {
            // The added role has an empty scheme and only its value is matched below. For example,
            // a forced track with roles [Main] yields ["forced_subtitle", "main"].
            mappedRoles = listOf(MediaTrackRole("", AudioRole.ForcedSubtitle.value)) + mappedRoles
        }
    }

    // Role values not in this table are dropped rather than sent to the receiver.
    return mappedRoles.mapNotNull { role ->
        when (role.value) {
            AudioRole.Main.value -> "main"
            AudioRole.Alternate.value -> "alternate"
            AudioRole.Supplementary.value -> "supplementary"
            AudioRole.Commentary.value -> "commentary"
            AudioRole.Dub.value -> "dub"
            AudioRole.Emergency.value -> "emergency"
            AudioRole.Caption.value -> "caption"
            AudioRole.Subtitle.value -> "subtitle"
            AudioRole.Sign.value -> "sign"
            AudioRole.Description.value -> "description"
            AudioRole.ForcedSubtitle.value -> "forced_subtitle"
            else -> null
        }
    }
}

/**
 *  maps a list of tracks into MediaTracks to be sent to the Cast receiver for information about the subtitle tracks.
 */
internal fun List<SubtitleTrack>.toMediaTracks() = mapIndexed { index, subtitleTrack -> subtitleTrack.toMediaTrack(index.toLong()) }
