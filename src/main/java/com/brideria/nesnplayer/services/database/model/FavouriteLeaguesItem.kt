/*
 * Room row marking one league name as a user's favourite. An id of 0 lets SQLite assign one on
 * insert, so duplicate favourites get separate rows.
 */
package com.brideria.nesnplayer.services.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "leagues_favourite")
data class FavouriteLeaguesItem(
    val leagueName: String,
    val leagueFavouriteUserId: Long,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
