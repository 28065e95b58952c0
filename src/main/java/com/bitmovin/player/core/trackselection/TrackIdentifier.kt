package com.bitmovin.player.core.trackselection

import androidx.media3.common.u_2

/**
 * Data class, so two identifiers are equal when the group and index are equal.
 */
internal data class TrackIdentifier(
    val trackGroup: u_2,
    val trackIndex: Int,
)
