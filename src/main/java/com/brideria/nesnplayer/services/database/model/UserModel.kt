/*
 * Groups one User with its favourite teams and leagues, their id lists, and its watchlist and
 * continuous-watching entries.
 */
package com.brideria.nesnplayer.services.database.model

/**
 * Every list defaults to empty, so only user must be supplied.
 */
data class UserModel(
        val user: User,
        val favouriteTeams: List<FavouriteTeamsItem> = listOf(),
        val favoritesTeamsId: List<FavouriteTeamsIdItem> = listOf(),
        val favoritesLeagues: List<FavouriteLeaguesItem> = listOf(),
        val favoritesLeaguesId: List<FavouriteLeaguesIdItem> = listOf(),
        val watchlist : List<WatchlistVodItem> = listOf(),
        val continuousWatching : List<ContinuousWatchingVodItem> = listOf(),
)
