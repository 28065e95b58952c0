/*
 * Holds one snapshot of the receiver's playback state. Every field has a default, so PlayerState()
 * is the state before any report: volume 100 and nothing playing.
 */
package com.bitmovin.player.casting

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality

/**
 * The state of the player on the cast receiver, as last reported by it. Times are in seconds.
 */
data class PlayerState(
    val currentTime: Double = 0.0,
    val duration: Double = 0.0,
    val isReady: Boolean = false,
    val isPlaying: Boolean = false,
    val isPaused: Boolean = false,
    val isStalling: Boolean = false,
    val hasEnded: Boolean = false,
    val isLive: Boolean = false,
    val timeShift: Double = 0.0,
    val maxTimeShift: Double = 0.0,
    val volume: Int = 100,
    val isMuted: Boolean = false,
    val droppedFrames: Int = 0,
    val audio: AudioTrack? = null,
    val subtitle: SubtitleTrack? = null,
    val playbackAudioData: AudioQuality? = null,
    val playbackVideoData: VideoQuality? = null,
) {
    /**
     * True while playing or while stalling, so a receiver that is buffering mid-playback still
     * counts. A paused or ended state, with both flags false, gives false.
     */
    val isPlayingOrBuffering: Boolean
        get() = isPlaying || isStalling
}
