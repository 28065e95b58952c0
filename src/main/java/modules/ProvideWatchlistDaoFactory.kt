/*
 * Hands out the WatchlistDao of the app database. It asks the database provider on every call
 * rather than keeping the DAO here.
 */
package modules

import app.database.dao.WatchlistDao
import com.brideria.nesnplayer.services.database.AppDatabase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The database's WatchlistDao.
 */
class ProvideWatchlistDaoFactory(
    private val module: DataModule,
    private val databaseProvider: Provider<AppDatabase>
) : Factory<WatchlistDao> {
    override fun get(): WatchlistDao = databaseProvider.get().getWatchlistDao()
}
