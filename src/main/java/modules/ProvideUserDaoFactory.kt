/*
 * Exposes the UserDao of the app database. Each call asks the database provider again and returns
 * whatever DAO that database hands out.
 */
package modules

import app.database.dao.UserDao
import com.brideria.nesnplayer.services.database.AppDatabase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The database's UserDao.
 */
class ProvideUserDaoFactory(
    private val module: DataModule,
    private val databaseProvider: Provider<AppDatabase>
) : Factory<UserDao> {
    override fun get(): UserDao = databaseProvider.get().getUserDao()
}
