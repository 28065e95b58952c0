/*
 * Gives the audio quality used for playback next to the shared defaults.
 */
package com.bitmovin.player.core.audio2

import com.bitmovin.player.api.media.audio.quality.AudioQuality

internal interface AudioQualityHolder : AudioQualityDefaults {
    val playbackAudioData: AudioQuality
}
