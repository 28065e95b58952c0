package com.bitmovin.player.core.audio

import androidx.media3.common.TrackGroup

internal interface TrackGroupResolver {

    /**
     * Returns the id string that identifies this group.
     */
    fun getGroupId(trackGroup: TrackGroup): String

    /**
     * Null when no group has the given id.
     */
    fun findTrackGroup(trackId: String): TrackGroup?
}
