package com.bitmovin.player.core.offline5

import androidx.media3.common.StreamKey
import com.bitmovin.player.core.offline.TypedTrackIndex

/**
 * Resolves the track index for a given [StreamKey].
 *
 * This function checks if the stream key is an instance of [TypedTrackIndex] and returns
 * its track type. If it is not a [TypedTrackIndex], it returns `-1` as a default value.
 *
 * @return The track type as an integer if the stream key is a [TypedTrackIndex], otherwise `-1`.
 */
internal fun StreamKey.getTrackIndex(): Int = when (this) {
    is TypedTrackIndex -> trackType
    else -> -1
}
