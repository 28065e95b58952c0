/*
 * Lists every event a source emits as subclasses of one sealed class. Track, quality and subtitle
 * changes come in four forms: added, removed, a single change, and a change of the whole list,
 * each with old and new values where they apply. Errors and warnings implement the shared
 * deficiency interfaces with source codes. Events without fields, such as Unloaded, are plain
 * classes and compare by identity.
 */
package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.WarningEvent
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.event.data.PeriodData
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.source.Source

/**
 * Events that a source emits. The player passes them on while the source is active.
 */
sealed class SourceEvent : Event() {
    /**
     * Also carries the playback time, while AudioTrackAdded and its siblings carry only the track;
     * both families exist side by side.
     */
    data class AudioAdded(val audioTrack: AudioTrack, val time: Double) : SourceEvent()

    data class AudioRemoved(val audioTrack: AudioTrack, val time: Double) : SourceEvent()

    /**
     * Either side may be null, for a change from or to no audio track.
     */
    data class AudioChanged(val oldAudioTrack: AudioTrack?, val newAudioTrack: AudioTrack?) : SourceEvent()

    data class AudioTrackAdded(val audioTrack: AudioTrack) : SourceEvent()

    data class AudioTrackRemoved(val audioTrack: AudioTrack) : SourceEvent()

    data class AudioTrackChanged(val oldAudioTrack: AudioTrack?, val newAudioTrack: AudioTrack?) : SourceEvent()

    /**
     * Holds the whole list before and after the change, not only the difference.
     */
    data class AudioTracksChanged(
        val oldAudioTracks: List<AudioTrack>,
        val newAudioTracks: List<AudioTrack>,
    ) : SourceEvent()

    data class AudioDownloadQualityChanged(
        val oldAudioQuality: AudioQuality?,
        val newAudioQuality: AudioQuality?,
    ) : SourceEvent()

    data class AudioQualityChanged(
        val oldAudioQuality: AudioQuality?,
        val newAudioQuality: AudioQuality?,
    ) : SourceEvent()

    data class AudioQualityAdded(val audioQuality: AudioQuality) : SourceEvent()

    data class AudioQualityRemoved(val audioQuality: AudioQuality) : SourceEvent()

    data class AudioQualitiesChanged(
        val oldAudioQualities: List<AudioQuality>,
        val newAudioQualities: List<AudioQuality>,
    ) : SourceEvent()

    /**
     * lastRedirectLocation may be null, and isSuccess is a flag of its own next to httpStatus, so
     * callers need not work out success from the status.
     */
    data class DownloadFinished(
        val downloadType: HttpRequestType,
        val url: String,
        val lastRedirectLocation: String?,
        val downloadTime: Double,
        val httpStatus: Int,
        val size: Long,
        val isSuccess: Boolean,
    ) : SourceEvent()

    data class DrmDataParsed(val data: DrmData) : SourceEvent()

    data class DurationChanged(val from: Double, val to: Double) : SourceEvent()

    /**
     * data defaults to null; the code is a SourceErrorCode.
     */
    data class Error(
        override val code: SourceErrorCode,
        override val message: String,
        override val data: Any? = null,
    ) : SourceEvent(), ErrorEvent

    data class Warning(
        override val code: SourceWarningCode,
        override val message: String,
    ) : SourceEvent(), WarningEvent

    data class Info(val message: String) : SourceEvent()

    /**
     * Load and Loaded name the source; Unloaded carries nothing.
     */
    data class Load(val source: Source) : SourceEvent()

    data class Loaded(val source: Source) : SourceEvent()

    class Unloaded : SourceEvent()

    /**
     * Holds the parsed metadata and a type string, like the player's Metadata event.
     */
    data class MetadataParsed(
        val metadata: com.bitmovin.player.api.metadata.Metadata,
        val type: String,
    ) : SourceEvent()

    /**
     * oldPeriod may be null, while newPeriod never is.
     */
    data class PeriodChanged(val oldPeriod: PeriodData?, val newPeriod: PeriodData) : SourceEvent()

    data class SubtitleAdded(val subtitleTrack: SubtitleTrack) : SourceEvent()

    data class SubtitleRemoved(val subtitleTrack: SubtitleTrack) : SourceEvent()

    data class SubtitleChanged(val oldSubtitleTrack: SubtitleTrack?, val newSubtitleTrack: SubtitleTrack?) : SourceEvent()

    data class SubtitleTrackAdded(val subtitleTrack: SubtitleTrack) : SourceEvent()

    data class SubtitleTrackRemoved(val subtitleTrack: SubtitleTrack) : SourceEvent()

    data class SubtitleTrackChanged(
        val oldSubtitleTrack: SubtitleTrack?,
        val newSubtitleTrack: SubtitleTrack?,
    ) : SourceEvent()

    data class SubtitleTracksChanged(
        val oldSubtitleTracks: List<SubtitleTrack>,
        val newSubtitleTracks: List<SubtitleTrack>,
    ) : SourceEvent()

    /**
     * Tracks the quality being downloaded, apart from VideoQualityChanged; both sides may be null.
     */
    data class VideoDownloadQualityChanged(
        val oldVideoQuality: VideoQuality?,
        val newVideoQuality: VideoQuality?,
    ) : SourceEvent()

    /**
     * Unlike the audio and download quality events, both qualities here are non-null.
     */
    data class VideoQualityChanged(
        val oldVideoQuality: VideoQuality,
        val newVideoQuality: VideoQuality,
    ) : SourceEvent()

    data class VideoQualityAdded(val videoQuality: VideoQuality) : SourceEvent()

    data class VideoQualityRemoved(val videoQuality: VideoQuality) : SourceEvent()

    data class VideoQualitiesChanged(
        val oldVideoQualities: List<VideoQuality>,
        val newVideoQualities: List<VideoQuality>,
    ) : SourceEvent()
}
