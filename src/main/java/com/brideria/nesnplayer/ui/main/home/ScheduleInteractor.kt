/*
 * Connects the home schedule screen to its data and auth services. It loads TV schedules and
 * filters them to one day, pages WordPress posts by the user's favourite categories, and runs the
 * authentication flows as RxJava chains. Each chain reports back through a
 * ScheduleContract.InteractorOutput listener or a callback on the main thread. Each background job
 * lives in its own CompositeDisposable, and a new request of the same kind cancels the previous
 * one. cleanUp() cancels all three; later calls rebuild their disposable on demand, so the
 * interactor stays usable afterwards.
 */
package com.brideria.nesnplayer.ui.main.home

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.auth.api.TvProvider
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.wordpress.WordPressApi
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getDateFromLength
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getMM_DD_YYYY_HH_MM_SS
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.isScheduleCurrentTimeInBetween
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem
import com.brideria.nesnplayer.ui.main.mediaplayer.NESNPlayersManager
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The Interactor implementation
 */
class ScheduleInteractor @Inject constructor() : ScheduleContract.Interactor {

    /**
     * Source of paged news posts for getPosts().
     */
    @Inject
    lateinit var wordPressApi: WordPressApi

    /**
     * Serves both schedule feeds; only the feed key passed from RemoteConfig differs between them.
     */
    @Inject
    lateinit var tvSchedule: TvScheduleApi

    /**
     * Handles authN, authZ, location, travel rights and concurrency tracking, and holds the auth
     * state kept in shared preferences.
     */
    @Inject
    lateinit var videoAuth: VideoAuth

    /**
     * Nullable injection: when it is null, the favourites loading and the MVPD id lookup are
     * skipped, and posts are fetched with no category filter and a null MVPD id.
     */
    @Inject
    @JvmField
    var mainActivity: MainActivity? = null

    @Inject
    @JvmField
    var schedulerProvider: SchedulerProvider? = null

    /**
     * Provider catalogue searched by getMvpdLogoUrl to replace the logo of the stored MVPD.
     */
    @Inject
    lateinit var tvProviderList: List<TvProvider>

    // for cleanUp();
    private var compositeDisposable1: CompositeDisposable? = CompositeDisposable()
    /**
     * Disposable 1 holds the delayed authN check, 2 the live TV auth chain and 3 the concurrency
     * tracking jobs; keeping them apart lets one kind of work be cancelled without touching the
     * others.
     */
    private var compositeDisposable2: CompositeDisposable? = CompositeDisposable()
    private var compositeDisposable3: CompositeDisposable? = CompositeDisposable()

    /**
     * Last requested post page; getPosts increments it before the request, so after resetPage()
     * the next request asks for page 1.
     */
    var page = 0

    /** Release the resources in the Interactor */
    override fun cleanUp() {
        // Each disposable is cleared to cancel its running job and then nulled; every starter
        // method checks for null and creates a new one, so cleanup does not block later use.
        compositeDisposable1?.clear()
        compositeDisposable1 = null
        compositeDisposable2?.clear()
        compositeDisposable2 = null
        compositeDisposable3?.clear()
        compositeDisposable3 = null

        // When not authenticated, clear the selected provider.
        if (!videoAuth.getIsAuthenticatedFromSharePrefs()) {
            // A provider chosen in the picker but never logged into would otherwise stay selected
            // for the next session.
            videoAuth.setSelectedProvider(null)
        }
    }

    /** Get selected MVPD name */
    override fun getMvpdName(): String? {
        return videoAuth.getMvpdFromSharePrefs()?.displayName
    }

    /** Reset page to 0 */
    override fun resetPage() {
        this.page = 0
    }

    /** Get TV schedule from basic TV schedule service provider */
    override fun getTvSchuduleBasic(date: Date): Single<List<TvSchedule>> {
        // Fetches the whole basic feed and keeps only the entries starting on the given day; any
        // parse failure in the filter surfaces as an error of the returned Single.
        return tvSchedule.getSchedule(
            RemoteConfig.tvSchedulePath,
            RemoteConfig.tvScheduleNesn
        )
            .flatMap { tvSchedules ->
                Single.just(filterTvSchedule(date, tvSchedules))
            }
    }

    /** Get TV schedule from plus TV schedule service provider */
    override fun getTvSchudulePlush(date: Date): Single<List<TvSchedule>> {
        // Same fetch-and-filter path as the basic feed, using the plus feed key.
        return tvSchedule.getSchedule(
            RemoteConfig.tvSchedulePath,
            RemoteConfig.tvScheduleNesnPlus
        )
            .flatMap { tvSchedules ->
                Single.just(filterTvSchedule(date, tvSchedules))
            }
    }

    /** Check the TV schedule is live or not */
    override fun isCurrentTvSchedule(tvSchedule: TvSchedule): Boolean {
        // The end time is derived from the start plus the schedule length; a null length is passed
        // as an empty string, and the helper then decides whether the current time lies between
        // the two.
        val startDateAndTime = (tvSchedule.startDate + " " + tvSchedule.startTime)
        val lengthString = tvSchedule.length
        val endDateAndTime = getDateFromLength(startDateAndTime, lengthString ?: "")
        return isScheduleCurrentTimeInBetween(startDateAndTime, endDateAndTime)
    }

    /** Get wordPress news posts */
    override fun getPosts(): Single<List<Post>> {
        // Incremented before the call, so successive calls walk pages 1, 2, 3 with 20 posts each.
        page++
        mainActivity?.baseContext?.let { context ->
            FavoritesHelper.initialize(context)
        }
        // The favourites helper is initialised and reloaded from storage before each read, so it
        // returns the currently saved selection.
        mainActivity?.let { FavoritesHelper.getSavedFavorites(it) }
        val ids: List<String>? = FavoritesHelper.getAllFavouriteCategories()
        var mvpdId = mainActivity?.let { ElriFenHelper(it).getMvpdId() }
        // Favourite ids ["12", "34"] become "12,34"; an empty or null list sends null, which
        // leaves the category filter out of the request.
        val categories = if (ids.isNullOrEmpty()) null else ids.joinToString(",")
        return wordPressApi.getPost(
            RemoteConfig.wordPressPostPath,
            page,
            20,
            categories,
            mvpdId
        )
    }

    /** Get selected teams for favorite motif */
    override fun getSelectedTeams(): Single<MutableMap<String, String>> {
        mainActivity?.baseContext?.let { context ->
            FavoritesHelper.initialize(context)
        }
        mainActivity?.let { FavoritesHelper.getSavedFavorites(it) }
        // The names are read once, at call time, and wrapped in a Single; later favourite changes
        // are not reflected in it.
        return Single.just(FavoritesHelper.getAllFavouriteCategoriesNames())
    }

    /** Get saved favorite ids */
    override fun getSaveFavoriteIds(): List<String>? {
        mainActivity?.baseContext?.let { context ->
            FavoritesHelper.initialize(context)
        }
        mainActivity?.let { FavoritesHelper.getSavedFavorites(it) }
        return FavoritesHelper.getAllFavouriteCategories()
    }

    /** Check authentication status and get the MVPD */
    override fun doCheckAuthN(listener: ScheduleContract.InteractorOutput?) {
        // Clearing first cancels any check still pending, so at most one authN check is active at
        // a time.
        compositeDisposable1?.clear()
        if (compositeDisposable1 == null) {
            compositeDisposable1 = CompositeDisposable()
        }
        // Waits one second, checks authN, then pairs the result with the selected MVPD; zipping
        // with a one-item Observable limits the result to the first MVPD emitted. A false auth
        // result becomes an error, and retry(1) resubscribes the whole chain once, including the
        // one-second delay, before the error reaches the listener.
        compositeDisposable1?.add(
            Observable.timer(1, TimeUnit.SECONDS)
                .flatMap {
                    videoAuth.checkAuthN()
                }
                .flatMap { isAuthenticated ->
                    videoAuth.getSelectedMVPD()
                        .zipWith(Observable.just(1L),
                            BiFunction<Mvpd, Long, Pair<Boolean, Mvpd>> { mvpd, i ->
                                Pair(isAuthenticated, mvpd)
                            }
                        )
                }
                .flatMap { pairItem ->
                    if (pairItem.first) {
                        // isAuthenticated is true
                        Observable.just(pairItem)
                    } else {
                        // isAuthenticated is false although an MVPD exists
                        Observable.error(RuntimeException("isAuthenticated: false, but MVPD does exist, this normally means\n" +
                                "a) user clicked a mvpd from picker and exiting MVPD picker screen, but waiting for MVPD webview to show.\n" +
                                "b) user close the MVPD webview without login\n" +
                                "Only b) need to call accessEnabler.setSelectedProvider(null)")
                        )
                    }
                }
                .retry(1)  // if error, resubscribe
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        d("isAuthenticated: ${it.first}, MVPD: ${it.second}")
                        // Only reached when authenticated, so the Boolean passed here is true.
                        listener?.onDoCheckAuthNSuccessOutput(it.first, it.second)
                    },
                    {
                        e("Error: $it")
                        // Receives the RuntimeException text above when both attempts report not
                        // authenticated, or the message of any other failure.
                        listener?.onDoCheckAuthNErrorOutput(it?.message)
                    }
                )
        )
    }

    /** Do the live tv auth flow */
    override fun startLiveTVAuthFlow(
        title: String,
        listener: ScheduleContract.InteractorOutput?,
        callback: (Pair<Boolean, String>, LiveTVAuthInterimItem) -> Unit
    ) {
        // Clearing cancels a previous auth flow still in progress, so only one flow can report
        // through the callback.
        compositeDisposable2?.clear()
        if (compositeDisposable2 == null) {
            compositeDisposable2 = CompositeDisposable()
        }
        // This single item is shared by every step below; each zip writes its field into it, and
        // the final callbacks read the same instance, so fields set before a failure are still
        // visible in the error callback.
        val mLiveTVAuthInterimItem = LiveTVAuthInterimItem()
        // Steps run strictly in order: authN, selected MVPD, IP location to zip code, zip code to
        // DMA code, travel rights for the title, then the authZ token. Any error skips the
        // remaining steps and goes straight to the error callback.
        compositeDisposable2?.add(
            videoAuth.startAuthNFlow(false)
                .flatMap { isAuthenticated ->
                    if (isAuthenticated) {
                        // The one-item zip takes only the first MVPD emitted, so the chain
                        // continues once per successful login.
                        videoAuth.getSelectedMVPD()
                            .zipWith(Observable.just(1L),
                                BiFunction<Mvpd, Long, LiveTVAuthInterimItem> { mvpd, i ->
                                    mLiveTVAuthInterimItem.isAuthenticated = isAuthenticated
                                    mLiveTVAuthInterimItem.mvpdId = mvpd.id
                                    mLiveTVAuthInterimItem.mvpdDisplayName = mvpd.displayName
                                    mLiveTVAuthInterimItem.mvpdLogoUrl = mvpd.logoUrl

                                    // The listener hears of the login at once on the main thread,
                                    // before the location and rights checks finish, because this
                                    // lambda runs on the io scheduler.
                                    AndroidSchedulers.mainThread().scheduleDirect {
                                        listener?.onDoCheckAuthNSuccessOutput(isAuthenticated, mvpd)
                                    }
                                    mLiveTVAuthInterimItem
                                }
                            )
                    } else {
                        // A failed or cancelled login clears the MVPD session before the chain
                        // errors out.
                        videoAuth.logoutMVPDHelper()
                        Observable.error(RuntimeException("Failed to get authorization"))
                    }
                }
                .flatMap {
                    // The zip code gathered here is read by the next step through mItem.zipCode.
                    videoAuth.checkIpLocation()
                        .zipWith(Observable.just(1L),
                            BiFunction<String, Long, LiveTVAuthInterimItem> { zipCode, i ->
                                mLiveTVAuthInterimItem.zipCode = zipCode
                                mLiveTVAuthInterimItem
                            }
                        )
                }
                .flatMap { mItem ->
                    videoAuth.checkDmaCode(mItem.zipCode)
                        .zipWith(Observable.just(1L),
                            BiFunction<String, Long, LiveTVAuthInterimItem> { dmaCode, i ->
                                mLiveTVAuthInterimItem.dmaCode = dmaCode
                                mLiveTVAuthInterimItem
                            }
                        )
                }
                .flatMap {
                    // The second value of the result is a video reference id when rights pass and
                    // a reason text when they fail, so it is stored in different fields.
                    videoAuth.checkTravelRights(title)
                        .zipWith(Observable.just(1L),
                            BiFunction<kotlin.Pair<Boolean, String>, Long, LiveTVAuthInterimItem> { pairItem, i ->
                                mLiveTVAuthInterimItem.travelRightsPassed = pairItem.first
                                if (pairItem.first) {
                                    mLiveTVAuthInterimItem.videoReferenceId = pairItem.second
                                } else {
                                    mLiveTVAuthInterimItem.travelRightsReason = pairItem.second
                                }
                                mLiveTVAuthInterimItem
                            }
                        )
                }
                .flatMap { mItem ->
                    if (mItem.travelRightsPassed) {
                        // The token is only requested after travel rights pass; otherwise the
                        // stored reason becomes the error message.
                        videoAuth.getAuthZToken("NESN")
                            .zipWith(Observable.just(1L),
                                BiFunction<String, Long, LiveTVAuthInterimItem> { authZToken, i ->
                                    mLiveTVAuthInterimItem.authZToken = authZToken
                                    mLiveTVAuthInterimItem
                                }
                            )
                    } else {
                        Observable.error(RuntimeException(mItem.travelRightsReason))
                    }
                }
                .subscribeOn(schedulerProvider?.io())
                .observeOn(schedulerProvider?.ui())
                .subscribe(
                    {
                        d("Start AuthN flow success $it")
                        // On success the callback receives (isAuthenticated, authZToken) together
                        // with the fully populated item.
                        callback.invoke(Pair(it.isAuthenticated, it.authZToken), mLiveTVAuthInterimItem)
                    },
                    { error ->
                        e("Error: $error")
                        // Failures always report false; a throwable without a message turns into
                        // the text "null" here.
                        callback.invoke(Pair(false, error.message.toString()), mLiveTVAuthInterimItem)
                    }
                )
        )
    }

    /** Enable concurrency tracking */
    override fun enableConcurrencyTracking() {
        // Enable and disable share this disposable, so starting either one cancels the other's
        // running job.
        compositeDisposable3?.clear()
        if (compositeDisposable3 == null) {
            compositeDisposable3 = CompositeDisposable()
        }
        // The TTL is read once, when the interval is built; the ticks below compare each new value
        // against this captured one.
        val currentTtl = videoAuth.getCurrentTravelRightsTtl()
        // Fires at once and then every currentTtl seconds; each tick renews tracking on the io
        // scheduler and emits the TTL returned by the server.
        compositeDisposable3?.add(
            Observable.interval(0, currentTtl.toLong(), TimeUnit.SECONDS)
                .flatMap {
                    videoAuth.enableConcurrencyTrackingOnce()
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        d("Enable concurrency tracking new interval ttl: $it")
                        // Need recreate interval timer if concurrency tracking ttl changed
                        if (it != currentTtl && it >= 0) {
                            // Restarting clears this same disposable and builds a new interval;
                            // for example, a 60 s timer that gets back 120 is replaced by a 120 s
                            // timer. Negative or unchanged values keep the current timer.
                            enableConcurrencyTracking()
                        }
                    },
                    {
                        e("Error: $it")
                    }
                )
        )
    }

    /** Disable concurrency tracking */
    override fun disableConcurrencyTracking() {
        compositeDisposable3?.clear()
        if (compositeDisposable3 == null) {
            compositeDisposable3 = CompositeDisposable()
        }
        // A single call whose result is only logged; a failure is not retried.
        compositeDisposable3?.add(
            videoAuth.disableConcurrencyTracking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        d("Disable concurrency tracking")
                    },
                    {
                        e("Error: $it")
                    }
                )
        )
    }

    /** Get authentication status from share preferences */
    override fun getSavedAuthNStatusFromSharePrefs(): Boolean {
        return videoAuth.getIsAuthenticatedFromSharePrefs()
    }

    /** Get MVPD from share preferences */
    override fun getSavedMvpdFromSharePrefs(): Mvpd? {
        var mvpd = videoAuth.getMvpdFromSharePrefs()
        if (mvpd != null) {
            // The logo URL of the matching provider in the injected list replaces the stored one
            // only when it is non-blank, so the stored logo remains otherwise.
            val logoUrl = getMvpdLogoUrl(mvpd)
            if (logoUrl.isNotBlank()) {
                mvpd.setLogoUrl(logoUrl)
            }
        }
        return mvpd
    }

    /** Filter TV schedule by days.
    * */
    private fun filterTvSchedule(date: Date, list: List<TvSchedule>): List<TvSchedule> {
            // Start times are parsed in UTC, while both Calendars use the device's default zone;
            // an entry is kept when its day of year and year equal those of the requested date.
            val filtered = ArrayList<TvSchedule>()
            val sdf = SimpleDateFormat(getMM_DD_YYYY_HH_MM_SS())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            for (tvSchedule in list) {
                // parse throws on a malformed date or time, which ends the filter and fails the
                // Single.
                val currentDate = sdf.parse(tvSchedule.startDate + " " + tvSchedule.startTime)
                val expectedCalendar = Calendar.getInstance().apply { time = currentDate }
                val dateCalendar = Calendar.getInstance().apply { time = date }
                // For example, a requested date on day 45 keeps only entries starting on day 45 of
                // the same year.
                if (expectedCalendar[Calendar.DAY_OF_YEAR] == dateCalendar[Calendar.DAY_OF_YEAR] && expectedCalendar[Calendar.YEAR] == dateCalendar[Calendar.YEAR]
                ) {
                    filtered.add(tvSchedule)
                }
            }
            return filtered
    }

    /** Get NESNPlayerView exit player for fullScreen implementation */
    override fun getExitFullScreenPortraitPlayer() = NESNPlayersManager.getPortraitPlayer()

    /** Get the registered pre-roll video ad player */
    override fun getRegisteredPreRollVideoAdPlayer() = NESNPlayersManager.getVideoAdPlayer()

    /**
     * Returns the logo of the first provider whose id matches the MVPD id without regard to case,
     * or an empty string for a null MVPD, a null id or no match.
     */
    private fun getMvpdLogoUrl(mvpd: Mvpd?): String {
        var isMvpdIdExists = false
        lateinit var tvProvider: TvProvider
        for (next in tvProviderList) {
            // The flag is recomputed on every pass, and the break keeps it true at the first
            // match, so tvProvider is always set whenever the flag is read as true below.
            isMvpdIdExists = mvpd != null && mvpd.id != null && mvpd.id.equals(next.id, true)
            if (isMvpdIdExists) {
                tvProvider = next
                break
            }
        }
        if (isMvpdIdExists) {
            // A matching provider with no logo also yields an empty string.
            return tvProvider.logoURL ?: ""
        } else {
            return ""
        }
    }
}
