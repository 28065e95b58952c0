/*
 * Receives the full track set of a period when that period's tracks change, keyed by its combined
 * period id.
 */
package com.bitmovin.player.core.factory

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.Tracks
import com.bitmovin.player.core.source.CombinedPeriodId

@OptIn(UnstableApi::class)
internal interface PeriodChangeListener {
    fun onPeriodTracksChanged(
        periodUid: CombinedPeriodId,
        tracks: Tracks,
    )
}
