package com.bitmovin.player.core.audio

import androidx.media3.common.u_2

internal interface TrackGroupResolver {

    /**
     * Returns the id string that identifies this group.
     */
    fun getGroupId(trackGroup: u_2): String

    /**
     * Null when no group has the given id.
     */
    fun findTrackGroup(trackId: String): u_2?
}
