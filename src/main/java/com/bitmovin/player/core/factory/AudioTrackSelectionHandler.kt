/*
 * Maps the audio selection ExoPlayer made for a period onto the player's AudioTrack and
 * AudioQuality models and dispatches them to the store. onSelectionsChanged takes the first
 * non-null audio selection and resolves its track group to a track id through the
 * TrackGroupResolver. It looks that id up among the period's available audio tracks in the store,
 * then finds the quality whose id equals the selected format id.
 */
package com.bitmovin.player.core.factory

import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.audio.TrackGroupResolver
import com.bitmovin.player.core.source.CombinedPeriodId
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.state.SourceOperation

/**
 * Handles audio track selection changes after the player has selected an audio track.
 *
 * Updates the [PlayerStore2] with the [AudioTrack] and [AudioQuality] associated with the
 * newly selected audio track.
 */
internal class AudioTrackSelectionHandler(
    private val sourceId: String,
    private val store: PlayerStore2,
    private val audioTrackIdStorage: TrackGroupResolver,
) : ExoTrackSelectionListener {
    override fun onSelectionsChanged(
        exoTrackSelections: Array<ExoTrackSelection?>,
        periodId: CombinedPeriodId,
    ) {
        val selectedAudioTrack: ExoTrackSelection = exoTrackSelections.firstOrNull {
            it != null && it.isAudioTrack
        } ?: return

        // Returns without dispatching when the store holds no audio for this period yet.
        val audioTracksByPeriod = store.sourceState.availableAudio.value[periodId] ?: return
        val audioTrackId: String? = audioTrackIdStorage.getGroupId(selectedAudioTrack.trackGroup)

        val selectedAudioTrackModel: AudioTrack? = audioTracksByPeriod.keys
            .firstOrNull { audioTrack: AudioTrack -> audioTrack.id == audioTrackId }

        // Stays null when no track matched, because indexing the map with a null key yields no
        // list.
        val selectedAudioQualityModel: AudioQuality? = audioTracksByPeriod[selectedAudioTrackModel]
            ?.firstOrNull { audioQuality: AudioQuality ->
                audioQuality.id == selectedAudioTrack.selectedFormat.id
            }

        // The quality counts as auto-selected whenever it differs from the stored preferred
        // quality, including when no quality was found.
        val isQualityAutomaticallySelected: Boolean =
            store.sourceState.preferredAudioQuality.value != selectedAudioQualityModel

        store.dispatch(
            SourceOperation.UpdateSelectedAudio(
                sourceId = sourceId,
                periodId = periodId,
                track = selectedAudioTrackModel,
                quality = selectedAudioQualityModel,
                isQualityAutoSelected = isQualityAutomaticallySelected,
            ),
        )
    }
}
