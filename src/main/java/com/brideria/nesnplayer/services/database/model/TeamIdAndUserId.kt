/*
 * Query result shape pairing team_id with the favourite_team_id key, filled by column name.
 */
package com.brideria.nesnplayer.services.database.model

import androidx.room.ColumnInfo

data class TeamIdAndUserId(
    @ColumnInfo(name = "team_id")
    val teamId: String,
    @ColumnInfo(name = "favourite_team_id")
    val id: Long
)
