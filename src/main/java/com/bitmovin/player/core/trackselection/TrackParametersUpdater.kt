package com.bitmovin.player.core.trackselection

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

/**
 * Interface for applying overrides to the trackParameters.
 */
interface TrackParametersUpdater {

    /**
     * Applies overrides to the base parameters of this player.
     *
     * @param baseParameters the base parameters of this player
     */
    fun applyOverrides(
        baseParameters: DefaultTrackSelector.Parameters,
        sourceId: String,
        mediaPeriodId: androidx.media3.exoplayer.source.MediaSource.MediaPeriodId,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    ): DefaultTrackSelector.Parameters
}
