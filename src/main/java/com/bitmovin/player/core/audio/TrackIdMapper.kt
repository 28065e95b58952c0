/*
 * Gives each track group a string id from an increasing counter and can look the group up again
 * from that id.
 */
package com.bitmovin.player.core.audio

import androidx.media3.common.TrackGroup

internal class TrackIdMapper : TrackGroupResolver {
    private val trackIdsByGroup = mutableMapOf<TrackGroup, String>()
    private var counter = 0
    private val idFactory: () -> String = {
        val id = counter
        counter++
        id.toString()
    }

    override fun getGroupId(trackGroup: TrackGroup): String {
        // getOrPut keeps ids stable. The first new group gets "0" and the next new one gets "1",
        // while a group seen before gets its earlier id back.
        return trackIdsByGroup.getOrPut(trackGroup) {
            idFactory()
        }
    }

    override fun findTrackGroup(trackId: String): TrackGroup? {
        // This is a linear search over all entries and returns null when no group has that id.
        return trackIdsByGroup.entries.firstOrNull {
            it.value == trackId
        }?.key
    }
}
