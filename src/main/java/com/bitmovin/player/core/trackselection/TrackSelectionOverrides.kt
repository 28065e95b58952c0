/*
 * Builds per-period track selection parameters for one source by layering its stored audio, video
 * and subtitle choices onto the player's base parameters. applyOverrides looks up the source's
 * state store and source object and copies the base parameters with buildUpon. It then applies the
 * audio, video and subtitle helpers in that order before building.
 */
package com.bitmovin.player.core.trackselection

import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerStateHolder
import com.bitmovin.player.core.state.SourceStateStore2
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

internal class TrackSelectionOverrides(
    private val store: PlayerStateHolder,
    private val sourceProvider: SourceProvider,
) : TrackParametersUpdater {

    override fun applyOverrides(
        baseParameters: DefaultTrackSelector.Parameters,
        sourceId: String,
        mediaPeriodId: androidx.media3.exoplayer.source.MediaSource.MediaPeriodId,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    ): DefaultTrackSelector.Parameters {
        // If the state store or the source for sourceId is missing, the base parameters come back
        // unchanged, with no overrides.
        val sourceState = store
            .findState(SourceStateStore2::class, sourceId) ?: return baseParameters
        val source = sourceProvider.getSourceById(sourceId) ?: return baseParameters
        return baseParameters.buildUpon()
            .apply {
                // The preferred audio track wins; the active period's selected track is only a
                // fallback and is null for other periods.
                applyAudioSelection(
                    mappedTrackInfo = mappedTrackInfo,
                    trackGroupResolver = source.trackGroupResolver,
                    audioTrack = sourceState.preferredAudioTrack.value,
                    audioQuality = sourceState.preferredAudioQuality.value,
                    periodAudioTrack = resolveAudioTrack(mediaPeriodId, sourceState),
                )
                applyVideoSelection(
                    mappedTrackInfo = mappedTrackInfo,
                    quality = sourceState.selectedVideoQuality.value,
                )
                // A null subtitle selection disables the text renderer in the returned parameters.
                applySubtitleSelection(
                    mappedTrackInfo = mappedTrackInfo,
                    track = sourceState.selectedSubtitleTrack.value,
                )
            }
            .build()
    }
}
