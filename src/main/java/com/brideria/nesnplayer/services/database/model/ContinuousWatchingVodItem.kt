package com.brideria.nesnplayer.services.database.model

import androidx.room.Entity

@Entity(tableName = "continuous_watch", primaryKeys = ["vodIds", "userId"])
data class ContinuousWatchingVodItem(
        val accountId: String,
        val videoId: String,
        val progress: Int,
        val userId: Long,
        val timestamp: Long = System.currentTimeMillis()
) {
    /**
     * The id pair and the user are the key, so each user has at most one row per video.
     */
    val vodIds = "$accountId:$videoId"
}
