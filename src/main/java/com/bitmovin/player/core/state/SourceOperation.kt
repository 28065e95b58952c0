/*
 * Declares the closed set of per-source state changes, each a value object that names the source
 * it targets by `sourceId` and carries one payload. Subclasses split into plain setters, `Remote`
 * setters, and `Update` variants that also carry a `CombinedPeriodId`. Being data classes, two
 * operations with equal fields compare equal.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.buffer.BufferTimeRange
import com.bitmovin.player.core.source.CombinedPeriodId
import com.bitmovin.player.core.source.TimelineUid
import com.bitmovin.player.core.time.WindowInformation

/**
 * Sealed, so a Kotlin `when` over a `SourceOperation` can be exhaustive without an `else`. Each
 * subclass overrides `sourceId` and passes that same value to this constructor, so the base
 * property and the override always agree.
 */
internal sealed class SourceOperation(open val sourceId: String) : Action2() {
    data class SetLoadingState(override val sourceId: String, val loadingState: LoadingState) : SourceOperation(sourceId)

    data class DenylistSubtitleTrack(
        override val sourceId: String,
        val subtitleTrack: SubtitleTrack,
    ) : SourceOperation(sourceId)
    /**
     * The duration is nullable, so null is a valid payload for an unknown or cleared duration.
     */
    data class SetRemoteDuration(override val sourceId: String, val duration: Double?) : SourceOperation(sourceId)
    data class SetRemoteAudioTracks(override val sourceId: String, val tracks: List<AudioTrack>) : SourceOperation(sourceId)
    data class SetRemoteSubtitleTracks(override val sourceId: String, val tracks: List<SubtitleTrack>) : SourceOperation(sourceId)
    /**
     * Both remote selection setters accept null, unlike the non-null preferred-track and
     * preferred-quality setters further down.
     */
    data class SetRemoteSelectedAudioTrack(override val sourceId: String, val track: AudioTrack?) : SourceOperation(sourceId)
    data class SetRemoteSelectedSubtitleTrack(override val sourceId: String, val subtitleTrack: SubtitleTrack?) : SourceOperation(sourceId)
    data class SetWindowInformation(override val sourceId: String, val windowInformation: WindowInformation) : SourceOperation(sourceId)
    data class SetBufferedVideoRange(override val sourceId: String, val bufferedRange: BufferTimeRange) : SourceOperation(sourceId)
    data class SetBufferedAudioRange(override val sourceId: String, val bufferedRange: BufferTimeRange) : SourceOperation(sourceId)
    /**
     * Only the `Update` operations carry a `periodId`, which ties their list to one period rather
     * than to the whole source.
     */
    data class UpdateManifestSubtitleTracks(
        override val sourceId: String,
        val periodId: CombinedPeriodId,
        val tracks: List<SubtitleTrack>,
    ) : SourceOperation(sourceId)
    data class SetSideLoadedSubtitleTracks(override val sourceId: String, val tracks: List<SubtitleTrack>) : SourceOperation(sourceId)
    data class UpdateAvailableVideoQualities(
        override val sourceId: String,
        val periodId: CombinedPeriodId,
        val qualities: List<VideoQuality>,
    ) : SourceOperation(sourceId)
    data class SetSelectedVideoQuality(override val sourceId: String, val videoQuality: VideoQuality) : SourceOperation(sourceId)
    data class SetVideoDownloadQuality(override val sourceId: String, val downloadQuality: VideoQuality?) : SourceOperation(sourceId)
    /**
     * Each audio track maps to its own quality list, so a track can arrive with an empty list.
     */
    data class UpdateAvailableAudio(
        override val sourceId: String,
        val periodId: CombinedPeriodId,
        val tracks: Map<AudioTrack, List<AudioQuality>>,
    ) : SourceOperation(sourceId)
    /**
     * Track and quality are nullable independently, and `isQualityAutoSelected` travels alongside
     * the quality.
     */
    data class UpdateSelectedAudio(
        override val sourceId: String,
        val periodId: CombinedPeriodId,
        val track: AudioTrack?,
        val quality: AudioQuality?,
        val isQualityAutoSelected: Boolean,
    ) : SourceOperation(sourceId)
    data class SetAudioDownloadQuality(override val sourceId: String, val downloadQuality: AudioQuality?) : SourceOperation(sourceId)
    data class SetPreferredAudioQuality(override val sourceId: String, val quality: AudioQuality) : SourceOperation(sourceId)
    data class SetSelectedSubtitleTrack(override val sourceId: String, val subtitleTrack: SubtitleTrack?) : SourceOperation(sourceId)
    data class SetPreferredAudioTrack(override val sourceId: String, val track: AudioTrack) : SourceOperation(sourceId)
    /**
     * The period is given as a nullable `TimelineUid`, not the `CombinedPeriodId` used by the
     * `Update` operations.
     */
    data class SetActivePeriodId(override val sourceId: String, val periodUid: TimelineUid?) : SourceOperation(sourceId)
}
