/*
 * Runs the media player's back-end work behind the player contract's interactor: authorization,
 * concurrency tracking, recommendation requests and video-status updates. Authorization and the
 * two concurrency calls are subscribed here, run on the io scheduler, report on the main thread,
 * and are held in two disposable containers. The other methods return their Single without
 * subscribing, so the caller decides when each request runs and when it is disposed. The
 * recommendation and update requests take paths, tokens, counts and platform from RemoteConfig and
 * add only the user id, platform id, experience and a literal "true". Calling cleanUp drops both
 * containers, and the next call that needs one builds a new one.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.services.api.nesn.IrisNextRecommendations
import com.brideria.nesnplayer.services.api.nesn.IrisTvVideoUpdate
import com.brideria.nesnplayer.services.api.nesn.IrisTvWatchRecommendationApi
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi
import com.brideria.nesnplayer.services.api.nesn.VideoApi
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.IrisTvRecommendations
import com.brideria.nesnplayer.services.api.nesn.model.NextVideoPlayList
import com.brideria.nesnplayer.services.api.nesn.model.TeamInfo
import com.brideria.nesnplayer.services.api.nesn.model.UpdateVideoStatus
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * One instance per activity scope, with its dependencies field-injected after construction;
 * reading a lateinit field before injection throws.
 */
@ActivityScope
class MediaPlayerInteractor @Inject constructor() : MediaPlayerContract.Interactor {

    @Inject
    lateinit var irisNextRecommendations : IrisNextRecommendations

    @Inject
    lateinit var irisTvVideoUpdate: IrisTvVideoUpdate

    @Inject
    lateinit var irisTvWatchRecommendationApi : IrisTvWatchRecommendationApi
    
    @Inject
    lateinit var tvScheduleApi: TvScheduleApi

    @Inject
    lateinit var videoApi: VideoApi

    @Inject
    lateinit var videoAuth: VideoAuth

    /**
     * Holds only the authorization request, and each doCheckAuthZ clears it first, so only the
     * latest request can reach its listener.
     */
    private var compositeDisposable1: CompositeDisposable? = CompositeDisposable()
    /**
     * Shared by enable and disable tracking, so starting either one disposes whatever the other
     * left running.
     */
    private var compositeDisposable2: CompositeDisposable? = CompositeDisposable()

    /**
     * Disposing both containers stops pending callbacks after teardown, and nulling them makes the
     * next call build fresh ones.
     */
    override fun cleanUp() {
        compositeDisposable1?.clear()
        compositeDisposable1 = null

        compositeDisposable2?.clear()
        compositeDisposable2 = null
    }

    override fun doCheckAuthZ(authZResourceId: String, listener: MediaPlayerContract.InteractorOutput) {
        compositeDisposable1?.clear()
        // After cleanUp the container is null, so a new one is made; otherwise the cleared one is
        // reused.
        compositeDisposable1 = if (compositeDisposable1 == null) CompositeDisposable() else compositeDisposable1
        compositeDisposable1?.add(
            videoAuth.getAuthZToken(authZResourceId ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    d(message = "Check AuthZ success with token: $it")
                    listener?.onDoAuthZSuccessOutput(it)
                }, {
                    e(message = "Error: $it")
                    // The listener gets only the message, or the throwable's description when it
                    // carries none.
                    listener?.onDoAuthZErrorOutput(it.message ?: it.toString())
                })
        )
    }

    override fun enableConcurrencyTracking() {
        compositeDisposable2?.clear()
        compositeDisposable2 = if (compositeDisposable2 == null) CompositeDisposable() else compositeDisposable2
        // Read once per start; it sets the polling period and is the value each reported TTL is
        // compared with.
        val currentTtl = videoAuth.currentTravelRightsTtl
        compositeDisposable2?.add(
            Observable.interval(0, currentTtl.toLong(), TimeUnit.SECONDS)
                .flatMap { videoAuth.enableConcurrencyTrackingOnce().subscribeOn(Schedulers.io()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    d(message = "Enable concurrency tracking new interval ttl: $it")
                    // Restart polling when the reported TTL differs from the current interval
                    if (it != currentTtl && it >= 0) {
                        // With a current TTL of 60 and a reported 30, this call clears
                        // compositeDisposable2, ending the running loop, and starts a new one from
                        // whatever videoAuth.currentTravelRightsTtl holds at that moment.
                        enableConcurrencyTracking()
                    }
                }, {
                    // An error ends the interval, so polling stops until enableConcurrencyTracking
                    // is called again.
                    e(message = "Error: $it")
                })
        )
    }

  /**
   * The Single is cold: nothing is sent until the caller subscribes.
   */
  override fun  getIrisTvRecommendations(userId : String, platform_id : String ) : Single<IrisTvRecommendations>{
    return irisTvWatchRecommendationApi.getIrisTvRecommendation(RemoteConfig.irisTvWatchPath,
        RemoteConfig.irisTvNumberOfRecommendations,RemoteConfig.irisTvAccessToken,
        userId,RemoteConfig.irisTvClientToken,platform_id,
    RemoteConfig.irisTvPlatform,"true")
  }

   /**
    * Same request shape as above, but with the next-recommendation path and count, plus the
    * experience value.
    */
   override fun getNextIrisTvRecommendations( userId : String,experience : String,platform_id : String  ) : Single<NextVideoPlayList>
  {
    return irisNextRecommendations.getIrisTvNextRecommendation(RemoteConfig.irisTvNextPath,
        RemoteConfig.irisTvNumberOfNextRecommend,RemoteConfig.irisTvAccessToken,
        userId,RemoteConfig.irisTvClientToken,platform_id,RemoteConfig.irisTvPlatform,
        "true", experience)
  }



  /**
   * The five update methods differ only in which irisTvVideoUpdate endpoint they call; they share
   * irisTvUpdatePath and pass their arguments in the same order.
   */
  override fun getIrisTvPauseVideoUpdate( userId : String,experience : String,platform_id : String) : Single<UpdateVideoStatus> {
    return irisTvVideoUpdate.getIrisTvVideoPauseUpdate(RemoteConfig.irisTvUpdatePath,
        RemoteConfig.irisTvAccessToken,userId,RemoteConfig.irisTvClientToken,
        platform_id,RemoteConfig.irisTvPlatform,"true",experience)
    }


  override fun getIrisTvPlayVideoUpdate( userId : String,experience : String,platform_id : String) : Single<UpdateVideoStatus>{
    return irisTvVideoUpdate.getIrisTvVideoPlayUpdate(RemoteConfig.irisTvUpdatePath,
        RemoteConfig.irisTvAccessToken,userId,RemoteConfig.irisTvClientToken,
        platform_id,RemoteConfig.irisTvPlatform,
        "true",experience)
    }

  override fun getIrisTvCompleteVideoUpdate( userId : String,experience : String,platform_id : String) : Single<UpdateVideoStatus> {
    return irisTvVideoUpdate.getIrisTvVideoCompleteUpdate(RemoteConfig.irisTvUpdatePath,
        RemoteConfig.irisTvAccessToken,userId,
        RemoteConfig.irisTvClientToken,platform_id,RemoteConfig.irisTvPlatform,
        "true",experience)

  }
  override fun getIrisTvThumbsUpVideoUpdate( userId : String,experience : String,platform_id : String) : Single<UpdateVideoStatus>{
    return irisTvVideoUpdate.getIrisTvVideoThumbsUpUpdate(RemoteConfig.irisTvUpdatePath,
        RemoteConfig.irisTvAccessToken,userId,RemoteConfig.irisTvClientToken,
        platform_id,RemoteConfig.irisTvPlatform,"true",
        experience)
    }

  override fun getIrisTvThumbsDownVideoUpdate( userId : String,experience : String,platform_id : String) : Single<UpdateVideoStatus>
  {
    return irisTvVideoUpdate.getIrisTvVideoThumbsDownUpdate(RemoteConfig.irisTvUpdatePath,
        RemoteConfig.irisTvAccessToken,userId,
        RemoteConfig.irisTvClientToken,platform_id,
        RemoteConfig.irisTvPlatform,
        "true",experience)
   }

    /**
     * Returns the schedule API's Single unchanged, keyed first by one string and then by another
     * to each TeamInfo.
     */
    override fun getAllTeams(): Single<Map<String, Map<String, TeamInfo>>> {
        return tvScheduleApi.getTeams()
    }

    /**
     * The ids and policy go straight to videoApi, with no defaults or checks added here.
     */
    override fun getBrightCoveVideoInfo(
        accountId: String,
        videoId: String,
        policy: String
    ): Single<BrightcoveVideoInfo> {
        return videoApi.getVideo(accountId, videoId, policy)
    }

    /**
     * Because this uses compositeDisposable2, the clear stops any polling loop from
     * enableConcurrencyTracking before the disable request is sent.
     */
    override fun disableConcurrencyTracking() {
        compositeDisposable2?.clear()
        compositeDisposable2 = if (compositeDisposable2 == null) CompositeDisposable() else compositeDisposable2
        compositeDisposable2?.add(
            videoAuth.disableConcurrencyTracking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    d(message = "Disable concurrency tracking")
                }, {
                    e(message = "Error: $it")
                })
        )
    }
}
