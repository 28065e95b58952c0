/*
 * Callback receiving track selections, whose entries may be null, together with the combined id of
 * their period.
 */
package com.bitmovin.player.core.factory

import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import com.bitmovin.player.core.source.CombinedPeriodId

internal interface ExoTrackSelectionListener {
    fun onSelectionsChanged(exoTrackSelections: Array<ExoTrackSelection?>, periodId: CombinedPeriodId)
}
