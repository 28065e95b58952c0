/*
 * Bundles four optional labeling callbacks, one per kind of track or quality; each is a fun
 * interface, so a lambda can stand in for it, and a null field sets no labeler for that kind.
 */
package com.bitmovin.player.api.media

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality

/**
 * Callbacks that give tracks and qualities their labels; a callback that returns null keeps the
 * player's own label.
 */
data class LabelingConfig(
    var audioLabeler: AudioLabeler? = null,
    var subtitleLabeler: SubtitleLabeler? = null,
    var videoQualityLabeler: VideoQualityLabeler? = null,
    var audioQualityLabeler: AudioQualityLabeler? = null,
)

/**
 * Same shape as the three interfaces below: one track or quality goes in, and a nullable label
 * comes out.
 */
fun interface AudioLabeler {
    fun getAudioLabel(audioTrack: AudioTrack): String?
}

fun interface SubtitleLabeler {
    fun getSubtitleLabel(subtitleTrack: SubtitleTrack): String?
}

fun interface VideoQualityLabeler {
    fun getVideoQualityLabel(videoQuality: VideoQuality): String?
}

fun interface AudioQualityLabeler {
    fun getAudioQualityLabel(audioQuality: AudioQuality): String?
}
