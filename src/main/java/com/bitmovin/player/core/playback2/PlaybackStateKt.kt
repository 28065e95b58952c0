package com.bitmovin.player.core.playback2

/**
 * Returns `true` if the [PlaybackState] is an active state [PlaybackState.Play], [PlaybackState.Playing],
 * or [PlaybackState.Stalled].
 */
internal val PlaybackState.isActive: Boolean
    get() = this in listOf(PlaybackState.Play, PlaybackState.Playing, PlaybackState.Stalled)
