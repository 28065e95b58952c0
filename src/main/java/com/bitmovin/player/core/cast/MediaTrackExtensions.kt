package com.bitmovin.player.core.cast

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.google.android.gms.cast.MediaTrack

/**
 * The label falls back to l, then m, then h as text. h as text also serves as the id.
 */
internal fun MediaTrack.toAudioTrack() =
    AudioTrack(
        j,
        l ?: m ?: h.toString(),
        h.toString(),
        language = m,
    )

internal fun MediaTrack.toSubtitleTrack() =
    SubtitleTrack(
        j,
        k,
        l ?: m ?: h.toString(),
        h.toString(),
        language = m,
    )
