package com.brideria.nesnplayer.ui.main.account

import com.brideria.nesnplayer.ui.main.account.api.WatchPurgeApi
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel

import io.reactivex.Single

import javax.inject.Inject

/**
 * The interactor, responsible for interacting with the back-end client to grab, parse and
 * injects the content to the Presenter.
 */
class AccountInteractor @Inject constructor() : AccountContract.Interactor {
    /**
     * Field injection needs a lateinit var here. Calling postPurgeWatchCache before injection has
     * run throws.
     */
    @Inject
    lateinit var watchCachePurge: WatchPurgeApi

    /**
     * Holds no resources, so cleanup has nothing to release.
     */
    override fun cleanUp()
    {

    }

    override fun postPurgeWatchCache(userId: String?): Single<WatchPurgeModel> {
        // The two fixed strings, "watch-landing" and "purge", are handed to the API unchanged
        // along with the user id.
        return watchCachePurge.postWatchLandingPurge("watch-landing", "purge",userId)
    }
}
