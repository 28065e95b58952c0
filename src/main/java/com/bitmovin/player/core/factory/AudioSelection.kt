/*
 * Treats a track selection as audio when its selected format's MIME type starts with "audio"; a
 * null type means not audio.
 */
package com.bitmovin.player.core.factory

import androidx.media3.exoplayer.trackselection.ExoTrackSelection

private fun ExoTrackSelection.isAudioSelection() = selectedFormat.sampleMimeType?.startsWith("audio") ?: false

internal val ExoTrackSelection.isAudioTrack: Boolean
    get() = isAudioSelection()
