package com.bitmovin.player.core.factory

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.x_2
import com.bitmovin.player.core.source.CombinedPeriodId

@OptIn(UnstableApi::class)
interface PeriodChangeListener {
    /**
     * Called with the tracks for a single period, identified by its combined period id.
     */
    fun onPeriodTracksChanged(
        periodUid: CombinedPeriodId,
        tracks: x_2,
    )
}
