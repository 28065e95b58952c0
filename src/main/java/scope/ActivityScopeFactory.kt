/*
 * Makes a new FavoritesModelImpl on each get and sets its watch-cache purge client afterwards, so
 * the model's constructor cannot rely on that client.
 */
package scope

import com.brideria.nesnplayer.ui.main.account.api.WatchPurgeApi
import dagger.internal.Factory
import javax.inject.Provider
import ui.favorites.FavoritesModel
import ui.favorites.FavoritesModelImpl

/**
 * The favourites screen's model (FavoritesModelImpl) over the watch-landing purge client; the
 * activity and the index are the graph's, the model needs neither.
 */
class ActivityScopeFactory(
    private val activityProvider: Provider<*>,
    private val apiProvider: Provider<*>,
    private val index: Int
) : Factory<FavoritesModel> {
    override fun get(): FavoritesModel = FavoritesModelImpl().apply {
        // The cast throws ClassCastException if the provider yields anything other than a
        // WatchPurgeApi.
        watchCachePurge = apiProvider.get() as WatchPurgeApi
    }
}
