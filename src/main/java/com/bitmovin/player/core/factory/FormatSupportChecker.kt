/*
 * Decides whether one track of a track group may be used, given its format support level, by a
 * rule that each implementation supplies.
 */
package com.bitmovin.player.core.factory

import androidx.annotation.OptIn
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.UnstableApi

@OptIn(UnstableApi::class)
internal interface FormatSupportChecker {
    fun isSupported(
        trackGroup: TrackGroup,
        trackIndex: Int,
        formatSupport: Int,
    ): Boolean
}
