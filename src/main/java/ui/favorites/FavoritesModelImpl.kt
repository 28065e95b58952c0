/*
 * Sends purge requests to WatchPurgeApi with fixed "watch-landing" and "purge" arguments plus the
 * given id; refresh does nothing.
 */
package ui.favorites

import com.brideria.nesnplayer.ui.main.account.api.WatchPurgeApi
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel
import io.reactivex.Single

class FavoritesModelImpl : FavoritesModel {

    /**
     * Must be assigned before requestWatchCachePurge, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var watchCachePurge: WatchPurgeApi

    override fun requestWatchCachePurge(profileId: String): Single<WatchPurgeModel> {
        return watchCachePurge.postWatchLandingPurge("watch-landing", "purge", profileId)
    }

    override fun refresh() {
    }
}
