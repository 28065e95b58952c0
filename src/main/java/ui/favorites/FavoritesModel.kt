/*
 * Refreshable favourites model that requests a watch cache purge as an RxJava Single.
 */
package ui.favorites

import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel
import io.reactivex.Single
import app.ui.Refreshable

interface FavoritesModel : Refreshable {

    fun requestWatchCachePurge(value: String): Single<WatchPurgeModel>
}
