/*
 * Declares the player-facing surface for playback state, time and time shift, qualities, ads,
 * buffer, VR and low-latency access, and the playlist. It also declares commands such as play,
 * pause, seek, setting the playback speed and scheduling or skipping ads. As a Disposable, an
 * implementation is released through dispose.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.factories.InternalPlaylistApi

internal interface PlayerApi: Disposable {
    val currentTime: Double
    val currentVideoFrameRate: Float
    val droppedVideoFrames: Int
    val isAd: Boolean
    val isPaused: Boolean
    val isPlaying: Boolean
    val isStalled: Boolean
    val playbackSpeed: Float
    /**
     * adManager, lowLatency, timeOffset and the audio and video qualities are nullable, so callers
     * must handle their absence.
     */
    val adManager: PlayerSource?
    val vr: VrApi
    val lowLatency: LowLatencyApi ?
    val buffer: BufferApi
    val maxTimeShift: Double
    val timeOffset: Double?
    val timeShift: Double
    val audioQuality: AudioQuality?
    val videoQuality: VideoQuality?
    val playbackTimeOffsetToAbsoluteTime: Double
    val playbackTimeOffsetToRelativeTime: Double
    val playlist: InternalPlaylistApi

    fun play()
    fun pause()
    fun preload()
    fun seek(time: Double)
    fun timeShift(time: Double)
    fun reset()

    fun setMaxSelectableVideoBitrate(bitrate: Int)

    fun setPlaybackSpeed(value: Float)

    fun scheduleAd(adItem: AdItem)
    fun skipAd()
}
