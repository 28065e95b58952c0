/*
 * Separates queries, which are plain properties, from commands, which are methods. seek and
 * timeShift take a Double position, and the video and audio playback data may be null.
 */
package com.bitmovin.player.core.player

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality

/**
 * The playback of a playlist on one side, local or remote: the playback session asks whichever of
 * the two is active.
 */
internal interface Player2 {
    /**
     * isPlaying, isPaused and isStalled are separate flags; nothing in this interface ties them to
     * a single state.
     */
    val isPlaying: Boolean
    val isPaused: Boolean
    val isStalled: Boolean
    val isAd: Boolean
    val isLive: Boolean
    val lowLatency: LowLatencyApi
    val currentVideoFrameRate: Float
    val droppedVideoFrames: Int
    val playbackSpeed: Float
    val playbackVideoData: VideoQuality?
    val playbackAudioData: AudioQuality?
    val playbackTimeOffsetToAbsoluteTime: Double
    val playbackTimeOffsetToRelativeTime: Double
    val maxTimeShift: Double
    val timeShift: Double

    /**
     * The duration of the active ad, or null while no ad plays.
     */
    val adDuration: Double?
    val currentTime: Double

    /**
     * The commands return nothing, so callers learn their outcome only through the state
     * properties.
     */
    fun pause()
    fun play()
    fun seek(time: Double)
    fun timeShift(time: Double)
    fun skipAd()
    fun scheduleAd(adItem: AdItem)
}
