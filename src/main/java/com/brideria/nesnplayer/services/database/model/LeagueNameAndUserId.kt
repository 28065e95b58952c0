/*
 * Query result shape pairing league_name with favourite_leagues_id; Room maps columns to fields by
 * name.
 */
package com.brideria.nesnplayer.services.database.model

import androidx.room.ColumnInfo

data class LeagueNameAndUserId (
    @ColumnInfo(name = "league_name")
    val leagueName: String,
    @ColumnInfo(name = "favourite_leagues_id")
    val id: Long
)
