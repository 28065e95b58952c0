package com.brideria.nesnplayer.services.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "continuous_watch")
data class ContinuousWatchingVodItem(
        val accountId: String,
        val videoId: String,
        val progress: Int,
        val userId: Long,
        val timestamp: Long = System.currentTimeMillis()
) {
    /**
     * The id pair is the key, so each video has at most one row. That row is shared across users.
     */
    @PrimaryKey val vodIds = "$accountId:$videoId"
}
