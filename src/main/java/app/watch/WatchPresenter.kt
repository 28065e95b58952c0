/*
 * Drives the watch screen: it fills the continue-watching and watchlist rows, tracks what is
 * airing on five channel schedules, and loads VOD, region and analytics data. For the two user
 * rows, loadContinueWatching and loadWatchlist observe the stored entries on the io scheduler. The
 * compare methods first push any local differences to the repository, and only when nothing had to
 * be synced do updateContinuous or updateWatchlist rebuild the row. Schedule data flows from
 * fetchSchedules or the cached copies in onViewReady into the trackers, then updateCurrentShows
 * publishes it and arms a timer that calls fetchSchedules again. Each async group has its own
 * CompositeDisposable, and detachView clears all of them.
 */
package app.watch

import accounts.AccountIds
import analytics.AnalyticsProvider
import android.annotation.SuppressLint
import android.util.Log
import bundles.singleValueBundle
import com.google.android.gms.internal.ads.gn_2
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.main.MainView
import app.config2.AppConfig
import entities.ContinuousWatchingEntity
import entities.WatchlistEntity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import app.schedule.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import landing.LandingPresenterBase
import landing.RowListData
import landing.ShelfLoader
import logging.logMessage
import region.RegionRequest
import ui.landing.shelf.ShelfModel
import ui.schedule.ShowItem
import schedulers.SchedulerProvider
import ui.landing.shelf.Shelf
import shelf.ShelfContent
import user.UserStore

class WatchPresenter : LandingPresenterBase(), WatchPresenterContract, MainView.Listener {

    /**
     * Row set currently shown; async results are pushed to the view only when their RowListData is
     * this same instance, so results for a replaced set are dropped.
     */
    var rowListData: RowListData? = null
    var userId: String? = null
    var region: String? = null
    var regionDisposables: CompositeDisposable? = null
    var schedulesLoaded = false
    lateinit var analyticsProvider: AnalyticsProvider
    var refreshTimer: Disposable? = null
    /**
     * True while a fetchSchedules zip is in flight; a second call made meanwhile returns at once.
     */
    var isLoadingSchedules = false
    var interactor: WatchInteractor? = null
    var view: WatchView? = null
    var router: WatchRouter? = null
    var schedulerProvider: SchedulerProvider? = null
    lateinit var appConfig: AppConfig
    /**
     * Coroutine polling for a user id in onVodDataRequested; it is cancelled before a new one
     * starts and in detachView, so at most one polls.
     */
    private var userIdWaitJob: Job? = null

    val disposables = CompositeDisposable()
    val scheduleDisposables = CompositeDisposable()
    val watchlistDisposables = CompositeDisposable()
    val continuousDisposables = CompositeDisposable()

    var currentShows: List<ShowItem> = emptyList()

    val nesnChannel = TvScheduleTracker("NESN")
    val nesnPlusChannel = TvScheduleTracker("NESN+")
    val nesn360Channel = TvScheduleTracker("NESN360")
    val fourthChannel = TvScheduleTracker("fourth")
    val fifthChannel = TvScheduleTracker("fifth")

    /** Trackers in display order. */
    val channels: List<TvScheduleTracker> = listOf(
        nesn360Channel,
        fourthChannel,
        nesnChannel,
        nesnPlusChannel,
        fifthChannel
    )

    /**
     * Shelf loader bound to this presenter's interactor and schedulers; it routes the two
     * user-specific shelf types to this class and everything else to the base loader.
     */
    val shelfLoader: ShelfLoader = object : ShelfLoader() {
        override fun shelfInteractor() = this@WatchPresenter.interactor

        override fun schedulerProvider() = this@WatchPresenter.schedulerProvider

        override fun onRowUpdated(row: ShelfModel.Row?, rowListData: RowListData) {
            // Identity check, not equality: a row update that finishes after rowListData was
            // replaced or cleared is not shown.
            if (this@WatchPresenter.rowListData === rowListData) {
                this@WatchPresenter.view?.updateRow(row)
            }
        }

        override fun loadShelf(
            shelf: Shelf,
            position: Int,
            rowListData: RowListData,
            disposables: CompositeDisposable
        ) {
            val type = shelf.type
            if (type == "my_watchlist") {
                loadWatchlist(rowListData)
            } else if (type == "continue_watching") {
                loadContinueWatching(rowListData)
            } else {
                super.loadShelf(shelf, position, rowListData, disposables)
            }
        }
    }

    /**
     * Compares the locally stored continue-watching entries with [remote] and pushes
     * the differences to the repository. Returns true when anything had to be synced.
     */
    private fun compareContinueWatching(remote: LinkedHashMap<String, Int>): Boolean {
        // Local entries come as key/progress pairs from UserStore; duplicate keys keep the last
        // pair.
        val local = LinkedHashMap(UserStore(hostActivity()).getContinueWatching().associate { it })
        val toDelete = difference(remote, local)
        val toAdd = difference(local, remote)
        var changed = false
        if (toAdd.isNotEmpty() || toDelete.isNotEmpty()) {
            if (toDelete.isNotEmpty()) {
                val repository = watchRepository()
                val keys = toDelete.keys.toTypedArray()
                repository.removeContinueWatching(*keys)
            }
            if (toAdd.isNotEmpty()) {
                val repository = watchRepository()
                val entries = toAdd.map { "${it.key}:${it.value}" }.toTypedArray()
                repository.addContinueWatching(*entries)
            }
            changed = true
        }
        return changed
    }

    /**
     * Compares the locally stored watchlist ids with [list] and pushes the differences
     * to the repository. Returns true when anything had to be synced.
     */
    private fun compareTwoWatchList(list: List<WatchlistEntity>): Boolean {
        watchlistIds = UserStore(hostActivity()).getWatchlistIds()
        val remote = LinkedHashSet(list.map { "${it.accountId}:${it.videoId}" })
        var changed = false
        val toDelete = (remote - watchlistIds).toTypedArray()
        Log.d("WatchPresenter", "compareTwoWatchListDelete: ${toDelete.toList()}")
        val toAdd = (watchlistIds - remote).toTypedArray()
        Log.d("WatchPresenter", "compareTwoWatchListAdd: ${toAdd.toList()}")
        if (toAdd.isNotEmpty() || toDelete.isNotEmpty()) {
            if (toDelete.isNotEmpty()) {
                watchRepository().removeFromWatchlist(*toDelete)
            }
            if (toAdd.isNotEmpty()) {
                watchRepository().addToWatchlist(*toAdd)
            }
            changed = true
        }
        return changed
    }

    /**
     * Does nothing when no VOD id is stored or no interactor is set. It is called from an IO
     * coroutine, and the result is delivered on the ui scheduler before it reaches the view.
     */
    private fun loadVodData() {
        val vodId = preferences().getVodId()
        var observer: Disposable? = null
        if (vodId != null) {
            val request = interactor?.getVodContent(vodId)
            if (request != null) {
                observer = request
                    .subscribeOn(schedulerProvider?.io())
                    .observeOn(schedulerProvider?.ui())
                    .subscribe({ content -> view?.showVodContent(content) }, { onError(it) })
            }
        }
        if (observer != null) {
            disposables.add(observer)
        }
    }

    private fun loadRegion(region: String) {
        // The view refreshes its rows once the interactor signals that the region has loaded.
        interactor?.loadRegion(RegionRequest(region = region)) { view?.refreshRows() }
    }

    private fun onError(e: Throwable) {
        Log.d("WatchPresenter", "onError: $e")
    }

    /** Rebuilds the continue-watching row when the stored progress differs from what is shown. */
    private fun updateContinuous(list: List<ContinuousWatchingEntity>, rowListData: RowListData) {
        val row = rowListData.rows.getOrNull(rowListData.continueWatchingIndex)
        val videos = (row?.items ?: emptyList()).filterIsInstance<BrightcoveVideoInfo>()
        val source: Single<List<BrightcoveVideoInfo>>
        if (list.isEmpty()) {
            source = Single.just(emptyList())
        } else {
            val keys = videos.map { it.watchKey }
            val shown = LinkedHashMap(videos.associateBy({ it.watchKey }, { it.progress }))
            val stored = LinkedHashMap(list.associateBy({ it.key }, { it.progress }))
            Log.d("WatchPresenter", "updateContinuous: $shown || $stored")
            if (difference(shown, stored).isEmpty() && difference(stored, shown).isEmpty()) {
                return
            }
            val sources = ArrayList<Single<BrightcoveVideoInfo>?>()
            list.forEachIndexed { _, entity ->
                val key = entity.key
                val index = keys.indexOf(key)
                if (index == -1) {
                    sources.add(fetchVideoInfo(key, entity.progress))
                } else {
                    // The progress is written onto the existing item, which is mutated in place,
                    // when the zip subscribes.
                    sources.add(Single.fromCallable {
                        videos[index].also { it.progress = entity.progress }
                    })
                }
            }
            source = Single.zip(sources.filterNotNull()) { results ->
                results.map { it as BrightcoveVideoInfo }
            }
        }
        source
            .observeOn(schedulerProvider?.ui())
            .subscribe(
                { items -> updateRowItems(items, rowListData.continueWatchingIndex, rowListData) },
                { onError(it) }
            )
            .addTo(disposables)
    }

    private fun updateRowItems(items: List<Any>, index: Int, rowListData: RowListData) {
        val row = rowListData.rows.getOrNull(index)
        if (row != null) {
            row.items = items
            if (this.rowListData === rowListData) {
                view?.updateRow(row)
            }
        }
    }

    /** Rebuilds the watchlist row from the stored watchlist entries. */
    private fun updateWatchlist(list: List<WatchlistEntity>, rowListData: RowListData) {
        val row = rowListData.rows.getOrNull(rowListData.watchlistIndex)
        val videos = (row?.items ?: emptyList()).filterIsInstance<BrightcoveVideoInfo>()
        // The set removes repeated items while keeping their first-seen order, and indexOf on keys
        // below indexes into this set through elementAt.
        val uniqueVideos = LinkedHashSet<BrightcoveVideoInfo?>(videos)
        val source: Single<List<BrightcoveVideoInfo>>
        if (list.isEmpty()) {
            source = Single.just(emptyList())
        } else {
            val keys = uniqueVideos.map { it?.watchKey }
            val sources = ArrayList<Single<BrightcoveVideoInfo>?>()
            list.forEachIndexed { _, entity ->
                val key = "${entity.accountId}:${entity.videoId}"
                val index = keys.indexOf(key)
                if (index == -1) {
                    sources.add(fetchVideoInfo(key, null))
                } else {
                    sources.add(Single.fromCallable { uniqueVideos.elementAt(index)!! })
                }
            }
            source = Single.zip(sources.filterNotNull()) { results ->
                results.map { it as BrightcoveVideoInfo }
            }
        }
        source
            .observeOn(schedulerProvider?.ui())
            .subscribe(
                { items -> updateRowItems(items, rowListData.watchlistIndex, rowListData) },
                { onError(it) }
            )
            .addTo(disposables)
    }

    /** Entries of [map] whose value is missing or different in [other]. */
    private fun <K, V> difference(map: Map<K, V>, other: Map<K, V>): LinkedHashMap<K, V> {
        val result = LinkedHashMap<K, V>()
        for ((key, value) in map) {
            if (other[key] == value) {
                continue
            }
            result[key] = value
        }
        return result
    }

    override fun fetchSchedules(date: Date?) {
        // Guards against overlapping loads; the flag is reset once the zip succeeds, fails or
        // is disposed.
        if (isLoadingSchedules) {
            return
        }
        isLoadingSchedules = true
        // Clears the previous round's subscriptions so an older zip cannot also complete.
        val scheduleDisposables = this.scheduleDisposables
        scheduleDisposables.clear()
        val requests = ArrayList<Single<List<TvSchedule>>>()
        for (tracker in channels) {
            // Each tracker is matched by identity to its repository call; a missing view model or
            // repository gives null, and that channel is skipped.
            val request: Single<List<TvSchedule>>? = when (tracker) {
                nesnChannel -> mainViewModel?.tvScheduleRepository?.getNesnSchedule(date)
                nesnPlusChannel -> mainViewModel?.tvScheduleRepository?.getNesnPlusSchedule(date)
                nesn360Channel -> mainViewModel?.tvScheduleRepository?.getNesn360Schedule(date)
                fourthChannel -> mainViewModel?.tvScheduleRepository?.getFourthSchedule(date)
                fifthChannel -> mainViewModel?.tvScheduleRepository?.getFifthSchedule(date)
                else -> null
            }
            if (request != null) {
                requests.add(
                    request
                        .subscribeOn(schedulerProvider?.io())
                        .observeOn(schedulerProvider?.ui())
                        .doOnSuccess { tracker.setSchedules(it) }
                        .doOnError(::onError)
                )
            }
        }
        // Single.zip emits only when every request succeeds, so one failed channel means the
        // success callback never runs and the error callback does instead. With zero requests,
        // zip never emits. isLoadingSchedules is reset in every case.
        Single.zip(requests) { it }
            .doFinally { isLoadingSchedules = false }
            .subscribe({ _ ->
                updateCurrentShows()
                schedulesLoaded = true
                view?.onSchedulesLoaded()
                isLoadingSchedules = false
            }, ::onError)
            .addTo(scheduleDisposables)
    }

    /**
     * Resyncs UserStore, then subscribes to the stored entries for the current user. When
     * compareContinueWatching had to push changes, the subscription stays open so a later emission
     * can rebuild the row. Once the data matches, or on an exception, it is cleared.
     */
    fun loadContinueWatching(rowListData: RowListData) {
        val continuousDisposables = this.continuousDisposables
        continuousDisposables.clear()
        UserStore(hostActivity()).sync()
        val repository = watchRepository()
        repository.continueWatchingDao.observeAll(repository.currentUserId())
            .subscribeOn(schedulerProvider?.io()!!)
            .observeOn(schedulerProvider?.io())
            .subscribe({ list ->
                Log.d("WatchPresenter", "onRetrieveContinuousWatching: $list")
                try {
                    val stored = list.associateBy({ it.key }, { it.progress })
                    if (!compareContinueWatching(LinkedHashMap(stored))) {
                        updateContinuous(list, rowListData)
                        this.continuousDisposables.clear()
                    }
                } catch (e: Exception) {
                    Log.e("WatchPresenter", "onRetrieveContinuousWatching: ${e.cause} -- ${e.message}")
                    this.continuousDisposables.clear()
                }
            }, ::onError)
            .addTo(continuousDisposables)
    }

    /**
     * Same flow as loadContinueWatching for the watchlist: the row is rebuilt and the subscription
     * dropped only when compareTwoWatchList found nothing to sync.
     */
    fun loadWatchlist(rowListData: RowListData) {
        val watchlistDisposables = this.watchlistDisposables
        watchlistDisposables.clear()
        val repository = watchRepository()
        repository.watchlistDao.observeAll(repository.currentUserId())
            .subscribeOn(schedulerProvider?.io()!!)
            .observeOn(schedulerProvider?.io())
            .subscribe({ list ->
                Log.d("WatchPresenter", "onRetrieveWatchlist: $list")
                try {
                    if (!compareTwoWatchList(list)) {
                        updateWatchlist(list, rowListData)
                        this.watchlistDisposables.clear()
                    }
                } catch (e: Exception) {
                    Log.e("WatchPresenter", "onRetrieveWatchList: ${e.cause} -- ${e.message}")
                    this.watchlistDisposables.clear()
                }
            }, ::onError)
            .addTo(watchlistDisposables)
    }

    /** Publishes what is airing now and schedules a refresh for the next programme change. */
    fun updateCurrentShows() {
        val currentTimeMillis = System.currentTimeMillis()
        val shows = ArrayList<ShowItem>()
        var nextUpdate = 0L
        for (tracker in channels) {
            // Moves each tracker to the current time before its current schedule and next change
            // time are read.
            tracker.update(currentTimeMillis)
            val schedule = tracker.currentSchedule
            if (schedule != null) {
                shows.add(ShowItem(tracker.channelName, schedule))
            }
            val next = tracker.nextUpdateTime
            if (next != null && (nextUpdate == 0L || next < nextUpdate)) {
                nextUpdate = next
            }
        }
        currentShows = shows
        view?.showCurrentShows(shows)
        if (shows.isNotEmpty()) {
            schedulesLoaded = true
        }
        // Any pending refresh is cancelled first so at most one timer waits. The timer's
        // fetchSchedules ends in this method again, which keeps refreshes chained until
        // stopScheduleRefresh or detachView.
        refreshTimer?.dispose()
        if (nextUpdate > 0L) {
            val timeUntilNext = nextUpdate - System.currentTimeMillis()
            // Fails fast when the config has not been injected.
            appConfig
            // Adds 0 to 999 ms of random delay on top of the time until the next programme change.
            val delayMillis = timeUntilNext + Random.nextInt(0, 1000)
            refreshTimer = Observable.timer(delayMillis, TimeUnit.MILLISECONDS, schedulerProvider?.ui())
                .subscribe { fetchSchedules(Date()) }
        }
    }

    override fun buildShelf(title: String?, entries: List<ShelfModel.Entry>?, flag: Boolean): ShelfContent? =
        interactor?.buildShelf(title, entries, flag)

    /**
     * Runs after a 500 ms delay on Dispatchers.IO. If no value is stored under
     * braze_lead_start_date, it stores the current epoch milliseconds there as text and sets
     * lead_start_date on the current user, if any. This makes the date set only on the first call
     * that finds it missing.
     */
    override fun setBrazeLeadStartDate() {
        CoroutineScope(Dispatchers.IO).launch {
            delay(500L)
            val userStore = UserStore(hostActivity())
            val profiles = gn_2.n
            val activity = userStore.activity
            val profileValue = profiles.j(activity).getProfileValue("braze_lead_start_date")
            Log.d("WatchPresenter", "setBrazeLeadStartDate: $profileValue - ${userStore.getUserId()}")
            if (profileValue == null) {
                val currentTimeMillis = System.currentTimeMillis()
                profiles.j(activity).setProfileValue("braze_lead_start_date", currentTimeMillis.toString())
                val currentUser = brazeProvider().braze.currentUser
                currentUser?.setCustomUserAttribute("lead_start_date", currentTimeMillis)
            }
        }
    }

    override fun onVodDataRequested() {
        // Drops any earlier VOD subscription before a new load starts.
        disposables.clear()
        val userStore = UserStore(hostActivity())
        userId = userStore.getUserId()
        if (userId != null) {
            CoroutineScope(Dispatchers.IO).launch {
                // Wait until a running purge has finished.
                while (preferences().sharedPreferences.getBoolean("pref_is_purging", false)) {
                    delay(300L)
                }
                loadVodData()
            }
        } else {
            // Replaces any earlier waiting coroutine, so repeated calls without a user id do not
            // stack pollers.
            userIdWaitJob?.cancel()
            userIdWaitJob = CoroutineScope(Dispatchers.IO).launch {
                hostActivity()
                // Wait until a user id becomes available.
                while (userId == null) {
                    delay(300L)
                    userId = userStore.getUserId()
                }
                loadVodData()
            }
        }
    }

    override fun onViewReady() {
        // Seeds the trackers from cached schedules so current shows can appear before any network
        // fetch.
        mainViewModel?.tvScheduleRepository?.getCachedNesnSchedule()?.let { nesnChannel.setSchedules(it) }
        mainViewModel?.tvScheduleRepository?.getCachedNesnPlusSchedule()?.let { nesnPlusChannel.setSchedules(it) }
        mainViewModel?.tvScheduleRepository?.getCachedNesn360Schedule()?.let { nesn360Channel.setSchedules(it) }
        mainViewModel?.tvScheduleRepository?.getCachedFourthSchedule()?.let { fourthChannel.setSchedules(it) }
        mainViewModel?.tvScheduleRepository?.getCachedFifthSchedule()?.let { fifthChannel.setSchedules(it) }
        updateCurrentShows()
        if (schedulesLoaded) {
            view?.onSchedulesLoaded()
        }
        view?.refreshRows()
        view?.hideProgress()
        val activity = hostActivity()
        UserStore(activity).sync()
        watchlistIds = UserStore(activity).getWatchlistIds()
        // Last step: starts the VOD load, which may wait for a purge or a user id.
        onVodDataRequested()
    }

    override fun toggleWatchlist(isAdded: Boolean, videoInfo: BrightcoveVideoInfo) {
        super.toggleWatchlist(isAdded, videoInfo)
        // Reloads the watchlist row for the current row set after the base class records the
        // change.
        rowListData?.let { loadWatchlist(it) }
    }

    @SuppressLint("CheckResult")
    override fun onVideoSelected(videoId: String?) {
        val request = fetchVideoInfo("${AccountIds.primary()}:$videoId", null)
        request?.observeOn(schedulerProvider?.ui())?.subscribe { info ->
            if (info != null && info.id.isNotEmpty()) {
                view?.playVideo(info)
            } else {
                // Fall back to the secondary account.
                val fallback = fetchVideoInfo("${AccountIds.secondary()}:$videoId", null)
                fallback?.observeOn(schedulerProvider?.ui())?.subscribe { view?.playVideo(it) }
            }
        }
    }

    override fun stopScheduleRefresh() {
        refreshTimer?.dispose()
    }

    override fun getRows(): List<ShelfModel.Row> = rowListData?.rows ?: emptyList()

    /**
     * Releases the interactor and router before their references are nulled, then stops every
     * subscription, the refresh timer and the user-id poller.
     */
    override fun detachView() {
        provideInteractor()?.release()
        provideRouter()?.release()
        watchlistIds.clear()
        disposables.clear()
        scheduleDisposables.clear()
        watchlistDisposables.clear()
        continuousDisposables.clear()
        refreshTimer?.dispose()
        userIdWaitJob?.cancel()
        userIdWaitJob = null
        rowListData = null
        mainView = null
        interactor = null
        view = null
        router = null
    }

    override fun onShelfLinkClicked(shelfIndex: Int, linkIndex: Int) {
        // The label uses a 1-based shelf number: shelfIndex 0 with linkIndex 2 gives
        // "watch_shelf1_link2". A failure from the analytics call is printed and does not stop the
        // method.
        val shelf = shelfIndex + 1
        val bundle = singleValueBundle("button_label", "watch_shelf%s_link%s".format(shelf, linkIndex))
        try {
            analyticsProvider.firebaseAnalytics.logEvent("button_select", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("AnalyticsProvider", "logShelfLink: $shelf, $linkIndex")
    }

    override fun onMenuRequested() {
        mainView?.showMenu()
    }

    /**
     * Skipped entirely when the region is locked. The composite is created once and reused, and
     * its earlier subscriptions are cleared first.
     */
    override fun loadRegionalContent() {
        if (preferences().isRegionLocked()) {
            return
        }
        regionDisposables?.clear()
        if (regionDisposables == null) {
            regionDisposables = CompositeDisposable()
        }
        mainView?.showLoading()
        regionDisposables?.let { composite ->
            interactor?.observeRegion()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ region ->
                    mainView?.hideLoading()
                    if (!isAwaitingUser()) {
                        loadRegion(region)
                        this.region = region
                    } else {
                        // Defer until the user state is published.
                        mainViewModel?.userState?.removeObservers(hostActivity())
                        mainViewModel?.userState?.observe(hostActivity()) {
                            loadRegion(region)
                            this.region = region
                        }
                    }
                }, { logMessage("Error: $it") })
                ?.addTo(composite)
        }
    }

    /**
     * Syncs UserStore and starts both user rows for the current row set; it does nothing when no
     * row set is held.
     */
    override fun onInitialWatchList() {
        val activity = hostActivity()
        UserStore(activity).sync()
        Log.d("WatchPresenter", "onInitialWatchList")
        rowListData?.let {
            loadContinueWatching(it)
            loadWatchlist(it)
        }
    }

    override fun onCloseRequested() {
        router?.close()
    }

    override fun provideInteractor() = interactor

    override fun provideRouter() = router

    override fun provideView() = view

    /**
     * Returns null when no interactor is set.
     */
    override fun hasFavourites(favouriteTeams: List<String>, favouriteLeagues: List<String>): Boolean? =
        interactor?.hasFavourites(favouriteTeams, favouriteLeagues)

    override fun hasSchedules(): Boolean = schedulesLoaded

    /**
     * Returns null when no interactor is set. Otherwise it waits at most one second, replaces any
     * error or timeout with an empty video info so zips that include it still emit, and copies the
     * given progress onto the result when it is not null.
     */
    fun fetchVideoInfo(key: String?, progress: Int?): Single<BrightcoveVideoInfo>? {
        val request = interactor?.getVideoInfo(key) ?: return null
        return request
            .timeout(1L, TimeUnit.SECONDS)
            .onErrorReturnItem(BrightcoveVideoInfo())
            .subscribeOn(schedulerProvider?.io())
            .observeOn(schedulerProvider?.io())
            .doOnSuccess { info -> progress?.let { info.progress = it } }
            .doOnError { onError(it) }
    }
}
