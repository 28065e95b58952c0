/*
 * Declares the schedule screen's contracts: presenter, view, interactor, router, and an
 * InteractorOutput channel from the interactor back to the presenter. Interactor queries return
 * RxJava Singles of posts, TV schedules and selected teams, and the View methods take the same
 * Post and TvSchedule types. Authentication checks report through InteractorOutput, while the
 * play-button flow answers through a callback.
 */
package com.brideria.nesnplayer.ui.main.home

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brightcove.ima.GoogleIMAVideoAdPlayer
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.ui.common.BaseContract
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem

import io.reactivex.Single

import java.util.Date

interface ScheduleContract : BaseContract {

    interface Presenter : BaseContract.Presenter {
        /**
         * Pairs with Interactor.resetPage and getPosts. Since getPosts takes no page argument, the
         * interactor has to keep the page position between calls.
         */
        fun onNextPageRequested(isSwipeToRefresh: Boolean)

        /**
         * Takes exactly the parameter list of Router.gotToFullScreenMode, so a change to one
         * signature must be repeated in the other.
         */
        fun onFullScreenRequested(title: String, referenceId: String, imageUrl: String, playbackEventType: String, seekOffset: Int,
                                  tvSchedule: TvSchedule?, pairedTravelAuthToken: Pair<Boolean, String>, mLiveTVAuthInterimItem: LiveTVAuthInterimItem)

        /**
         * The callback has the same shape as the one Interactor.startLiveTVAuthFlow accepts, so it
         * can be handed straight through. Failures use the separate onPlayButtonClickedError and
         * onLandscapeError entry points.
         */
        fun onPlayButtonClicked(title: String, callback: (isAuthenticated: Pair<Boolean, String>, liveTVAuthInterimItem: LiveTVAuthInterimItem) -> Unit)
        fun onPlayButtonClickedError(message: String)
        fun onLandscapeError(message: String)
        fun onTvScheduleRequested(date: Date)

        /**
         * This overload adds the plus flag, which matches the interactor's choice between
         * getTvSchuduleBasic and getTvSchudulePlush.
         */
        fun onTvScheduleRequested(plus: Boolean, date: Date)

        fun onShowPostDetailRequested(link: String?)
        fun onUpdateMvpdLogoRequest()

        fun enableConcurrencyTracking()
        fun disableConcurrencyTracking()
        fun getSavedAuthNStatus(): Boolean
        fun getMvpdName(): String?
        fun getPreRollVideoAdPlayer(): GoogleIMAVideoAdPlayer?
        fun getPortraitPlayer(): BrightcoveExoPlayerVideoView?
    }

    interface View : BaseContract.View {
        fun initBottomView()
        fun showPost(post: Post, isFavorite: Boolean)
        fun initTopView()
        fun showCurrentSchedule(position: Int)
        fun showAuthenticatedMVPD(mvpd: Mvpd?)
        fun showTvSchedule(tvSchedule: TvSchedule)
    }

    interface Interactor : BaseContract.Interactor {
        fun resetPage()
        fun getPosts(): Single<List<Post>>

        fun getTvSchuduleBasic(date: Date): Single<List<TvSchedule>>
        fun getTvSchudulePlush(date: Date): Single<List<TvSchedule>>
        
        fun isCurrentTvSchedule(tvSchedule: TvSchedule): Boolean

        fun getSelectedTeams(): Single<MutableMap<String, String>>
        fun getSaveFavoriteIds(): List<String>?
        fun startLiveTVAuthFlow(title: String, mListener: InteractorOutput?, callback: (isAuthenticated: Pair<Boolean, String>, liveTVAuthInterimItem: LiveTVAuthInterimItem) -> Unit)

        /**
         * Returns nothing; the outcome arrives through the success or error method of the nullable
         * InteractorOutput listener.
         */
        fun doCheckAuthN(mListener: InteractorOutput?)
        fun enableConcurrencyTracking()
        fun disableConcurrencyTracking()
        fun getSavedAuthNStatusFromSharePrefs(): Boolean
        fun getMvpdName(): String?
        fun getRegisteredPreRollVideoAdPlayer(): GoogleIMAVideoAdPlayer?
        fun getExitFullScreenPortraitPlayer(): BrightcoveExoPlayerVideoView?
        fun getSavedMvpdFromSharePrefs(): Mvpd?
    }

    /**
     * Success carries the authentication flag and a possibly null Mvpd, which is the type
     * View.showAuthenticatedMVPD accepts. Failure carries a possibly null message.
     */
    interface InteractorOutput {
        fun onDoCheckAuthNSuccessOutput(isAuthenticated: Boolean, mvpd: Mvpd?)
        fun onDoCheckAuthNErrorOutput(message: String?)
    }

    interface Router : BaseContract.Router {
        fun exit()
        fun goToBackPage()
        fun goToWebPage(url: String)
        fun gotToFullScreenMode(title: String, referenceId: String, imageUrl: String, playbackEventType: String, seekOffset: Int,
                                tvSchedule: TvSchedule?, pairedTravelAuthToken: Pair<Boolean, String>, mLiveTVAuthInterimItem: LiveTVAuthInterimItem)
    }
}
