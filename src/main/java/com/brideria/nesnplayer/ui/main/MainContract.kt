/*
 * Declares the main screen's contracts. The Presenter takes page and schedule requests from the
 * screen, the Router has one goTo method per destination, and the Interactor returns TV schedules,
 * IrisTV content and remote configuration as RxJava Singles. Home and watch requests carry a
 * channel selector position, which matches the parameter of the router's home and watch methods,
 * while the other pages take none. MainView and MainTabView describe what the hosting screen and
 * its tabs must provide.
 */
package com.brideria.nesnplayer.ui.main

import androidx.lifecycle.LiveData
import com.brideria.nesnplayer.services.api.nesn.model.IrisRecommendationsApiResponse
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.nesn.model.VODItem
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import com.brideria.nesnplayer.ui.common.BaseContract
import io.reactivex.Single
import java.util.Date

interface MainContract {
    interface Presenter : BaseContract.Presenter {
        fun onWatchPageRequested(channelSelectorPosition: Int)

        fun onHomePageRequested(channelSelectorPosition: Int)

        fun onScoresPageRequested()

        fun onNewsPagerequested()

        fun onAccountRequested()

        fun onBetsPagerequested()

        fun onTeamsPageRequested()

        /**
         * The Date names the day wanted, and the interactor's schedule methods take the same Date
         * to keep only entries that start on that calendar day.
         */
        fun onTvScheduleRequested(date: Date)

        /**
         * Getter and setter pairs for the basic and plus schedule lists, matching the interactor's
         * two schedule calls.
         */
        fun getSchedulePlusList(): List<TvSchedule>

        fun getScheduleBasicList(): List<TvSchedule>

        fun setScheduleBasicList(scheduleBasicList: List<TvSchedule>)

        fun setSchedulePlusList(schedulePlusList: List<TvSchedule>)

        fun doCheckAuthZ(authZResourceId: String?)

        fun showBackBtn(backProvider: MainView.BackProvider)

        fun hideBackBtn()

        /**
         * Returned as LiveData so observers receive updates, unlike MainView.isAuthZError, which
         * returns a plain Boolean.
         */
        fun isAuthZError(): LiveData<Boolean>
    }

    interface Router : BaseContract.Router {

        fun goToHomePage(channelSelectorPosition: Int)

        fun goToWatchPage(channelSelectorPosition: Int)

        fun goToAccountPage()

        fun goToNewsPage()

        fun goToScoresPage()

        fun goToBetsPage()

        fun goToTeamsPage()
    }

    interface Interactor : BaseContract.Interactor {

        fun getTvSchuduleBasic(date: Date): Single<List<TvSchedule>>

        fun getTvSchudulePlush(date: Date): Single<List<TvSchedule>>

        fun getIrisTvContent(categoryId: String, userId: String): Single<VODItem>

        fun getIrisRecommendation(category: String, userId: String): Single<IrisRecommendationsApiResponse>

        /**
         * The remote configuration, fetched again (the main screen refreshes it when it was not
         * loaded or the app comes back from the background).
         */
        fun getRemoteConfig(): Single<RemoteAPI>
    }

    interface View : BaseContract.View {

    }

    interface MainView {
        fun showFragment(fragmentId: Boolean)

        fun showTitle(titleId: String)

        fun showLefttIcon(idIcon: Int)

        fun showleftIconWithUrl(isAuth:Boolean,url:String)

        fun showAccountsInRight()

        fun showBackBtn(backPressed: BackProvider)

        fun hideBackBtn()

        fun isAuthZError(): Boolean

        fun updateViewsByViewType(viewType: MainActivity.ViewType)


        /**
         * Callback type accepted by showBackBtn on both the Presenter and MainView.
         */
        interface BackProvider {
            fun backPressed()
        }
    }

    interface MainTabView {
        fun onChannelSelectorPosition(pos: Int)
        fun onHomeTabSelected()

        companion object{
            // Tab indices from 0 to 3, one for each main tab.
            const val MAIN_HOME = 0
            const val MAIN_SCORES = 1
            const val MAIN_WATCH = 2
            const val MAIN_ACCOUNT = 3
        }
    }
}
