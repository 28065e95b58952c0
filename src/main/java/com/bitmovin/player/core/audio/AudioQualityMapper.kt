/*
 * Contract for turning media3 track groups and an optional default track id into each audio
 * track's qualities.
 */
package com.bitmovin.player.core.audio

import androidx.media3.common.Tracks
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality

internal interface AudioQualityMapper {

    fun mapAudioQualities(
        trackGroups: List<Tracks.Group>,
        defaultTrackId: String?
    ): Map<AudioTrack, List<AudioQuality>>
}
