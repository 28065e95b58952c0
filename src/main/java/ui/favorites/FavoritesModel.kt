package ui.favorites

import app.favorites.models.WatchPurgeModel
import app.rx.RemoteApiSingle
import app.ui.Refreshable

interface FavoritesModel : Refreshable {

    fun requestWatchCachePurge(value: String): RemoteApiSingle<WatchPurgeModel>
}
