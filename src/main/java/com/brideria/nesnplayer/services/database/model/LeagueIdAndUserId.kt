/*
 * Query result shape pairing league_id with the favourite_leagues_id key, which Room fills by
 * column name.
 */
package com.brideria.nesnplayer.services.database.model

import androidx.room.ColumnInfo

data class LeagueIdAndUserId (
    @ColumnInfo(name = "league_id")
    val leagueId: String,
    @ColumnInfo(name = "favourite_leagues_id")
    val id: Long
)
