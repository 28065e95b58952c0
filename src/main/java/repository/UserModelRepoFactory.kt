/*
 * Builds a new UserModelRepo on every get, resolving each DAO and the preferences from its
 * provider at that moment; callers that need one shared repo must keep it themselves.
 */
package repository

import app.database.dao.ContinuousWatchingDao
import app.database.dao.FavouritesListDao
import app.database.dao.UserDao
import app.database.dao.WatchlistDao
import app.settings.AppPreferences
import app.user.repository.UserModelRepo
import dagger.internal.Factory
import javax.inject.Provider

/**
 * A new UserModelRepo on every get(), over the graph's DAOs and preferences (the same as
 * AppComponentImpl.buildSyncManager).
 */
class UserModelRepoFactory(
    private val userDaoProvider: Provider<UserDao>,
    private val favouritesListDaoProvider: Provider<FavouritesListDao>,
    private val watchlistDaoProvider: Provider<WatchlistDao>,
    private val continuousWatchingDaoProvider: Provider<ContinuousWatchingDao>,
    private val preferencesProvider: Provider<AppPreferences>
) : Factory<UserModelRepo> {
    /**
     * Arguments are positional and must stay in the constructor's order: users, favourites,
     * watchlist, continuous watching, then preferences.
     */
    override fun get(): UserModelRepo = UserModelRepo(
        userDaoProvider.get(),
        favouritesListDaoProvider.get(),
        watchlistDaoProvider.get(),
        continuousWatchingDaoProvider.get(),
        preferencesProvider.get()
    )
}
