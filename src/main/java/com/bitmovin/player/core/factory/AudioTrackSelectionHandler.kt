package com.bitmovin.player.core.factory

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
    override fun onTrackSelectionsChanged(
        exoTrackSelections: Array<y2.x_2?>,
        periodId: CombinedPeriodId,
    ) {
        // Only the first audio selection in the array is considered; with none, nothing is
        // dispatched.
        val selectedAudioTrack: y2.x_2 = exoTrackSelections.firstOrNull {
            it != null && isAudioTrack(exoTrackSelection = it)
        } ?: return

        // Nothing is dispatched until audio tracks for this period are in the store.
        val audioTracksByPeriod = store.getState().getAvailableAudio().value[periodId] ?: return
        val audioTrackId: String? = audioTrackIdStorage[selectedAudioTrack.trackGroup]

        // If the group has no stored id or no track matches, the track and quality are dispatched
        // as null.
        val selectedAudioTrackModel: AudioTrack? = audioTracksByPeriod.keys
            .firstOrNull { audioTrack: AudioTrack -> audioTrack.id == audioTrackId }

        val selectedAudioQualityModel: AudioQuality? = audioTracksByPeriod[selectedAudioTrackModel]
            ?.firstOrNull { audioQuality: AudioQuality ->
                audioQuality.id == selectedAudioTrack.selectedFormat.h
            }

        // Compares the stored selected quality to the one just played; a mismatch marks this
        // selection as automatic, and so does a null quality when one was stored.
        val isQualityAutomaticallySelected: Boolean =
            store.getState().getSelectedAudioQuality().value != selectedAudioQualityModel

        store.dispatch(
            SourceOperation.UpdateSelectedAudio(
                sourceId = sourceId,
                periodId = periodId,
                selectedAudioTrack = selectedAudioTrackModel,
                selectedAudioQuality = selectedAudioQualityModel,
                isQualityAutomaticallySelected = isQualityAutomaticallySelected,
            ),
        )
    }
}
