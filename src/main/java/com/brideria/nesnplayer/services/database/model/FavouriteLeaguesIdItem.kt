/*
 * Room row marking one league id as a user's favourite. An id of 0 lets SQLite assign one on
 * insert, so adding the same league twice gives two rows.
 */
package com.brideria.nesnplayer.services.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "leagues_id_favourite")
data class FavouriteLeaguesIdItem(
    val leagueId: String,
    val leagueIdFavouriteUserId: Long,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
