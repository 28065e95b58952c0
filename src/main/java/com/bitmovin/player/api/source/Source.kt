/*
 * Declares the source interface: it emits SourceEvent through both Kotlin and Java emitters,
 * exposes its config and loading state, and lists its qualities and tracks next to the selected
 * one, which may be null.
 */
package com.bitmovin.player.api.source

import com.bitmovin.player.api.TimeRange
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.JavaEventEmitter
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality

/**
 * A source that a player plays: its config, its state, and its tracks and qualities.
 */
interface Source : EventEmitter<SourceEvent>, JavaEventEmitter {
    val id: String

    val config: SourceConfig

    /** Whether the source is the one the player plays now. */
    val isActive: Boolean

    /** Whether the source belongs to a player. */
    val isAttachedToPlayer: Boolean

    /**
     * Each available list is paired with a nullable selected value of the same type.
     */
    val availableVideoQualities: List<VideoQuality>
    val selectedVideoQuality: VideoQuality?
    val availableAudioTracks: List<AudioTrack>
    val selectedAudioTrack: AudioTrack?
    val availableAudioQualities: List<AudioQuality>
    val selectedAudioQuality: AudioQuality?
    val availableSubtitleTracks: List<SubtitleTrack>
    val selectedSubtitleTrack: SubtitleTrack?

    fun isLive(): Boolean

    /** The duration in seconds; -1 before it is known. */
    fun getDuration(): Double

    fun getLoadingState(): LoadingState

    /** The range in seconds that may be seeked in. */
    fun getSeekableRange(): TimeRange

    fun getThumbnail(time: Double): Thumbnail?

    fun setVideoQuality(qualityId: String)

    fun setAudioTrack(trackId: String)

    fun setAudioQuality(qualityId: String)

    /**
     * Only this setter takes a nullable id, unlike setVideoQuality, setAudioTrack and
     * setAudioQuality.
     */
    fun setSubtitleTrack(trackId: String?)

    fun removeSubtitleTrack(trackId: String)

    /**
     * An empty companion object lets extension functions be declared on Source.Companion.
     */
    companion object
}
