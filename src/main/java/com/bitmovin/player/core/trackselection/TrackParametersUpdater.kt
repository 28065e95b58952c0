package com.bitmovin.player.core.trackselection

import y2.l_2
import y2.z_2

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
        baseParameters: l_2.c_2,
        sourceId: String,
        mediaPeriodId: androidx.media3.exoplayer.source.i.b_2,
        mappedTrackInfo: z_2.a_2,
    ): l_2.c_2
}
