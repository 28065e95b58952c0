package ui.favorites

import app.api.watch.WatchLandingApi
import app.favorites.models.WatchPurgeModel
import app.rx.RemoteApiSingle

class FavoritesModelImpl : FavoritesModel {

    lateinit var watchCachePurge: WatchLandingApi

    override fun requestWatchCachePurge(it: String): RemoteApiSingle<WatchPurgeModel> {
        return watchCachePurge.purgeWatchLanding(it)
    }
}
