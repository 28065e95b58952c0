/*
 * Query result shape pairing team_name with favourite_team_id, the same column names
 * UserFavouriteTeams uses.
 */
package com.brideria.nesnplayer.services.database.model

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class TeamAndUserId (
    @ColumnInfo(name = "team_name")
    val teamName: String,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "favourite_team_id")
    val id: Long
)
