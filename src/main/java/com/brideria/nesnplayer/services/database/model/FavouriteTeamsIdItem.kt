/*
 * Room row marking one team id as a user's favourite. An id of 0 lets SQLite assign one on insert,
 * so adding the same team twice gives two rows.
 */
package com.brideria.nesnplayer.services.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "teams_id_favourite")
data class FavouriteTeamsIdItem(
    val teamId: String,
    val teamIdFavouriteUserId: Long,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
