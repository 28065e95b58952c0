/*
 * Room entity: each row holds one favourite team name and the numeric key of the User row that
 * owns it.
 */
package com.brideria.nesnplayer.services.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity(tableName = "UserFavouriteTeams")
data class FavouriteTeamsItem(
    @ColumnInfo(name = "team_name")
    val teamName: String,
    @ColumnInfo(name = "user_id")
    val teamFavouriteUserId: Long,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "favourite_team_id")
    var id: Long = 0

)
