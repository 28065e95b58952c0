/*
 * Defines the MVP roles for the favorites screen. The presenter turns user actions (skip, next,
 * add, pick a league) into router navigation calls. The purge request goes from presenter to
 * interactor, which returns a Single for the presenter to subscribe to.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite

import com.brideria.nesnplayer.ui.common.BaseContract
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel
import io.reactivex.Single

/**
 * MVP contract for the favorites screen.
 */
interface FavoritesContract {
    interface View : BaseContract.View
    interface Interactor : BaseContract.Interactor{
        /**
         * Returns a Single, and no request is sent until something subscribes to it.
         */
        fun postPurgeWatchCache(userId: String): Single<WatchPurgeModel>
    }
    interface Presenter : BaseContract.Presenter {
        fun onSkipSelected()
        fun onNextSelected()
        fun onAddFavoriteSelected()
        fun onPickFavoritesSelected(leagueKey: String)
        fun watchCachePurge(userId: String)
    }

    interface Router : BaseContract.Router {
        fun goToMain()
        fun goToPickFavorites()
        fun goToSelectFavorites(leagueKey: String)
        fun skip()
        fun exit()
        fun goToBackPage()
    }
}
