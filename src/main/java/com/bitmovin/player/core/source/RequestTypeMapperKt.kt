package com.bitmovin.player.core.source

import androidx.media3.common.C
import com.bitmovin.player.api.network.HttpRequestType

/**
 * Maps an ExoPlayer track type to our more readable Public API enum.
 */
internal fun Int.toHttpRequestType(): HttpRequestType {
    // Track types other than audio, video and text, including unknown and metadata, map to
    // Unknown.
    return when (this) {
        C.TRACK_TYPE_AUDIO -> HttpRequestType.MediaAudio
        C.TRACK_TYPE_VIDEO -> HttpRequestType.MediaVideo
        C.TRACK_TYPE_TEXT -> HttpRequestType.MediaSubtitles
        else -> HttpRequestType.Unknown
    }
}
