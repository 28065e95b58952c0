/*
 * Room relation result: one User row is embedded alongside four favourites lists, and Room loads
 * each list in an extra query that matches the user's id to the named entity column.
 */
package com.brideria.nesnplayer.services.database.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each list defaults to empty, and a user with no matching rows, such as one with no saved
 * leagues, gets an empty list.
 */
data class UserFavouritesModel
    (
    @Embedded
    val user: User,
    @Relation(
        parentColumn = "id",
        entityColumn = "user_id"
    )
    val favouriteTeams: List<FavouriteTeamsItem> = emptyList(),
    @Relation(
        parentColumn = "id",
        entityColumn = "teamIdFavouriteUserId"
    )
    val favoritesTeamsId: List<FavouriteTeamsIdItem> = emptyList(),
    @Relation(
        parentColumn = "id",
        entityColumn = "leagueFavouriteUserId"
    )
    val favoritesLeagues: List<FavouriteLeaguesItem> = emptyList(),
    @Relation(
        parentColumn = "id",
        entityColumn = "leagueIdFavouriteUserId"
    )
    val favoritesLeaguesId: List<FavouriteLeaguesIdItem> = emptyList()
)
