/*
 * Forwards a watch cache purge for one user to WatchPurgeApi and supplies the fixed path words; it
 * keeps no state that needs cleaning up.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite

import com.brideria.nesnplayer.ui.main.account.api.WatchPurgeApi
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel
import io.reactivex.Single
import javax.inject.Inject

/**
 * Class that implements the necessary operations for the favorites screen.
 */
class FavoritesInteractor @Inject constructor() : FavoritesContract.Interactor {
    @Inject
    lateinit var favoritesActivity: FavoritesActivity
    /**
     * Set by field injection after construction; calling postPurgeWatchCache before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var watchCachePurge: WatchPurgeApi
    override fun cleanUp() {
    }

    override fun postPurgeWatchCache(userId: String): Single<WatchPurgeModel> {

        // The two literals fill the path template, so userId abc posts to watch-landing/purge/abc.
        return watchCachePurge.postWatchLandingPurge("watch-landing","purge",userId)
    }

}
