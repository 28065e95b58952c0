/*
 * Lists every event the player emits as subclasses of one sealed class, so a `when` over them can
 * be exhaustive. Events without fields are plain classes and compare by identity, while events
 * with fields are data classes and compare by value. Errors and warnings implement the shared
 * deficiency interfaces with player codes, and other events carry sources, ad objects, qualities
 * or cues.
 */
package com.bitmovin.player.api.event

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.WarningEvent
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.event.data.ImpressionData
import com.bitmovin.player.api.event.data.LicenseData
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.ui.ScalingMode

/**
 * Events that the player emits. Times are in seconds.
 */
sealed class PlayerEvent : Event() {
    /** The player became the active player (a cast session ended or none started). */
    class Active : PlayerEvent()

    /** The player became inactive, for example because a cast session took over. */
    class Inactive : PlayerEvent()

    /**
     * adBreak defaults to null, so the event can be sent without a known break; AdBreakFinished
     * has the same default.
     */
    data class AdBreakStarted(val adBreak: AdBreak? = null) : PlayerEvent()

    data class AdBreakFinished(val adBreak: AdBreak? = null) : PlayerEvent()

    data class AdClicked(val clickThroughUrl: String?) : PlayerEvent()

    /**
     * Unlike Error, the code is a plain Int and not a PlayerErrorCode, and every field except the
     * code may be null.
     */
    data class AdError(
        val adItem: AdItem?,
        val code: Int,
        val message: String?,
        val adConfig: AdConfig?,
    ) : PlayerEvent()

    /**
     * Every field has a default, so a bare AdStarted() carries a zero index, duration, offset and
     * skip offset and no ad.
     */
    data class AdStarted(
        val clientType: AdSourceType? = null,
        val clickThroughUrl: String? = null,
        val indexInQueue: Int = 0,
        val duration: Double = 0.0,
        val timeOffset: Double = 0.0,
        val position: String? = null,
        val skipOffset: Double = 0.0,
        val ad: Ad? = null,
    ) : PlayerEvent()

    data class AdFinished(val ad: Ad? = null) : PlayerEvent()

    data class AdSkipped(val ad: Ad? = null) : PlayerEvent()

    data class AdLinearityChanged(val isLinear: Boolean) : PlayerEvent()

    /**
     * The config is required while the break may be null; AdManifestLoaded adds the time spent
     * downloading.
     */
    data class AdManifestLoad(val adConfig: AdConfig, val adBreak: AdBreak? = null) : PlayerEvent()

    data class AdManifestLoaded(
        val adBreak: AdBreak? = null,
        val adConfig: AdConfig,
        val downloadTime: Long,
    ) : PlayerEvent()

    /**
     * Fully qualified because the name of this event hides the advertising AdQuartile type here.
     */
    data class AdQuartile(val quartile: com.bitmovin.player.api.advertising.AdQuartile) : PlayerEvent()

    data class AdScheduled(val numberOfAds: Int) : PlayerEvent()

    data class AudioPlaybackQualityChanged(
        val oldAudioQuality: AudioQuality?,
        val newAudioQuality: AudioQuality?,
    ) : PlayerEvent()

    data class VideoPlaybackQualityChanged(
        val oldVideoQuality: VideoQuality?,
        val newVideoQuality: VideoQuality?,
    ) : PlayerEvent()

    /**
     * Has no fields, so each instance is a new object and two of them never compare equal.
     */
    class CastAvailable : PlayerEvent()

    class CastPaused : PlayerEvent()

    class CastPlaybackFinished : PlayerEvent()

    class CastPlaying : PlayerEvent()

    /** Casting was requested; the device picker is shown. */
    class CastStart : PlayerEvent()

    data class CastStarted(val deviceName: String? = null) : PlayerEvent()

    class CastStopped : PlayerEvent()

    class CastTimeUpdated : PlayerEvent()

    /**
     * Carries the playback time and the device name, which may be null.
     */
    data class CastWaitingForDevice(val castPayload: CastPayload) : PlayerEvent()

    data class CueEnter(val cue: Cue) : PlayerEvent()

    data class CueExit(val cue: Cue) : PlayerEvent()

    class Destroy : PlayerEvent()

    /**
     * droppedFrames counts the frames lost over elapsedTime.
     */
    data class DroppedVideoFrames(val droppedFrames: Int, val elapsedTime: Double) : PlayerEvent()

    class DvrWindowExceeded : PlayerEvent()

    /**
     * data defaults to null; the code is a PlayerErrorCode, so source and offline codes cannot
     * appear here.
     */
    data class Error(
        override val code: PlayerErrorCode,
        override val message: String,
        override val data: Any? = null,
    ) : PlayerEvent(), ErrorEvent

    data class Warning(
        override val code: PlayerWarningCode,
        override val message: String,
    ) : PlayerEvent(), WarningEvent

    data class Info(val message: String) : PlayerEvent()

    /**
     * Both times are Longs, unlike the Double seconds used elsewhere in this class.
     */
    data class FrameAboutToBeRendered(val presentationTime: Long, val releaseTime: Long) : PlayerEvent()

    class FullscreenEnabled : PlayerEvent()

    class FullscreenDisabled : PlayerEvent()

    class FullscreenEnter : PlayerEvent()

    class FullscreenExit : PlayerEvent()

    data class Impression(val data: ImpressionData) : PlayerEvent()

    data class LicenseValidated(val data: LicenseData) : PlayerEvent()

    /**
     * Fully qualified for the same reason as AdQuartile: the event itself is named Metadata.
     */
    data class Metadata(
        val metadata: com.bitmovin.player.api.metadata.Metadata,
        val type: String,
    ) : PlayerEvent()

    class Muted : PlayerEvent()

    class Unmuted : PlayerEvent()

    /**
     * Play, Playing and Paused each carry the playback time in seconds.
     */
    data class Play(val time: Double) : PlayerEvent()

    data class Playing(val time: Double) : PlayerEvent()

    data class Paused(val time: Double) : PlayerEvent()

    class PlaybackFinished : PlayerEvent()

    data class PictureInPictureAvailabilityChanged(val isPictureInPictureAvailable: Boolean) : PlayerEvent()

    class PictureInPictureEnter : PlayerEvent()

    class PictureInPictureExit : PlayerEvent()

    /** The playlist moved on from the source [from] to the source [to]. */
    data class PlaylistTransition(val from: Source, val to: Source) : PlayerEvent()

    class Ready : PlayerEvent()

    class RenderFirstFrame : PlayerEvent()

    data class ScalingModeChanged(val from: ScalingMode, val to: ScalingMode) : PlayerEvent()

    /**
     * Each end is a SeekPosition with its own source, so the two ends may name different sources
     * of the playlist.
     */
    data class Seek(val from: SeekPosition, val to: SeekPosition) : PlayerEvent()

    class Seeked : PlayerEvent()

    /** A time shift from the offset [position] to the offset [target] started. */
    data class TimeShift(val position: Double, val target: Double) : PlayerEvent()

    class TimeShifted : PlayerEvent()

    /**
     * index is the playlist position where the source was added; SourceRemoved gives the position
     * it left.
     */
    data class SourceAdded(val source: Source, val index: Int) : PlayerEvent()

    data class SourceRemoved(val source: Source, val index: Int) : PlayerEvent()

    class StallStarted : PlayerEvent()

    class StallEnded : PlayerEvent()

    data class TimeChanged(val time: Double) : PlayerEvent()

    /**
     * width and height are Ints; aspectRatio is a separate Float.
     */
    data class VideoSizeChanged(val width: Int, val height: Int, val aspectRatio: Float) : PlayerEvent()

    data class VrStereoChanged(val isStereo: Boolean) : PlayerEvent()

    /** The viewing direction is about to change. */
    class VrViewingDirectionChange : PlayerEvent()

    /** The viewing direction changed. */
    class VrViewingDirectionChanged : PlayerEvent()
}
