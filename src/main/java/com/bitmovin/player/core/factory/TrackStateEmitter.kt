/*
 * Publishes a period's available video qualities, audio tracks with their qualities, and subtitle
 * tracks to the store whenever that period's tracks change. onPeriodTracksChanged runs three steps
 * in a fixed order: video, audio, then subtitles. Each step maps ExoPlayer's Tracks with its
 * mapper and dispatches the result keyed by source and period. Video uses only the selected video
 * group and emits a warning instead when there is none.
 */
package com.bitmovin.player.core.factory

import androidx.media3.common.C
import androidx.media3.common.Tracks
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.audio.AudioQualityMapper
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.source.CombinedPeriodId
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.core.subtitle.DecoderSource
import com.bitmovin.player.core.videoquality.VideoQualityMapper

/**
 * Responsible for retrieving track-related states from ExoPlayer when a period's tracks changed.
 *
 * Extracts [VideoQuality], [AudioQuality], and [SubtitleTrack] from ExoPlayer properties and
 * updates the [PlayerStore2] with the results.
 */
internal class TrackStateEmitter(
    private val sourceId: String,
    private val sourceStore: PlayerStore2,
    private val videoQualityTranslator: VideoQualityMapper,
    private val subtitleTrackTranslator: DecoderSource,
    private val audioTrackTranslator: AudioQualityMapper,
    private val eventEmitter: SourceEventEmitterInterface,
) : PeriodChangeListener {

    private fun emitVideoQualities(periodId: CombinedPeriodId, trackGroups: Tracks) {
        val selectedTrackGroup = trackGroups.groups
            .find { trackGroup: Tracks.Group -> trackGroup.mediaTrackGroup.type == C.TRACK_TYPE_VIDEO && trackGroup.isSelected }

        // Without a selected video group, only a warning is emitted and the period's video
        // qualities are not updated; audio and subtitles still proceed.
        if (selectedTrackGroup == null) {
            eventEmitter.emit(
                SourceEvent.Warning(
                    code = SourceWarningCode.General,
                    message = "No single selected video track group found.",
                ),
            )
            return
        }

        // The mapper receives each track's ExoPlayer support level, wrapped as FormatSupport, by
        // track index.
        val videoQualities = videoQualityTranslator
            .mapToVideoQualities(tracks = selectedTrackGroup.mediaTrackGroup) { trackIndex ->
                FormatSupport(selectedTrackGroup.getTrackSupport(trackIndex))
            }

        sourceStore.dispatch(SourceOperation.UpdateAvailableVideoQualities(sourceId, periodId, videoQualities))
    }

    private fun emitSubtitleTracks(
        periodId: CombinedPeriodId,
        tracks: Tracks,
    ) {
        // Side-loaded subtitle tracks are set for the whole source, while manifest tracks are
        // updated per period.
        val (sideLoaded, manifest) = subtitleTrackTranslator.translate(tracks.groups)

        sourceStore.dispatch(SourceOperation.SetSideLoadedSubtitleTracks(sourceId, sideLoaded))
        sourceStore.dispatch(SourceOperation.UpdateManifestSubtitleTracks(sourceId, periodId, manifest))
    }

    private fun emitAudioQualities(
        periodId: CombinedPeriodId,
        tracks: Tracks,
    ) {
        // the id of the current default audio track is passed along so the default audio track can be resolved
        val defaultAudioTrackId = sourceStore.sourceState.availableAudio.value[periodId]
            ?.keys
            ?.firstOrNull { audioTrack -> audioTrack.isDefault }
            ?.id

        // The default id is read before the new audio map is dispatched, so it comes from the
        // previous update for this period, or is null on the first one.
        val audioQualities: Map<AudioTrack, List<AudioQuality>> = audioTrackTranslator
            .mapAudioQualities(trackGroups = tracks.groups, defaultTrackId = defaultAudioTrackId)

        sourceStore.dispatch(SourceOperation.UpdateAvailableAudio(sourceId, periodId, audioQualities))
    }

    override fun onPeriodTracksChanged(
        periodId: CombinedPeriodId,
        tracks: Tracks,
    ) {
        // Video runs first, so a missing video group raises its warning before audio and subtitles
        // are published.
        emitVideoQualities(periodId = periodId, trackGroups = tracks)
        emitAudioQualities(periodId = periodId, tracks = tracks)
        emitSubtitleTracks(periodId, tracks)
    }
}
