/*
 * Both calls suspend, so callers run them from a coroutine, and a read returns the whole catalogue
 * at once rather than a stream.
 */
package app.database.dao

import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League

/**
 * The favourites catalogue: every league with its teams and what the user picked.
 */
interface FavouritesListDao {

    suspend fun getAllLeagues(): List<League>

    /** Stores the leagues, replacing those with the same name key. */
    suspend fun insertLeagues(vararg leagues: League)
}
