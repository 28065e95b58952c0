package com.bitmovin.player.core.cast

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.google.android.gms.cast.MediaTrack

/**
 * The label falls back to name, then language, then id as text. The id as text also serves as the id.
 */
internal fun MediaTrack.toAudioTrack() =
    AudioTrack(
        contentId,
        name ?: language ?: id.toString(),
        id.toString(),
        language = language,
    )

internal fun MediaTrack.toSubtitleTrack() =
    SubtitleTrack(
        contentId,
        contentType,
        name ?: language ?: id.toString(),
        id.toString(),
        language = language,
    )
