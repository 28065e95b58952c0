/*
 * Defines the watch screen as four interfaces (View, Presenter, Interactor and Router), sharing
 * base types from BaseContract. The Interactor returns RxJava Singles for schedules, content,
 * recommendations, teams and video info. It reports the authentication check through
 * InteractorOutput instead of a return value. For live playback, the Presenter's play callback
 * yields a Boolean–String pair and a LiveTVAuthInterimItem. That pair and item then travel through
 * onFullScreenRequested to the Router's second full-screen overload.
 */
package com.brideria.nesnplayer.ui.main.watch

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brightcove.ima.GoogleIMAVideoAdPlayer
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import com.brideria.nesnplayer.services.api.nesn.model.IrisTvExperience
import com.brideria.nesnplayer.services.api.nesn.model.TeamInfo
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.nesn.model.UpdateVideoStatus
import com.brideria.nesnplayer.services.api.nesn.model.VODContent
import com.brideria.nesnplayer.ui.common.BaseContract
import com.brideria.nesnplayer.ui.common.viewholders.show.adapter.BottomWatchAdapter
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.Single
import java.util.Date

interface WatchContract : BaseContract {

    interface View : BaseContract.View {
        fun initUpperView()
        fun initBottomView()
        fun showWatchScreen()
        fun showAuthenticatedMVPD(mvpd: Mvpd?)
        fun updateLockIcon(isAuthenticated: Boolean)
        fun showCurrentSchedule(position : Int)
        fun updatePlaylists()
        /**
         * itemPosition defaults to -1 and isClicked to null, so a caller can refresh a playlist
         * without naming an item or a click state.
         */
        fun updatePlaylist(playlistIndex: Int, itemPosition: Int = -1, isClicked: Boolean? = null)

    }

    interface Presenter : BaseContract.Presenter {
        /**
         * The outcome arrives through the callback rather than a return value. Its pair and item
         * have the same types that onFullScreenRequested takes, so they can be passed straight on.
         */
        fun onPlayButtonClicked(
            title: String, callback: (Pair<Boolean, String>, LiveTVAuthInterimItem) -> Unit
        )

        fun onPlayButtonClickedError(message: String)

        fun onLandscapeError(message: String)

        fun onTvScheduleRequested(plus: Boolean, date: Date)
        fun onTvScheduleRequested(date: Date)
        fun onVodDataRequested()
        fun getSavedAuthNStatus(): Boolean
        fun onUpdateMvpdLogoRequest()
        fun getMvpdName(): String?
        fun watchCachePurge()
        fun onRefreshElriFenListBuffer()
        fun getPortraitPlayer(): BrightcoveExoPlayerVideoView?
        fun getPreRollVideoAdPlayer(): GoogleIMAVideoAdPlayer?
        fun disableConcurrencyTracking()
        fun enableConcurrencyTracking()

        fun onFullScreenRequested(
            title: String,
            referenceId: String,
            imageUrl: String,
            playbackEventType: String,
            seekOffset: Int,
            tvSchedule: TvSchedule?,
            pairedTravelAuthToken: Pair<Boolean, String>,
            mLiveTVAuthInterimItem: LiveTVAuthInterimItem
        )

        /**
         * Declared as a var holding a MutableList, so callers can both replace the list and edit
         * it in place.
         */
        var vodContentResultList: MutableList<BottomWatchAdapter.VODModel>
    }

    interface Interactor : BaseContract.Interactor {
        /**
         * Mirrors the Presenter's play flow: the result goes to the callback, while listener may
         * be null.
         */
        fun startLiveTVAuthFlow(
            title: String, listener: InteractorOutput?,
            callback: (Pair<Boolean, String>, LiveTVAuthInterimItem) -> Unit
        )

        /**
         * Each Single is cold, so nothing runs until it is subscribed. Each one emits a single
         * value or an error.
         */
        fun postPurgeWatchCache(userId: String?): Single<WatchPurgeModel>
        /**
         * Thumbs up and thumbs down take the same three ids and both yield an UpdateVideoStatus.
         */
        fun getIrisTvThumbsUpVideoUpdate(
            userId: String,
            experience: String,
            platform_id: String
        ): Single<UpdateVideoStatus>

        fun getIrisTvThumbsDownVideoUpdate(
            userId: String,
            experience: String,
            platform_id: String
        ): Single<UpdateVideoStatus>

        fun getIrisTvRecommendations(userId: String, platform_id: String): Single<IrisTvExperience>
        fun getTvSchudulePlush(date: Date): Single<List<TvSchedule>>
        fun getTvSchuduleBasic(date: Date): Single<List<TvSchedule>>
        fun getVodContent(userId: String): Single<VODContent>
        /**
         * Gives no result directly; the outcome comes through the listener's InteractorOutput
         * methods, if a listener is given.
         */
        fun doCheckAuthN(listener: InteractorOutput?)
        fun getSavedAuthNStatusFromSharePrefs(): Boolean
        fun getSavedMvpdFromSharePrefs(): Mvpd?
        fun getMvpdName(): String?
        fun isCurrentTvSchedule(tvSchedule: TvSchedule): Boolean
        fun getAllTeams(): Single<Map<String, Map<String, TeamInfo>>>
        /**
         * policy's default is evaluated at each call that leaves it out. The same applies to
         * getBrightCoveVideosList.
         */
        fun getBrightCoveVideoInfo(
            ids: String,
            policy: String = RemoteConfig.brightCoveSearchPolicyKey
        ): Single<BrightcoveVideoInfo>
        fun getBrightCoveVideosList(
            accountId: String,
            ids: List<String>,
            policy: String = RemoteConfig.brightCoveSearchPolicyKey
        ): Single<BrightcoveVideos>
        fun getRegisteredPreRollVideoAdPlayer(): GoogleIMAVideoAdPlayer?
        fun disableConcurrencyTracking()
        fun enableConcurrencyTracking()
        fun getExitFullScreenPortraitPlayer(): BrightcoveExoPlayerVideoView?
    }

    interface Router : BaseContract.Router {
        /**
         * This overload carries isLonger, length and platformId, and allows a null imageUrl.
         */
        fun gotToFullScreenMode(
            title: String,
            referenceId: String,
            imageUrl: String?,
            playbackEventType: String,
            seekOffset: Int,
            isLonger: Boolean,
            length: Int,
            platformId: String,
            mvpd: String?
        )

        /**
         * authZResourceId has a default but comes before required parameters. A caller that leaves
         * it out must pass every later argument by name.
         */
        fun gotToFullScreenMode(
            title: String,
            referenceId: String,
            imageUrl: String,
            playbackEventType: String,
            seekOffset: Int,
            authZResourceId: String = "NESN",
            tvSchedule: TvSchedule?,
            pairedTravelAuthToken: Pair<Boolean, String>,
            mLiveTVAuthInterimItem: LiveTVAuthInterimItem,
            mvpd: String?
        )

        fun exit()

        fun goToWebPage(url: String)

        fun goToBackPage()

    }

    /**
     * The counterpart of doCheckAuthN. Success gives the auth flag and a nullable Mvpd, and error
     * gives a nullable message.
     */
    interface InteractorOutput {

        fun onDoCheckAuthNSuccessOutput(isAuthenticated: Boolean, mvpd: Mvpd?)

        fun onDoCheckAuthNErrorOutput(message: String?)
    }
}
