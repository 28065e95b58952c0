/*
 * Asks the provided database for its continue-watching DAO on each get, so this factory keeps no
 * DAO of its own.
 */
package modules

import app.database.dao.ContinuousWatchingDao
import com.brideria.nesnplayer.services.database.AppDatabase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The database's ContinuousWatchingDao.
 */
class ProvideContinuousWatchingDaoFactory(
    private val module: DataModule,
    private val databaseProvider: Provider<AppDatabase>
) : Factory<ContinuousWatchingDao> {
    /**
     * The database is fetched from the provider on every call, and the DAO is whatever that
     * database returns.
     */
    override fun get(): ContinuousWatchingDao = databaseProvider.get().getContinuousWatchingDao()
}
