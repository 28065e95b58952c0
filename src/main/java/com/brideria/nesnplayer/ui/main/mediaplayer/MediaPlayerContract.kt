/*
 * Declares the media player's view, router, presenter and interactor roles, each extending its
 * BaseContract counterpart, plus a callback interface for authorization results. Interactor
 * lookups return RxJava Singles, while doCheckAuthZ reports through InteractorOutput instead of
 * returning a value. The view's finalizePlayerSetup and onPlayerPrepareError each take a single
 * string, matching the argument of that output's success and error callbacks.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import com.brightcove.player.event.EventEmitter
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.IrisTvRecommendationList
import com.brideria.nesnplayer.services.api.nesn.model.IrisTvRecommendations
import com.brideria.nesnplayer.services.api.nesn.model.NextVideoPlayList
import com.brideria.nesnplayer.services.api.nesn.model.TeamInfo
import com.brideria.nesnplayer.services.api.nesn.model.UpdateVideoStatus
import com.brideria.nesnplayer.ui.common.BaseContract
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.Single

interface MediaPlayerContract {

    interface View : BaseContract.View {

        fun initProperties()

        fun initViews()

        fun setPlaybackEventType(eventType: String)

        // Player methods
        fun setUpPlayer()

        fun getCurrentEventEmitter(): EventEmitter

        fun getCurrentVideoId(): String

        fun finalizePlayerSetup(authZToken: String)

        fun onPlayerPrepareError(message: String)

        fun onInitialDidSeekTo(seekOffset: Int)
    }

    interface Router : BaseContract.Router {
        fun performBackPressed()

        /**
         * Gets one recommendation list, the full video info and the allTeams and allLeagues string
         * arrays.
         */
        fun upNext(
            recommendations: IrisTvRecommendationList,
            experience: String,
            brightcoveVideoInfo: BrightcoveVideoInfo,
            allTeams: Array<String>,
            allLeagues: Array<String>
        )
    }

    interface Presenter : BaseContract.Presenter {

        fun performBackPressed()

        // Player methods
        fun registerPlayerEventEmitterListeners()

        fun prepareResourceForPlayer(authZResourceId: String)

        fun getVideoDetailedContent(accountId: String, videoId: String)

        /**
         * Overloaded: this form takes experience and platform id and returns nothing, while the
         * no-argument form returns a NextVideoPlayList.
         */
        fun getIrisTvNextRecommendations(experience: String, platform_id: String)
        fun getIrisTvNextRecommendations(): NextVideoPlayList

        /**
         * The _2 variant takes no arguments and returns nothing; the getter below returns
         * IrisTvRecommendations.
         */
        fun getIrisTvRecommendations_2()
        fun getIrisTvRecommendations(): IrisTvRecommendations

        /**
         * Each setter matches a getter of the same type: NextVideoPlayList, IrisTvRecommendations
         * and the recommendation list.
         */
        fun setIrisTvNextRecommendations(nextVideoPlayList: NextVideoPlayList)
        fun setIrisTvRecommendations(irisTvRecommendations: IrisTvRecommendations)
        fun setIrisTvRecommendationsList(irisTvRecommendations: List<IrisTvRecommendationList>)
        fun getIrisTvRecommendationsList(): List<IrisTvRecommendationList>

        fun enableConcurrencyTracking()

        fun disableConcurrencyTracking()

        fun getIrisTvPlayVideoUpdate(experience: String, platform_id: String)

        fun onInitialSeekTo(accountId: String, platform_id: String, experienceId: String)

        fun getIrisTvCompleteVideoUpdate(experience: String, platform_id: String)

        fun getIrisTvPauseVideoUpdate(experience: String, platform_id: String)

        /**
         * Callers may omit progress and duration to get 0 and 100; overriding implementations
         * inherit these defaults and may not declare their own.
         */
        fun editContinuousWatching(
            accountId: String,
            videoId: String,
            progress: Int = 0,
            duration: Int = 100
        )

        fun showOptionMenuSheet(accountId: String, videoId: String)

    }

    interface Interactor : BaseContract.Interactor {

        /**
         * Returns nothing; the outcome reaches the caller through the listener's success or error
         * callback.
         */
        fun doCheckAuthZ(authZResourceId: String, listener: InteractorOutput)

        /**
         * The policy default is evaluated at each call that omits it, so later values of that
         * RemoteConfig property are seen.
         */
        fun getBrightCoveVideoInfo(
            accountId: String,
            videoId: String,
            policy: String = RemoteConfig.brightCoveSearchPolicyKey
        ): Single<BrightcoveVideoInfo>

        /**
         * Unlike the presenter's lookups, these take userId explicitly and return Singles for the
         * caller to subscribe to.
         */
        fun getIrisTvRecommendations(userId: String, platform_id: String): Single<IrisTvRecommendations>
        fun getNextIrisTvRecommendations(
            userId: String,
            experience: String,
            platform_id: String
        ): Single<NextVideoPlayList>

        fun getIrisTvPlayVideoUpdate(userId: String, experience: String, platform_id: String): Single<UpdateVideoStatus>
        fun getIrisTvCompleteVideoUpdate(userId: String, experience: String, platform_id: String): Single<UpdateVideoStatus>
        fun getIrisTvPauseVideoUpdate(userId: String, experience: String, platform_id: String): Single<UpdateVideoStatus>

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

        /**
         * Keyed twice by String down to TeamInfo.
         */
        fun getAllTeams(): Single<Map<String, Map<String, TeamInfo>>>

        fun enableConcurrencyTracking()

        fun disableConcurrencyTracking()
    }

    interface InteractorOutput {
        fun onDoAuthZSuccessOutput(authZToken: String)

        fun onDoAuthZErrorOutput(message: String)
    }
}
