/*
 * Pairs one User with just its watchlist and continuous-watching entries; both lists default to
 * empty.
 */
package com.brideria.nesnplayer.services.database.model

data class UserWatchListModel (

        val user: User,
        val watchlist : List<WatchlistVodItem> = listOf(),
        val continuousWatching : List<ContinuousWatchingVodItem> = listOf(),
)
