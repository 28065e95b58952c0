/*
 * Declares the roles of the news screen: view, presenter, interactor and router. Each one extends
 * its BaseContract counterpart, so the screen takes part in the shared initialize and clean-up
 * calls.
 */
package com.brideria.nesnplayer.ui.main.news

import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.ui.common.BaseContract
import io.reactivex.Single

interface NewsContract : BaseContract {
    interface View : BaseContract.View {
        fun initTopView()
        fun initBottomView()

        fun showPost(post: Post, isFavorite: Boolean)

        fun dismissRefreshLayout()
    }

    interface Presenter : BaseContract.Presenter {

        /**
         * The fragment passes true for a swipe-to-refresh and false for an endless-scroll page
         * load.
         */
        fun onNextPageRequested(isSwipeToRefresh: Boolean, )
        fun onShowPostDetailRequested(link: String?)
        fun getMvpdName(): String
    }

    interface Interactor : BaseContract.Interactor{
        fun resetPage()
        /**
         * NewsInteractor advances its page counter on every call, so resetPage must run first to
         * start again from page 1.
         */
        fun getPosts(): Single<List<Post>>
        fun getSaveFavoriteIds(): List<String>
        fun getSelectedTeams(): Single<Map<String, String>>
    }

    interface InteractorOutput

    interface Router : BaseContract.Router {
        fun goToWebPage(url: String)
        fun goToBackPage()
        fun exit()
    }
}
