/*
 * Pairs a media3 TrackGroup with one track index inside it.
 */
package com.bitmovin.player.core.trackselection

import androidx.media3.common.TrackGroup

internal data class TrackIdentifier(
    val trackGroup: TrackGroup,
    val trackIndex: Int,
)
