/*
 * Hands out, under the FavouritesListDao binding, the DAO returned by the database's getLeagueDao.
 * The database is requested from the provider on every get.
 */
package modules

import app.database.dao.FavouritesListDao
import com.brideria.nesnplayer.services.database.AppDatabase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The database's FavouritesListDao.
 */
class ProvideFavouritesListDaoFactory(
    private val module: DataModule,
    private val databaseProvider: Provider<AppDatabase>
) : Factory<FavouritesListDao> {
    override fun get(): FavouritesListDao = databaseProvider.get().getLeagueDao()
}
