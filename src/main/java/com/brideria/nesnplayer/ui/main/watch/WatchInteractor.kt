/*
 * Supplies the watch screen's data and authentication work. Video, schedule, VOD, cache-purge and
 * IrisTV calls are returned as Singles for the caller to subscribe to. Three longer Rx chains run
 * here: the AuthN check, the live TV auth flow, and concurrency tracking. Each chain has its own
 * CompositeDisposable, so starting one cancels only its own earlier run. The chains work off the
 * main thread and report back on the Android main thread through the listener or callback. cleanUp
 * clears and nulls all three containers, and each starter rebuilds its container when null, so the
 * interactor can be used again after cleanup.
 */
package com.brideria.nesnplayer.ui.main.watch

import android.util.Log
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brightcove.ima.GoogleIMAVideoAdPlayer
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.auth.api.TvProvider
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e
import com.brideria.nesnplayer.services.api.nesn.IrisTvVideoUpdate
import com.brideria.nesnplayer.services.api.nesn.IrisTvWatchRecommendationApi
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi
import com.brideria.nesnplayer.services.api.nesn.VODApi
import com.brideria.nesnplayer.services.api.nesn.VideoApi
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import com.brideria.nesnplayer.services.api.nesn.model.IrisTvExperience
import com.brideria.nesnplayer.services.api.nesn.model.TeamInfo
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.nesn.model.UpdateVideoStatus
import com.brideria.nesnplayer.services.api.nesn.model.VODContent
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getMM_DD_YYYY_HH_MM_SS
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getDateFromLength
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.isScheduleCurrentTimeInBetween
import com.brideria.nesnplayer.ui.main.account.api.WatchPurgeApi
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem
import com.brideria.nesnplayer.ui.main.mediaplayer.NESNPlayersManager
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WatchInteractor @Inject constructor() : WatchContract.Interactor {

    @Inject
    lateinit var videoApi: VideoApi

    @Inject
    lateinit var videoAuth: VideoAuth

    @Inject
    lateinit var tvProviderList: List<TvProvider>

    @Inject
    lateinit var irisTvVideoUpdate: IrisTvVideoUpdate

    @Inject
    lateinit var tvSchedule: TvScheduleApi

    @Inject
    lateinit var vodApi: VODApi

    @Inject
    lateinit var watchCachePurge: WatchPurgeApi

    @Inject
    lateinit var irisTvWatchRecommendationApi: IrisTvWatchRecommendationApi

    /**
     * Container 1 holds the doCheckAuthN chain and container 2 the live TV auth flow. Container 3
     * is shared by enable and disable concurrency tracking, so either call cancels whatever the
     * other left running.
     */
    private var compositeDisposable1: CompositeDisposable? = CompositeDisposable()
    private var compositeDisposable2: CompositeDisposable? = CompositeDisposable()
    private var compositeDisposable3: CompositeDisposable? = CompositeDisposable()


    /**
     * Disposing the pending chains means no listener or callback fires after teardown. The fields
     * are nulled so the next starter call builds fresh containers.
     */
    override fun cleanUp() {
        compositeDisposable1?.clear()
        compositeDisposable1 = null
        compositeDisposable2?.clear()
        compositeDisposable2 = null
        compositeDisposable3?.clear()
        compositeDisposable3 = null

        // When shared prefs say the user is not authenticated, the selected provider is reset to
        // null, so a picker choice without a finished login is not kept.
        if (!videoAuth.getIsAuthenticatedFromSharePrefs())
            videoAuth.setSelectedProvider(null)
    }

    /**
     * The ids string must hold at least one colon, since idsArray[1] is read; any parts after the
     * second are ignored. Example: "123:456" becomes getVideo("123", "456", policy).
     */
    override fun getBrightCoveVideoInfo(ids: String, policy: String): Single<BrightcoveVideoInfo> {
        val idsArray = ids.split(":")
        return videoApi.getVideo(idsArray[0], idsArray[1], policy)
    }

    override fun getBrightCoveVideosList(accountId: String, ids: List<String>, policy: String): Single<BrightcoveVideos> {
        // Each id gets an "id:" prefix and the results are joined with an encoded space. Example:
        // ["1","2"] gives "id:1%20id:2". An empty list gives an empty string.
        val idInString = ids.map { "id:$it" }.joinToString(separator = "%20")
        Log.d("WatchInteractor", "getBrightCoveVideos: $idInString")

        return videoApi.getListOfVideos(accountId, idInString, policy)
    }

    /**
     * Returns null when no MVPD is saved or the saved one has no display name.
     */
    override fun getMvpdName(): String? {
        val mvpd = videoAuth.getMvpdFromSharePrefs()
        val mvpdName = mvpd?.displayName

        return mvpdName
    }

    /**
     * Fetches the whole feed for the NESN schedule key from RemoteConfig, then keeps only entries
     * whose start falls on the same calendar day as date.
     */
    override fun getTvSchuduleBasic(date: Date): Single<List<TvSchedule>> {
        return tvSchedule.getSchedule(RemoteConfig.tvSchedulePath, RemoteConfig.tvScheduleNesn)
            .flatMap { tvScheduleList ->
                Single.just(filterTvSchedule(date, tvScheduleList))
            }
    }

    /**
     * Same as getTvSchuduleBasic, but reads the feed for the NESN Plus schedule key.
     */
    override fun getTvSchudulePlush(date: Date): Single<List<TvSchedule>> {
        return tvSchedule.getSchedule(RemoteConfig.tvSchedulePath, RemoteConfig.tvScheduleNesnPlus)
            .flatMap { tvScheduleList ->
                Single.just(filterTvSchedule(date, tvScheduleList))
            }
    }

    /**
     * The start string is "startDate startTime", and the end is derived from it plus length. A
     * missing length is passed on as an empty string rather than null.
     */
    override fun isCurrentTvSchedule(tvSchedule: TvSchedule): Boolean {
        val startDate = "${tvSchedule.startDate} ${tvSchedule.startTime}"
        val endDate = getDateFromLength(startDate, tvSchedule.length ?: "")
        return isScheduleCurrentTimeInBetween(startDate, endDate)
    }

    /**
     * Waits one second, asks checkAuthN, then pairs the result with the selected MVPD. Zipping
     * against a single 1L emission limits the pairing to the first MVPD emitted. A false result is
     * turned into an error, and retry(1) resubscribes the whole chain, timer included, so a second
     * check runs a second later. A repeat failure reaches onDoCheckAuthNErrorOutput with the
     * exception message.
     */
    override fun doCheckAuthN(listener: WatchContract.InteractorOutput?) {
        compositeDisposable1?.clear()
        if (compositeDisposable1 == null) {
            compositeDisposable1 = CompositeDisposable()
        }

        compositeDisposable1?.run {
            add(
                Observable.timer(
                    1,
                    TimeUnit.SECONDS
                )
                    .flatMap {
                        videoAuth.checkAuthN()
                    }
                    .flatMap { isAuthenticated ->
                        videoAuth.getSelectedMVPD()
                            .zipWith(Observable.just(1L), BiFunction<Mvpd, Long, Pair<Boolean, Mvpd>> { t1, _ ->
                                Pair(isAuthenticated, t1)
                            })
                    }
                    .flatMap { pairedItem ->
                        if (pairedItem.first) {
                            // Only an authenticated pair passes through to the success listener.
                            Observable.just(pairedItem)
                        } else {
                            Observable.error<Pair<Boolean, Mvpd>>(
                                RuntimeException(
                                    "isAuthenticated: false, but MVPD does exist, this normally means\n" +
                                            "a) user clicked a mvpd from picker and exiting MVPD picker screen, but waiting for MVPD webview to show.\n" +
                                            "b) user close the MVPD webview without login\n" +
                                            "Only b) need to call accessEnabler.setSelectedProvider(null)"
                                )
                            )
                        }
                    }
                    .retry(1)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        d("isAuthenticated: ${it.first}, MVPD: ${it.second}")
                        listener?.onDoCheckAuthNSuccessOutput(it.first, it.second)
                    }, {
                        e("Error: $it")
                        listener?.onDoCheckAuthNErrorOutput(it.message)
                    })
            )
        }
    }

    /**
     * Runs the steps in strict order: AuthN, IP zip code, DMA code, travel rights, AuthZ token.
     * Every step writes into the one shared authItem. An error at any step skips the rest and goes
     * to the callback as Pair(false, message), along with authItem holding whatever fields were
     * filled so far.
     */
    override fun startLiveTVAuthFlow(
        title: String,
        listener: WatchContract.InteractorOutput?,
        callback: (Pair<Boolean, String>, LiveTVAuthInterimItem) -> Unit
    ) {
        compositeDisposable2?.clear()
        if (compositeDisposable2 == null) {
            compositeDisposable2 = CompositeDisposable()
        }

        val authItem = LiveTVAuthInterimItem()
        compositeDisposable2?.addAll(
            videoAuth.startAuthNFlow(false)
                .flatMap {isAuthenticated ->
                    if (isAuthenticated)
                        videoAuth.getSelectedMVPD()
                            .zipWith(Observable.just(1L), BiFunction<Mvpd, Long, LiveTVAuthInterimItem> { selectedMVPD, _ ->
                                authItem.isAuthenticated = isAuthenticated
                                authItem.mvpdId = selectedMVPD.id
                                authItem.mvpdDisplayName = selectedMVPD.displayName
                                authItem.mvpdLogoUrl = selectedMVPD.logoUrl
                                // The chain runs on the io scheduler, so the listener is posted to
                                // the main thread. It is told of the authenticated MVPD at once,
                                // before the later location and rights checks finish.
                                AndroidSchedulers.mainThread().scheduleDirect {
                                    listener?.onDoCheckAuthNSuccessOutput(isAuthenticated, selectedMVPD)
                                }
                                authItem
                            })
                    else {
                        // When AuthN fails, the MVPD session is logged out before the chain errors
                        // out, so no half-authenticated state remains.
                        videoAuth.logoutMVPDHelper()
                        Observable.error(RuntimeException("Failed to get authorization"))
                    }
                }
                .flatMap {
                    // The zip code from checkIpLocation is stored and then used as input to
                    // checkDmaCode in the next step.
                    videoAuth.checkIpLocation()
                        .zipWith(Observable.just(1L), BiFunction<String, Long, LiveTVAuthInterimItem> { zipCode, _ ->
                            authItem.zipCode = zipCode
                            authItem
                        })
                }
                .flatMap { mItem ->
                    videoAuth.checkDmaCode(mItem.zipCode)
                        .zipWith(Observable.just(1L), BiFunction<String, Long, LiveTVAuthInterimItem> { dmaCode, _ ->
                            authItem.dmaCode = dmaCode
                            authItem
                        })
                }
                .flatMap {
                    videoAuth.checkTravelRights(title)
                        .zipWith(Observable.just(1L), BiFunction<Pair<Boolean, String>, Long, LiveTVAuthInterimItem> { pairItem, _ ->
                            authItem.travelRightsPassed = pairItem.first
                            // The second value of the pair means different things by outcome: a
                            // video reference id on pass, a denial reason on fail.
                            if (pairItem.first)
                                authItem.videoReferenceId = pairItem.second
                            else
                                authItem.travelRightsReason = pairItem.second
                            authItem
                        })
                }
                .flatMap { mItem ->
                    if (mItem.travelRightsPassed)
                        // A token is requested only after travel rights pass. A failure makes the
                        // stored reason the error message, which the callback receives as
                        // Pair(false, reason).
                        videoAuth.getAuthZToken("NESN")
                            .zipWith(Observable.just(1L), BiFunction<String, Long, LiveTVAuthInterimItem> { token, _ ->
                                authItem.authZToken = token
                                authItem
                            })
                    else
                        Observable.error(RuntimeException(mItem.travelRightsReason))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    d("Start AuthN flow success $it")
                    // On success the callback gets the authenticated flag and the AuthZ token,
                    // plus the fully filled authItem.
                    callback.invoke(Pair(it.isAuthenticated, it.authZToken), authItem)
                }, {
                    Log.d("concurrency tag", "concurrency exception is thrown in watch interactor")
                    callback.invoke(Pair(false, it.message.toString()), authItem)
                })
        )
    }

    /**
     * Ticks immediately, then every TTL seconds, calling enableConcurrencyTrackingOnce on each
     * tick. An error ends the interval, since Rx streams stop after onError.
     */
    override fun enableConcurrencyTracking() {
        compositeDisposable3?.clear()
        if (compositeDisposable3 == null) {
            compositeDisposable3 = CompositeDisposable()
        }

        val initialTtl = videoAuth.getCurrentTravelRightsTtl()
        compositeDisposable3?.add(
            Observable.interval(0, initialTtl.toLong(), TimeUnit.SECONDS)
                .flatMap {
                    videoAuth.enableConcurrencyTrackingOnce().subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    d("Enable concurrency tracking new interval ttl: $it")
                    // Restart the interval when the server returns a different ttl
                    if (it != initialTtl && it >= 0)
                        enableConcurrencyTracking()
                }, {
                    e("Error: $it")
                })
        )
    }

    /**
     * Clearing the shared container 3 first stops any running tracking interval, so no further
     * enable call races the disable request.
     */
    override fun disableConcurrencyTracking() {
        compositeDisposable3?.clear()
        if (compositeDisposable3 == null) {
            compositeDisposable3 = CompositeDisposable()
        }

        compositeDisposable3?.add(
            videoAuth.disableConcurrencyTracking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    d("Disable concurrency tracking")
                }, {
                    e("Error: $it")
                })
        )
    }

    override fun getSavedAuthNStatusFromSharePrefs(): Boolean = videoAuth.getIsAuthenticatedFromSharePrefs()

    /**
     * Changes the returned Mvpd in place, replacing logoUrl with the matching provider's white
     * logo. A blank lookup result leaves the stored logoUrl unchanged.
     */
    override fun getSavedMvpdFromSharePrefs(): Mvpd? {
        val mvpd = videoAuth.getMvpdFromSharePrefs()

        if (mvpd != null) {
            val mvpdLogoUrl = getMvpdLogoUrl(mvpd)

            if (mvpdLogoUrl.isNotBlank())
                mvpd.logoUrl = mvpdLogoUrl
        }

        return mvpd
    }

    override fun getExitFullScreenPortraitPlayer(): BrightcoveExoPlayerVideoView? {
        return NESNPlayersManager.getPortraitPlayer()
    }

    override fun getRegisteredPreRollVideoAdPlayer(): GoogleIMAVideoAdPlayer? {
        return NESNPlayersManager.getVideoAdPlayer()
    }

    override fun getVodContent(userId: String): Single<VODContent> {
        // Requests VOD content for the "watch-landing" page for this user.
        return vodApi.getVOD("watch-landing",userId)
    }

    override fun postPurgeWatchCache(userId: String?): Single<WatchPurgeModel> {
        // A null userId is sent as an empty string.
        return watchCachePurge.postWatchLandingPurge("watch-landing","purge",userId.orEmpty())
    }

    override fun getIrisTvRecommendations(userId: String, platform_id: String): Single<IrisTvExperience> {
        // Any unset RemoteConfig value is sent as an empty string. The second argument is passed
        // as null and the last as the string "true".
        return irisTvWatchRecommendationApi.getIrisTvExperience(RemoteConfig.irisTvWatchPath.orEmpty(),null,RemoteConfig.irisTvAccessToken.orEmpty(), userId,
            RemoteConfig.irisTvClientToken.orEmpty(), platform_id,RemoteConfig.irisTvPlatform.orEmpty(),"true")
    }

    override fun getIrisTvThumbsUpVideoUpdate(userId : String, experience : String, platform_id: String): Single<UpdateVideoStatus> {
        // Thumbs-up and thumbs-down use the same RemoteConfig update path and tokens and differ
        // only in the endpoint method called.
        return irisTvVideoUpdate.getIrisTvVideoThumbsUpUpdate(RemoteConfig.irisTvUpdatePath.orEmpty(),RemoteConfig.irisTvAccessToken.orEmpty(), userId,
            RemoteConfig.irisTvClientToken.orEmpty(), platform_id,RemoteConfig.irisTvPlatform.orEmpty(),experience = experience)
    }

    override fun getIrisTvThumbsDownVideoUpdate(userId: String, experience: String, platform_id: String): Single<UpdateVideoStatus> {
        return irisTvVideoUpdate.getIrisTvVideoThumbsDownUpdate(RemoteConfig.irisTvUpdatePath.orEmpty(),RemoteConfig.irisTvAccessToken.orEmpty(), userId,
            RemoteConfig.irisTvClientToken.orEmpty(), platform_id,RemoteConfig.irisTvPlatform.orEmpty(),experience = experience)
    }

    override fun getAllTeams(): Single<Map<String, Map<String, TeamInfo>>> {
        return tvSchedule.getTeams()
    }

    /**
     * Start strings are parsed as UTC, but both Calendars use the device's default time zone. The
     * day comparison is therefore made on local days. Example: a 02:00 UTC start seen in a UTC-5
     * zone counts for the previous local day. An unparsable start throws, which fails the whole
     * schedule Single.
     */
    private fun filterTvSchedule(targetDate: Date, tvScheduleList: List<TvSchedule>): List<TvSchedule> {
        val sdf = SimpleDateFormat(getMM_DD_YYYY_HH_MM_SS())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val list = ArrayList<TvSchedule>()

        tvScheduleList.forEach { tvSchedule ->
            val sDate = sdf.parse("${tvSchedule.startDate} ${tvSchedule.startTime}")

            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            cal1.time = sDate
            cal2.time = targetDate

            // Matching both day-of-year and year is needed, because day-of-year alone would also
            // match the same day in other years.
            val sameDay = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
            val sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)

            if (sameDay && sameYear) {
                list.add(tvSchedule)
            }
        }

        return list
    }

    /**
     * Matches provider ids without regard to case and takes the first match. It returns an empty
     * string when mvpd is null or no provider matches, and the caller treats that as no logo.
     */
    private fun getMvpdLogoUrl(mvpd: Mvpd?) : String {
        val tvProvider = tvProviderList.firstOrNull {
            mvpd?.id?.equals(it.id, ignoreCase = true) == true
        }

        return tvProvider?.logoURLWhite ?: ""
    }
}
