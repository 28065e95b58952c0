package com.brideria.nesnplayer.ui.main.account

import com.brideria.nesnplayer.ui.common.BaseContract
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel

import io.reactivex.Single

/**
 * Contract that defines the contract between the View Presenter and Interactor using the
 * Model View Presenter architecture pattern.
 */
interface AccountContract : BaseContract
{
    /**
     * The view associated with the Account.
     */
    interface View : BaseContract.View

    /**
     * The presenter, responsible for grabbing content from the back-end and injecting that content
     * to the View.
     */
    interface Presenter : BaseContract.Presenter
    {
        /**
         * Invoked when the web url is clicked.
         */
        fun onWebUrlClickedRequested(url: String?)

        /**
         * Invoked when the notification button is clicked.
         */
        fun onNotificationClickedRequested()

        /**
         * Invoked when the favorites button is clicked.
         */
        fun onFavoritesSelected()

        /**
         * Invoked when the manage TV provider button is clicked.
         */
        fun onManageTVProviderClickedRequested()

        /**
         * Invoked when the manage account button is clicked.
         */
        fun onManageAccountClickedRequested()

        /**
         * Invoked when the about button is clicked.
         */
        fun onAboutClickedRequested()
        /**
         * Invoked when the bets button is clicked.
         */
        fun onBetsClickedRequested()

        /**
         * Requests a purge of the watch cache for the current user.
         */
        fun WatchCachePurge()
    }

    /**
     * The interactor, responsible for interacting with the back-end client to grab, parse and
     * injects the content to the Presenter.
     */
    interface Interactor : BaseContract.Interactor {
        /**
         * Posts a watch cache purge for the given user id, which may be null when no profile id is
         * known. The result arrives as a single value or a single error.
         */
        fun postPurgeWatchCache(userId: String?): Single<WatchPurgeModel>
    }

    /**
     * The router, responsible for routing to different screens.
     */
    interface Router : BaseContract.Router
    {
        // Goes back one page. The account router does this by handing the back press to the main
        // activity.
        fun goToBackPage()
        /**
         * Goes to the notification page.
         */
        fun goToNotificationPage()

        /**
         * Goes to the selected web page.
         */
        fun goToWebPage(url: String)

        /**
         * Goes to the favorites page.
         */
        fun goToFavorites()

        /**
         * Goes to the TV provider management.
         */
        fun goToManageTVProvider()

        /**
         * Goes to the account management.
         */
        fun goToManageAccount()

        /**
         * Goes to the about page.
         */
        fun gotToAbout()

        /**
         * Goes to the bets page.
         */
        fun goToBets()

        /**
         * Exits the application.
         */
        fun exit()
    }
}
