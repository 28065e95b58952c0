package com.bitmovin.player.core.audio

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality

/**
 * The audio selected for one period: its track, its quality (none for remote tracks) and whether
 * that quality was chosen by the adaptation logic.
 */
internal data class AudioTrackInfo(
    val audioTrack: AudioTrack,
    val quality: AudioQuality?,
    val isUsingAutoQuality: Boolean,
)
