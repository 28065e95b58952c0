/*
 * Drives the Watch screen. It builds the list of video rows, keeps the continue-watching and
 * watchlist rows in step between a Room-backed repository and the ElriFen profile buffers, and
 * tracks the current program of the basic and plus TV schedules. It also passes clicks to the
 * router or to bottom sheets. Data flows from onVodDataRequested, which waits for a profile id, to
 * getVodData and then handleVodContent, which reorders the rows and hands each one to a loader;
 * each loader fills its slot of vodContentResultList and calls view.updatePlaylist with that row
 * index. The lateinit buffers are first set in onInitializeRequested and
 * onRefreshElriFenListBuffer, so both must run before the option sheet, the like/dislike paths or
 * cleanup.
 */
package com.brideria.nesnplayer.ui.main.watch

import android.os.Bundle
import android.util.Log
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brightcove.ima.GoogleIMAVideoAdPlayer
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.MobileX
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.database.model.ContinuousWatchingVodItem
import com.brideria.nesnplayer.services.database.model.WatchlistVodItem
import app.user.repository.UserModelRepo
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.isScheduleCurrentTimeInBetween
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getDateFromLength
import com.brideria.nesnplayer.ui.common.viewholders.show.adapter.BottomWatchAdapter.VODModel
import com.brideria.nesnplayer.ui.common.viewholders.show.adapter.CardWatchAdapter
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.MainInteractor
import com.brideria.nesnplayer.ui.main.MainPresenter
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Date
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A single instance takes view events, interactor callbacks, card clicks and bottom-sheet actions,
 * so all of them share the buffers and row list below.
 */
class WatchPresenter @Inject constructor() : WatchContract.Presenter,
    WatchContract.InteractorOutput, MainContract.MainView.BackProvider, CardWatchAdapter.OnClickListener,
    WatchBottomSheetListener {

    /**
     * Holds the long-lived Rx subscriptions and is cleared in onCleanUpRequested. The repository
     * syncs use their own composites so they can end separately.
     */
    private val disposables = CompositeDisposable()

    /**
     * interactor, router, view and mainView are set to null in onCleanUpRequested, so calls made
     * through ?. after cleanup are skipped.
     */
    @JvmField
    @Inject
    var interactor: WatchContract.Interactor? = null

    @JvmField
    @Inject
    var router: WatchContract.Router? = null

    @JvmField
    @Inject
    var schedulerProvider: SchedulerProvider? = null

    @JvmField
    @Inject
    var view: WatchContract.View? = null

    @JvmField
    @Inject
    var mainView: MainContract.MainView? = null

    @JvmField
    @Inject
    var mainInteractor: MainInteractor? = null

    /**
     * Every ElriFenHelper in this class is built from this activity, and it also supplies the
     * fragment manager for the bottom sheets.
     */
    @Inject
    lateinit var mainActivity: MainActivity

    @JvmField
    @Inject
    var errorHandler: ErrorHandler? = null

    @JvmField
    @Inject
    var mainPresenter: MainPresenter? = null

    @Inject
    lateinit var userModelRepo: UserModelRepo

    @Inject
    lateinit var preferencesProvider: PreferencesProvider

    /**
     * One VODModel per row, in display order. A row's index here is the playlistIndex passed to
     * view.updatePlaylist, and handleVodContent replaces the whole list.
     */
    override var vodContentResultList: MutableList<VODModel> = mutableListOf()

    /**
     * Lowercased names filled on an io thread by onRequestAllTeamsName. findBelongingTags matches
     * against them exactly, so it finds nothing until that request has finished and only matches
     * lowercase tags.
     */
    private val allTeams = linkedSetOf<String>()
    private val allLeagues = linkedSetOf<String>()

    /**
     * Account keys of the profile's watchlist. It is re-read from ElriFen in compareTwoWatchList
     * and edited in place by onListEditionClick.
     */
    private lateinit var watchListBuffer: LinkedHashSet<String>

    /**
     * Pairs of video id and progress from the profile's continue-watching data.
     * compareTwoContinuousWatching treats them as the target state.
     */
    private lateinit var continuousWatchingBuffer: ArrayDeque<Pair<String, Int>>
    private lateinit var watchlistVodItems: List<WatchlistVodItem>

    /**
     * Assigned only in onRefreshElriFenListBuffer and the like/dislike reports. onOptionsClicked
     * reads both, so calling it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var likeListBuffer: ArrayDeque<String>
    private lateinit var dislikeListBuffer: ArrayDeque<String>

    /**
     * Both start at 0 and change only when handleVodContent finds a row of the matching type.
     * Without such a row they keep their old value, and the accessors below address that row.
     */
    private var continuousWatchingPosition: Int = 0
    private var watchlistPosition: Int = 0


    /**
     * Reads and writes the videos of the row at continuousWatchingPosition; both throw
     * IndexOutOfBoundsException while vodContentResultList is empty.
     */
    private var continuousWatching: MutableList<BrightcoveVideoInfo>
        get() = vodContentResultList[continuousWatchingPosition].videosInfo
        set(value) {
            vodContentResultList[continuousWatchingPosition].videosInfo = value
        }

    /**
     * Same delegation as continuousWatching, but for the row at watchlistPosition.
     */
    private var watchlist: MutableList<BrightcoveVideoInfo>
        get() = vodContentResultList[watchlistPosition].videosInfo
        set(value) {
            vodContentResultList[watchlistPosition].videosInfo = value
        }

    /**
     * Profile id, null until onVodDataRequested resolves it. getVodData and both IRIS loaders do
     * nothing while it is null.
     */
    private var elriFenId: String? = null
    /**
     * Tracks only the polling coroutine, so a new request or cleanup can cancel a previous wait.
     */
    private var profileIdWaitJob: Job? = null

    /**
     * The last program seen as on-air for each feed. The schedule handlers compare new results
     * against them to detect a change of program.
     */
    private lateinit var currentProgramBasic: TvSchedule
    private lateinit var currentProgramPlus: TvSchedule

    /**
     * Remembers which feed was last requested so the one-argument onTvScheduleRequested repeats
     * it; false until the first call.
     */
    var plus = false

    override fun onInitializeRequested() {
        view?.initUpperView()
        view?.initBottomView()
        mainView?.run { updateViewsByViewType(MainActivity.ViewType.WATCH) }
        // Needs view to already be a WatchFragment with a view lifecycle, because
        // subscribeOnAuthError casts to it.
        subscribeOnAuthError()
        ElriFenHelper(mainActivity).updateProfile()
        watchListBuffer = ElriFenHelper(mainActivity).getWatchList()
        continuousWatchingBuffer = ElriFenHelper(mainActivity).getContinuousWatching()
        // Runs in the background, so allTeams and allLeagues may still be empty when the screen
        // first shows.
        onRequestAllTeamsName()
    }

    /**
     * Reloads the like/dislike buffers, then re-syncs the two personal rows only if rows exist and
     * the stored positions still point at rows of the expected type. getOrNull keeps a stale
     * position from throwing after the row list has changed.
     */
    override fun onRefreshElriFenListBuffer() {
        ElriFenHelper(mainActivity).updateProfile()
        likeListBuffer = ElriFenHelper(mainActivity).getLikeOrDislikeVideo(true)
        dislikeListBuffer = ElriFenHelper(mainActivity).getLikeOrDislikeVideo(false)
        Log.d(TAG, "onInitialWatchList: $continuousWatchingBuffer")

        if (vodContentResultList.isNotEmpty()) {
            if (vodContentResultList.getOrNull(continuousWatchingPosition)?.type == "continue_watching") {
                onRetrieveContinuousWatching()
            }
            if (vodContentResultList.getOrNull(watchlistPosition)?.type == "my_watchlist") {
                onRetrieveWatchlist()
            }
        }
    }


    /**
     * Observes with the fragment's view lifecycle, so updates stop when the fragment view is
     * destroyed. updateLockIcon receives true when there is no authorization error.
     */
    private fun subscribeOnAuthError() {
        mainPresenter?.isAuthZError()?.observe(
            (view as WatchFragment).viewLifecycleOwner, { authZError ->
                view?.updateLockIcon(!authZError)
            })
    }

    override fun getMvpdName() = interactor?.getMvpdName()

    /**
     * Both subscribeOn and observeOn use io, so the two sets are changed off the main thread. Map
     * keys become leagues; for values, only each team's name is used. Example: {"MLB": {k: team
     * named "X Team"}} adds "mlb" and "x team".
     */
    private fun onRequestAllTeamsName() {
        interactor?.run {
            this.getAllTeams()?.subscribeOn(schedulerProvider?.io())
                ?.observeOn(schedulerProvider?.io())
                ?.subscribe(
                    { teamMaps ->
                        allLeagues.addAll(teamMaps.keys.map { it.lowercase() })
                        teamMaps.values.forEach { leagueTeams ->
                            allTeams.addAll(leagueTeams.entries.map { it.value.name.lowercase() })
                        }
                    },
                    { onError(it) }
                )
                ?.addTo(disposables)
        }
    }

    /**
     * Fetches the chosen feed's schedule and handles the result on the ui scheduler.
     * handleSchedulePlus and handleScheduleBasic update shared lists only when the on-air program
     * changes.
     */
    override fun onTvScheduleRequested(plus: Boolean, date: Date) {
        this.plus = plus
        if (plus) {
            interactor?.getTvSchudulePlush(date)
                ?.subscribeOn(schedulerProvider?.io())
                ?.observeOn(schedulerProvider?.ui())
                ?.subscribe(
                    { handleSchedulePlus(it) },
                    { onError(it) }
                ).let { disposables.add(it!!) }
        } else {
            interactor?.getTvSchuduleBasic(date)
                ?.subscribeOn(schedulerProvider?.io())
                ?.observeOn(schedulerProvider?.ui())
                ?.subscribe(
                    { handleScheduleBasic(it) },
                    { onError(it) }
                ).let { disposables.add(it!!) }
        }
    }

    /**
     * Repeats the last feed choice for a new date.
     */
    override fun onTvScheduleRequested(date: Date) {
        onTvScheduleRequested(this.plus, date)
    }

    /**
     * When the interactor is gone, the icon is treated as unauthenticated with an empty logo URL.
     */
    override fun onUpdateMvpdLogoRequest() {
        mainView?.run {
            val isAuthenticated = interactor?.getSavedAuthNStatusFromSharePrefs() ?: false
            val logoUrl = interactor?.getSavedMvpdFromSharePrefs()?.logoUrl ?: ""
            showleftIconWithUrl(isAuthenticated, logoUrl)
        }
    }

    /**
     * Passes the arguments through unchanged and adds the interactor's current MVPD name.
     */
    override fun onFullScreenRequested(
        title: String,
        referenceId: String,
        imageUrl: String,
        playbackEventType: String,
        seekOffset: Int,
        tvSchedule: TvSchedule?,
        pairedTravelAuthToken: Pair<Boolean, String>,
        mLiveTVAuthInterimItem: LiveTVAuthInterimItem
    ) {
        router?.gotToFullScreenMode(
            title = title,
            referenceId = referenceId,
            imageUrl = imageUrl,
            playbackEventType = playbackEventType,
            seekOffset = seekOffset,
            tvSchedule = tvSchedule,
            pairedTravelAuthToken = pairedTravelAuthToken,
            mLiveTVAuthInterimItem = mLiveTVAuthInterimItem,
            mvpd = interactor?.getMvpdName()
        )
    }

    /**
     * Linear search that returns the progress of the first pair whose id equals name, or null.
     * Example: [("a",10),("b",20)] with "b" gives 20.
     */
    private fun contains(elements: ArrayDeque<Pair<String, Int>>, name: String): Int? {
        for (i in elements) if (i.first == name) return i.second
        return null
    }

    /**
     * Opens a video on demand at offset 0 with event type "didPlay". isLonger is true when
     * getDuration() is at least 3,600,000, so 3,600,000 gives true and 3,599,999 gives false.
     */
    override fun onVideoClicked(videoInfo: BrightcoveVideoInfo) {
        Log.d("TAG", "onNextClicked: duration: ${videoInfo.getDuration()}")
        val isLong = videoInfo.getDuration().toBigInteger() >= 3_600_000.toBigInteger()
        router?.gotToFullScreenMode(
            title = videoInfo.name,
            referenceId = videoInfo.getVideoId(),
            imageUrl = videoInfo.getPoster(),
            playbackEventType = "didPlay",
            seekOffset = 0,
            isLonger = isLong,
            length = videoInfo.getDuration().toInt(),
            platformId = videoInfo.getAccountId(),
            mvpd = interactor?.getMvpdName()
        )
    }

    /**
     * Builds the "more actions" sheet with flags taken from the three buffers, all keyed by the
     * video's account key. A null experienceId is stored as an empty string so the key is always
     * present.
     */
    override fun onOptionsClicked(videoInfo: BrightcoveVideoInfo, experienceId: String?) {
        mainActivity.supportFragmentManager.let { fragmentManager ->
            WatchBottomSheet(WatchBottomSheet.LayoutIdMap.VOD_MORE_ACTIONS, this)
                .apply {
                    arguments = Bundle().apply {
                        putBoolean("isInWatchList", watchListBuffer.contains(videoInfo.getAccountKey()))
                        putParcelable("vodNext", videoInfo)
                        experienceId?.let { putString("experienceId", it) } ?: run {
                            putString("experienceId", "")
                        }
                        putBoolean("isInLikeList", likeListBuffer.contains(videoInfo.getAccountKey()))
                        putBoolean("isInDislikeList", dislikeListBuffer.contains(videoInfo.getAccountKey()))
                    }
                }.show(fragmentManager, "WatchBottomSheet")
        }
    }

    /**
     * intersect keeps the order of tags, so the callback gets the first tag that is a known league
     * and the first that is a known team, or null for either. Example: {"clips","nba","x team"}
     * gives ("nba","x team") once both names are loaded.
     */
    override fun findBelongingTags(tags: Set<String>, callback: (String?, String?) -> (Unit)) {
        callback(tags.intersect(allLeagues).firstOrNull(), tags.intersect(allTeams).firstOrNull())
    }

    /**
     * The interactor runs the live-TV authorization and reports back through this presenter as
     * output; callback receives the travel-token pair and the interim item.
     */
    override fun onPlayButtonClicked(
        title: String,
        callback: (Pair<Boolean, String>, LiveTVAuthInterimItem) -> (Unit)
    ) {
        interactor?.startLiveTVAuthFlow(title, this, callback)
    }

    override fun onPlayButtonClickedError(message: String) {
        view?.showError(Error().setMessage(message))
    }

    override fun onLandscapeError(message: String) {
        view?.showError(Error().setMessage(message))
    }

    /**
     * Both evaluate to Unit when the interactor has been cleared.
     */
    override fun enableConcurrencyTracking() = interactor?.enableConcurrencyTracking() ?: Unit
    override fun disableConcurrencyTracking() = interactor?.disableConcurrencyTracking() ?: Unit

    override fun getSavedAuthNStatus(): Boolean {
        return interactor?.getSavedAuthNStatusFromSharePrefs() ?: false
    }

    override fun getPortraitPlayer(): BrightcoveExoPlayerVideoView? {
        return interactor?.getExitFullScreenPortraitPlayer()
    }

    override fun getPreRollVideoAdPlayer(): GoogleIMAVideoAdPlayer? {
        return interactor?.getRegisteredPreRollVideoAdPlayer()
    }

    /**
     * Clears the rows first, so the screen has no row data until handleVodContent rebuilds them.
     * The profile id is read only while a view is attached; otherwise the polling branch resolves
     * it.
     */
    override fun onVodDataRequested() {
        vodContentResultList.clear()
        elriFenId = if (view != null) ElriFenHelper(mainActivity).getProfileId() else null
        // With a known profile id, the fetch waits until no purge is running so the data is not
        // read mid-purge. Otherwise it polls every 300 ms until ElriFen assigns an id.
        elriFenId?.let { _ ->
            CoroutineScope(Dispatchers.IO).launch {
                while (preferencesProvider.isPurging()) {
                    delay(300L)
                }
                getVodData()
            }
        } ?: CoroutineScope(Dispatchers.IO).launch {
            val activity = mainActivity
            // Keeps asking ElriFen every 300 ms and assigns the shared elriFenId on each try. Only
            // this coroutine is stored in profileIdWaitJob, because .also applies to the right
            // side of the elvis.
            while (elriFenId == null) {
                delay(300)
                elriFenId = ElriFenHelper(activity).getProfileId()
            }
            getVodData()
        }.also { profileIdWaitJob?.cancel(); profileIdWaitJob = it }
    }

    /**
     * Requests the watch-screen configuration for the profile, keeps only watch_screen.mobile and
     * handles the rows on the ui scheduler.
     */
    private fun getVodData() {
        elriFenId?.run {
            interactor?.getVodContent(this)
                ?.subscribeOn(schedulerProvider?.io())
                ?.map { it.watch_screen.mobile }
                ?.observeOn(schedulerProvider?.ui())
                ?.subscribe(
                    { handleVodContent(it) },
                    { onError(it) }
                )
        }?.run { disposables.add(this) }
    }

    private fun handleVodContent(mobileX: List<MobileX>) {
        Log.d(TAG, "handleVodContent: $mobileX")
        val irisTvIdx = mobileX.indexOfLast { it.source == "IRIS.TV" }
        val irisTvSlice = mobileX.slice(irisTvIdx..mobileX.size - 1)

        // Order after the IRIS.TV entry: other rows, then leagues, then "NESN Bets"
        val (nesnBets, otherRows) = irisTvSlice.partition { it.name == "NESN Bets" }
        val (leagues, nonLeagues) = otherRows.partition { isLeague(it.name) }
        val topSublist = (mobileX.slice(0..irisTvIdx - 1) + nonLeagues + leagues + nesnBets).toMutableList()

        // Rebuilt with empty video lists. Each loader below writes into the slot with the same
        // index as its entry in topSublist.
        vodContentResultList = topSublist.map {
            VODModel(
                name = it.name,
                type = it.type,
                description = it.description
            )
        }.toMutableList()

        Log.d(TAG, "handleVodContent: $topSublist")

        // Continue-watching and watchlist rows sync with the repository, the "popular", "new" and
        // "for_you" rows use IRIS recommendations by type, and every other row loads an IRIS list
        // by listId.
        topSublist.forEachIndexed { index, it ->
            when (it.type) {
                "continue_watching" -> {
                    continuousWatchingPosition = index

                    onRetrieveContinuousWatching()
                }

                "my_watchlist" -> {
                    watchlistPosition = index

                    onRetrieveWatchlist()
                }

                "popular", "new", "for_you" -> {
                    getIrisTvRecommendation(index, it)
                }

                else -> {
                    getIrisTvContent(index, it)
                }
            }
        }

        // Shown at once; rows fill in later as each loader calls updatePlaylist.
        view?.showWatchScreen()
    }

    /**
     * Each call opens its own subscription to the repository stream on io. It stays open while
     * compareTwoContinuousWatching keeps writing and ends at the first emission that already
     * matches the buffer, which is also the one passed to updateContinuousWatching.
     */
    private fun onRetrieveContinuousWatching() {
        ElriFenHelper(mainActivity).updateProfile()
        val disposablesContinuous = CompositeDisposable()
        userModelRepo.getContinuousWatching()
            .subscribeOn(schedulerProvider?.io()!!)
            .observeOn(schedulerProvider?.io())
            .subscribe {
                Log.d(
                    TAG,
                    "onRetrieveContinuousWatching: ${continuousWatchingBuffer} | $it"
                )

                // A true result means the Room table and the ElriFen buffer differed and the
                // repo was written to. The table is then expected to emit again, and only a
                // matching emission stops the loop and updates the UI.
                if (!compareTwoContinuousWatching(LinkedHashMap(it.associate { Pair(it.vodIds, it.progress) }))
                ) {
                    updateContinuousWatching(it)
                    disposablesContinuous.dispose()
                }

            }.addTo(disposablesContinuous)
    }

    /** ##### methods for continuous watching ##### */
    infix operator fun <K, V> LinkedHashMap<K, V>.minus(decrement: LinkedHashMap<K, V>): LinkedHashMap<K, V> =
        filterNotTo(LinkedHashMap()) { decrement[it.key] == it.value }

    /**
     * Syncs the database toward the ElriFen buffer, which is treated as the source of truth.
     * Buffer entries that are missing or stale in the database are inserted as "id:progress";
     * database keys with no exact match in the buffer are deleted. Returns false only when both
     * sides match exactly.
     */
    private fun compareTwoContinuousWatching(entries: LinkedHashMap<String, Int>): Boolean {
        // The buffer is re-read every time, because likes, list edits and other screens update the
        // ElriFen profile outside this presenter.
        continuousWatchingBuffer = ElriFenHelper(mainActivity).getContinuousWatching()
        val bufferEntries = LinkedHashMap(continuousWatchingBuffer.associate { it.first to it.second })
        // The minus operator drops an entry only when the other map has the same key with the same
        // value, so a changed progress counts as a difference. Example: database {a:10, b:5} and
        // buffer {a:10, c:0} give added {b:5} and deleted {c:0}; "c:0" is inserted and b is
        // deleted.
        val added = entries - bufferEntries
        val deleted = bufferEntries - entries
        if (deleted.isNotEmpty() || added.isNotEmpty()) {
            if (deleted.isNotEmpty()) {
                val arrAdded = deleted.map { it.key + ":" + it.value }.toTypedArray()
                userModelRepo.insertContinuousWatching(*arrAdded)
            }
            if (added.isNotEmpty()) {
                userModelRepo.deleteContinuousWatching(*added.keys.toTypedArray())
            }
        } else {
            return false
        }
        return true
    }
    /** ##### methods end ##### */


    private fun updateContinuousWatching(continuousWatchingVodItem: List<ContinuousWatchingVodItem>) {
        // The previously loaded videos are kept so that ids already present can reuse them instead
        // of being fetched again.
        val oldContinuousWatching = continuousWatching.toList().filterNotNull()
        // Empty slots, filled once the video details are loaded
        @Suppress("UNCHECKED_CAST")
        continuousWatching =
            MutableList<BrightcoveVideoInfo?>(continuousWatchingVodItem.size) { null } as MutableList<BrightcoveVideoInfo>

        // An empty result leaves the row empty and still refreshes it, so the view can drop the
        // row's items.
        if (continuousWatchingVodItem.isEmpty()) {
            view?.updatePlaylist(
                playlistIndex = continuousWatchingPosition
            )
            return
        }

        val oldContinuousWatchingVodIds = oldContinuousWatching.map { it.getAccountKey() }

        val oldContinuousWatchingEntries = LinkedHashMap(oldContinuousWatching.associate { Pair(it.getAccountKey(), it.position) })
        val updatedContinuousWatchingEntries = LinkedHashMap(continuousWatchingVodItem.associate { Pair(it.vodIds, it.progress) })
        Log.d(TAG, "updateContinuous: $oldContinuousWatchingEntries || $updatedContinuousWatchingEntries")
        // Rebuilds only when the old account-key to position map and the new id to progress map
        // differ in either direction; otherwise no Single is built and no update is sent.
        if ((oldContinuousWatchingEntries - updatedContinuousWatchingEntries).isNotEmpty()
            || (updatedContinuousWatchingEntries - oldContinuousWatchingEntries).isNotEmpty()
        ) {
            val continuousWatchingSingle = mutableListOf<Single<BrightcoveVideoInfo>?>()
            // Each new slot reuses the old video object with its id when there is one, updated to
            // the new progress; an unknown id is fetched with its progress.
            continuousWatching.forEachIndexed { index, _ ->
                val newId = continuousWatchingVodItem[index].vodIds
                val oldIndex = oldContinuousWatchingVodIds.indexOf(newId)
                if (oldIndex == -1) {
                    continuousWatchingSingle.add(
                        getVideoDetailedContent(
                            index, newId, 0, continuousWatchingVodItem[index].progress
                        )
                    )
                } else {
                    continuousWatchingSingle.add(
                        Single.create<BrightcoveVideoInfo> { emitter ->
                            emitter.onSuccess(
                                oldContinuousWatching[oldIndex].also {
                                    it.position = continuousWatchingVodItem[index].progress
                                }
                            )
                        }
                    )
                }
            }

            // zip emits results in the order of its sources, so videos keep slot order.
            // filterNotNull drops slots whose fetch could not be built, which shifts later videos
            // forward.
            Single.zip(continuousWatchingSingle.filterNotNull()) { it.map { it as BrightcoveVideoInfo } }
                .subscribe({
                    continuousWatching = it.toMutableList()
                    view?.updatePlaylist(
                        playlistIndex = continuousWatchingPosition
                    )
                }, { error -> onError(error) })
                .addTo(disposables)
        }
    }

    /**
     * Same per-call subscription pattern as onRetrieveContinuousWatching. watchlistVodItems is
     * replaced on every emission before the comparison, so updateWatchlist sees the emission that
     * matched.
     */
    private fun onRetrieveWatchlist() {
        val disposableWatchlist = CompositeDisposable()
        userModelRepo.getWatchlist()
            .subscribeOn(schedulerProvider?.io()!!)
            .observeOn(schedulerProvider?.io())
            .subscribe {
                watchlistVodItems = it
                Log.d(TAG, "onRetrieveWatchlist: $watchlistVodItems")
                if (!compareTwoWatchList()) {
                    updateWatchlist()
                    disposableWatchlist.dispose()
                }

            }.addTo(disposableWatchlist)
    }

    /**
     * Example: database {a, b} and buffer {b, c} delete a, insert c and return true. Equal sets
     * return false, which ends the sync loop in onRetrieveWatchlist.
     */
    private fun compareTwoWatchList(): Boolean {
        watchListBuffer = ElriFenHelper(mainActivity).getWatchList()
        val dbWatchList = LinkedHashSet(watchlistVodItems.map { it.getVodIds() })
        // Database ids missing from the ElriFen buffer are deleted, and buffer ids missing from
        // the database are inserted.
        val watchListDelete = (dbWatchList - watchListBuffer).toTypedArray()
        Log.d(TAG, "compareTwoWatchListDelete: ${watchListDelete.asList().toString()}")
        // Set subtraction keeps the receiver's order, so ids are inserted in buffer order.
        val watchListAdd = (watchListBuffer - dbWatchList).toTypedArray()
        Log.d(TAG, "compareTwoWatchListAdd: ${watchListAdd.asList().toString()}")
        if (watchListDelete.isEmpty() && watchListAdd.isEmpty()) {
            return false
        }
        if (watchListDelete.isNotEmpty()) {
            userModelRepo.deleteWatchlist(*watchListDelete)
        }
        if (watchListAdd.isNotEmpty()) {
            userModelRepo.insertWatchlist(*watchListAdd)
        }
        return true
    }

    /**
     * Unlike continue watching, this always rebuilds. Reused videos get position -1, and fetched
     * ones also end at -1 because no progress is passed.
     */
    private fun updateWatchlist() {
        val oldWatchlist = LinkedHashSet(watchlist.toList().filterNotNull())
        // Empty slots, filled once the video details are loaded
        @Suppress("UNCHECKED_CAST")
        watchlist = MutableList<BrightcoveVideoInfo?>(watchlistVodItems.size) { null } as MutableList<BrightcoveVideoInfo>

        if (watchlistVodItems.isEmpty()) {
            view?.updatePlaylist(
                playlistIndex = watchlistPosition
            )
            return
        }

        // Built from the same LinkedHashSet, so an index here matches elementAt on oldWatchlist.
        val oldWatchlistVodIds = oldWatchlist.map { it?.getAccountKey() }

        val watchlistSingle = mutableListOf<Single<BrightcoveVideoInfo>?>()
        watchlist.forEachIndexed { index, _ ->
            val newId = watchlistVodItems[index].getVodIds()
            val oldIndex = oldWatchlistVodIds.indexOf(newId)
            if (oldIndex == -1) {
                watchlistSingle.add(
                    getVideoDetailedContent(
                        index, newId, 1
                    )
                )
            } else {
                watchlistSingle.add(
                    Single.create<BrightcoveVideoInfo> { emitter ->
                        emitter.onSuccess(
                            oldWatchlist.elementAt(oldIndex).apply { position = -1 }
                        )
                    }
                )
            }
        }

        Single.zip(watchlistSingle.filterNotNull()) { it.map { it as BrightcoveVideoInfo } }.subscribe({
            watchlist = it.toMutableList()
            Log.d(TAG, "updateWatchlist: $watchlist")

            view?.updatePlaylist(
                playlistIndex = watchlistPosition
            )
        }, { error -> onError(error) }).addTo(disposables)
    }

    /**
     * Exact, case-sensitive match against five names: "NBA" is a league, "nba" is not.
     */
    private fun isLeague(name: String): Boolean {
        return listOf(
            "MLB",
            "NFL",
            "NHL",
            "NBA",
            "WNBA")
            .contains(name)
    }

    /**
     * Treats the watchlist as row 1 and continue watching as row 0, sizing row 1 to the buffer and
     * requesting details for each id.
     */
    @Deprecated("see onRetrieveWatchlist")
    private fun getWatchList() {
        if (vodContentResultList.isEmpty()) {
            return
        }
        val oldWatchlist = vodContentResultList[1].videosInfo
        val isContinuousWatchingAdded = continuousWatchingBuffer.isNotEmpty()
        if (watchlistVodItems.isEmpty() && oldWatchlist.isNotEmpty()) {
            view?.updatePlaylist(
                playlistIndex = (if (isContinuousWatchingAdded) 1 else 0),
                isClicked = false
            )
        }

        @Suppress("UNCHECKED_CAST")
        vodContentResultList[1].run {
            videosInfo = MutableList<BrightcoveVideoInfo?>(watchListBuffer.size) { null } as MutableList<BrightcoveVideoInfo>
        }
        watchListBuffer
            .forEachIndexed { index, id ->
                getVideoDetailedContent(
                    index,
                    id,
                    1, (if (isContinuousWatchingAdded) 1 else 0)
                )
            }
    }

    /**
     * Treats continue watching as row 0: it refreshes the row when the buffer has become empty,
     * then sizes the row to the buffer and requests details with each stored progress.
     */
    @Deprecated("see onRetrieveContinuousWatching")
    private fun getContinuousWatching_2() {
        if (vodContentResultList.isEmpty()) {
            return
        }
        val oldContinuousWatching = vodContentResultList[0].videosInfo
        val isContinuousWatchingRemoved = continuousWatchingBuffer.isEmpty()
                && oldContinuousWatching.isNotEmpty()
        if (isContinuousWatchingRemoved) {
            view?.updatePlaylist(
                playlistIndex = 0,
                isClicked = false
            )
        }
        if (oldContinuousWatching.isNotEmpty())
            vodContentResultList[0].videosInfo.clear()
        @Suppress("UNCHECKED_CAST")
        vodContentResultList[0].run {
            videosInfo = MutableList<BrightcoveVideoInfo?>(continuousWatchingBuffer.size) { null } as MutableList<BrightcoveVideoInfo>
        }
        continuousWatchingBuffer
            .forEachIndexed { index, pair ->
                getVideoDetailedContent(
                    index,
                    pair.first,
                    0, pair.second
                )
            }

    }

    /**
     * Loads the row's IRIS list by listId and handles it on io. A non-blank experience id is
     * stored on the row for later reporting, and the platform ids in next are looked up in one
     * batch.
     */
    private fun getIrisTvContent(position: Int, mobileX: MobileX) {
        Log.d("mytag", "getIrisTvContent called ${mobileX.listId}")
        elriFenId?.run {
            mainInteractor?.getIrisTvContent(mobileX.listId, this)?.subscribeOn(
                schedulerProvider?.io()
            )?.observeOn(schedulerProvider?.io())?.subscribe(
                { vodItem ->
                    vodItem.apply {
                        if (experience.isNotBlank()) {
                            vodContentResultList[position].experience = experience
                        }
                        if (next.isNotEmpty()) {
                            vodItem.next.map { it.platform_id }.run {
                                Log.d(TAG, "getIrisTvContent: $this")
                                getVideosDetailedContent(
                                    position, this
                                )
                            }
                        }
                    }
                }, { onError(it) })
        }?.run { disposables.add(this) }
    }

    /**
     * Loads recommendations by row type rather than listId. An empty result leaves the row
     * unchanged.
     */
    private fun getIrisTvRecommendation(position: Int, mobileX: MobileX) {
        Log.d(TAG, "getIrisTvRecommendation: ${mobileX.type}")
        elriFenId?.run {
            mainInteractor?.getIrisRecommendation(mobileX.type, this)
                ?.subscribeOn(schedulerProvider?.io())?.observeOn(schedulerProvider?.io())
                ?.subscribe({ recommendations ->
                    recommendations.apply {
                        if (results.isNotEmpty()) {
                            results.map { it.platform_id }.run {
                                Log.d(TAG, "getIrisTvContent: $this")
                                getVideosDetailedContent(
                                    position, this
                                )
                            }
                        }
                    }
                }, { onError(it) })
                ?.addTo(disposables)
        }
    }

    /**
     * Looks up one video with a one-second timeout. Any error or timeout becomes an empty
     * BrightcoveVideoInfo, so a single failure does not fail the zip in the update methods. The
     * result's position becomes the given progress, or -1 without one.
     */
    private fun getVideoDetailedContent(
        position: Int,
        vodId: String,
        playlistIndex: Int,
        progress: Int? = null
        ): Single<BrightcoveVideoInfo>? {
        return interactor?.getBrightCoveVideoInfo(vodId)
            ?.timeout(1, TimeUnit.SECONDS)
            ?.onErrorReturnItem(
                BrightcoveVideoInfo()
            )
            ?.subscribeOn(schedulerProvider?.io())
            ?.observeOn(schedulerProvider?.io())
            ?.doOnSuccess { it.position = progress ?: -1 }
    }

    /**
     * The account id defaults to the remote-config value, and null becomes an empty string. The
     * row's videos are replaced and refreshed only when the response count is non-zero.
     */
    private fun getVideosDetailedContent(
        position: Int,
        vodIds: List<String>,
        accountId: String? = RemoteConfig.brightCoveAccountId
    ) {
        interactor?.getBrightCoveVideosList(accountId = accountId.orEmpty(), ids = vodIds)?.subscribeOn(
            schedulerProvider?.io()
        )?.observeOn(schedulerProvider?.io())?.subscribe(
            {
                if (it.getCount() != 0) {
                    vodContentResultList[position].videosInfo = it.getVideos().toMutableList()
                    view?.updatePlaylist(
                        playlistIndex = position
                    )
                }
            }, { onError(it) })?.run { disposables.add(this) }
    }

    /**
     * Posts a cache purge for the current profile and then reloads the row configuration through
     * handleWatchCache; the purge result itself is not used.
     */
    override fun watchCachePurge() {
        val profileID = ElriFenHelper(mainActivity).getProfileId()
        interactor?.postPurgeWatchCache(profileID)
            ?.subscribeOn(schedulerProvider?.io())
            ?.observeOn(schedulerProvider?.io())
            ?.subscribe({ handleWatchCache(it) }, { onError(it) })
    }

    private fun handleWatchCache(watchPurgeModel: WatchPurgeModel) {
        getVodData()
    }

    /**
     * Subscriptions and the polling job are stopped before the references are cleared, and with
     * view null, any later callbacks skip their updates.
     */
    override fun onCleanUpRequested() {
        disposables.clear()
        profileIdWaitJob?.cancel()
        profileIdWaitJob = null
        vodContentResultList.clear()
        interactor?.cleanUp()
        router?.cleanUp()
        mainView = null
        interactor = null
        view = null
        router = null
        // These lateinit buffers are set in onInitializeRequested and
        // onRefreshElriFenListBuffer, so cleanup assumes both have run.
        watchListBuffer.clear()
        continuousWatchingBuffer.clear()
        likeListBuffer.clear()
        dislikeListBuffer.clear()
    }

    /**
     * Only the MVPD is forwarded to the view; the isAuthenticated flag is not used here.
     */
    override fun onDoCheckAuthNSuccessOutput(isAuthenticated: Boolean, mvpd: Mvpd?) {
        view?.showAuthenticatedMVPD(mvpd = mvpd)
    }

    override fun onDoCheckAuthNErrorOutput(message: String?) {
    }


    override fun backPressed() {
        router?.goToBackPage()
    }

    /**
     * Every stream in this class ends up here, and errors are only logged and never shown.
     */
    private fun onError(t: Throwable) {
        Log.d(TAG, "onError: $t")
    }

    /**
     * The first result only records the on-air program. Later results replace the main presenter's
     * plus list and refresh schedule index 1, but only when the on-air program differs by equals.
     * If no program is on air, nothing changes.
     */
    private fun handleSchedulePlus(schedule: List<TvSchedule>) {

        if (this::currentProgramPlus.isInitialized) {
            val curr = currentProgram(schedule)
            if (curr != null) {
                if (curr != currentProgramPlus) {
                    currentProgramPlus = curr
                    mainPresenter?.schedulePlusList?.clear()
                    mainPresenter?.schedulePlusList?.addAll(schedule)
                    view?.showCurrentSchedule(1)
                }
            }
        } else {
            val curr = currentProgram(schedule)
            if (curr != null) {
                currentProgramPlus = curr
            }
        }
    }

    /**
     * Same rules as handleSchedulePlus, but for the basic feed: mainPresenter's basic list and
     * schedule index 0.
     */
    private fun handleScheduleBasic(schedule: List<TvSchedule>) {

        if (this::currentProgramBasic.isInitialized) {
            val curr = currentProgram(schedule)
            if (curr != null) {
                if (curr != currentProgramBasic) {
                    currentProgramBasic = curr
                    mainPresenter?.scheduleBasicList?.clear()
                    mainPresenter?.scheduleBasicList?.addAll(schedule)
                    view?.showCurrentSchedule(0)
                }
            }
        } else {
            val curr = currentProgram(schedule)
            if (curr != null) {
                currentProgramBasic = curr
            }
        }

    }

    /**
     * Returns the first entry whose time window includes now, or null when none does.
     */
    private fun currentProgram(basicSchedule: List<TvSchedule>): TvSchedule? {
        basicSchedule.forEach {
            if (isCurrentTvSchedule(it)) {
                return it
            }

        }
        return null
    }

    /**
     * The start is built as "startDate startTime" and the end is derived from the length; a null
     * length is passed as an empty string.
     */
    private fun isCurrentTvSchedule(tvSchedule: TvSchedule): Boolean {
        val startTime = tvSchedule.startDate + " " + tvSchedule.startTime
        val endTime = getDateFromLength(startTime, tvSchedule.length ?: "")
        return isScheduleCurrentTimeInBetween(startTime, endTime)
    }

    /**
     * Updates the repository and the in-memory set first, then writes the set to the profile in
     * reverse insertion order so the newest id comes first. The final re-sync finds both sides
     * equal only if the repository and profile writes have already taken effect.
     */
    override fun onListEditionClick(isAdd: Boolean, videoInfo: BrightcoveVideoInfo) {
        if (isAdd) {
            userModelRepo.insertWatchlist(videoInfo.getAccountKey())
            videoInfo.position = -1
            watchListBuffer.add(videoInfo.getAccountKey())
        } else {
            userModelRepo.deleteWatchlist(videoInfo.getAccountKey())
            watchListBuffer.remove(videoInfo.getAccountKey())
        }

        ElriFenHelper(mainActivity).run {
            setWatchList(watchListBuffer.reversed())
        }
        onRetrieveWatchlist()
    }

    /**
     * Runs the report in a new IO coroutine that is not tied to this presenter's cleanup.
     */
    override fun onLikeEdition(isLike: Boolean, videoInfo: BrightcoveVideoInfo, experienceId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            likeReport(isLike, videoInfo, experienceId)
        }
    }

    /**
     * Only the like list is re-read from the profile; the dislike buffer is the last loaded copy.
     * Liking adds the key, saves it and removes the key from dislikes if present, so a video is
     * never kept in both.
     */
    private fun likeReport(isLike: Boolean, videoInfo: BrightcoveVideoInfo, experienceId: String) {
        likeListBuffer = ElriFenHelper(mainActivity).getLikeOrDislikeVideo(true)
        if (isLike) {
            likeListBuffer.add(videoInfo.getAccountKey())
            ElriFenHelper(mainActivity).run {
                setLikeOrDislikeVideo(likeListBuffer, isLike)
                if (dislikeListBuffer.remove(videoInfo.getAccountKey())) setLikeOrDislikeVideo(dislikeListBuffer, !isLike)
            }
            if (experienceId.isNotBlank())
                // elriFenId must be set by this point; it is assigned once the VOD data request
                // has resolved a profile id.
                interactor?.getIrisTvThumbsUpVideoUpdate(elriFenId!!, experienceId, videoInfo.id)?.subscribeOn(
                    schedulerProvider?.io()
                )?.observeOn(schedulerProvider?.ui())?.subscribe({ }, { onError(it) })
        } else likeListBuffer.remove(videoInfo.getAccountKey()).also {
            if (it) ElriFenHelper(mainActivity).run {
                setLikeOrDislikeVideo(likeListBuffer, !isLike)
            }
        }
    }

    override fun onDislikeEdition(isDislike: Boolean, videoInfo: BrightcoveVideoInfo, experienceId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            dislikeReport(isDislike, videoInfo, experienceId)
        }
    }

    /**
     * Mirrors likeReport. With isDislike true, !isDislike is false and selects the dislike list,
     * while isDislike selects the like list. When undisliking, isDislike is false and the dislike
     * list is written again.
     */
    private fun dislikeReport(isDislike: Boolean, videoInfo: BrightcoveVideoInfo, experienceId: String) {
        dislikeListBuffer = ElriFenHelper(mainActivity).getLikeOrDislikeVideo(false)
        if (isDislike) {
            dislikeListBuffer.add(videoInfo.getAccountKey())
            ElriFenHelper(mainActivity).run {
                setLikeOrDislikeVideo(dislikeListBuffer, !isDislike)
                if (likeListBuffer.remove(videoInfo.getAccountKey())) setLikeOrDislikeVideo(likeListBuffer, isDislike)
            }
            if (experienceId.isNotBlank())
                // Like the thumbs-up path, this needs elriFenId to be set already and reports only
                // when the experience id is not blank.
                interactor?.getIrisTvThumbsDownVideoUpdate(elriFenId!!, experienceId, videoInfo.id)?.subscribeOn(
                    schedulerProvider?.io()
                )?.observeOn(schedulerProvider?.ui())?.subscribe({ }, { onError(it) })
        } else dislikeListBuffer.remove(videoInfo.getAccountKey()).also {
            if (it) ElriFenHelper(mainActivity).run {
                setLikeOrDislikeVideo(dislikeListBuffer, isDislike)
            }
        }
    }

    /**
     * Shows a notification sheet with the given string id, using the resolved string as the
     * fragment tag.
     */
    override fun onNotification(stringId: Int) {
        val sheet = WatchBottomSheet(WatchBottomSheet.LayoutIdMap.NOTIFICATION).apply {
            arguments = Bundle().apply {
                putInt("indicationString", stringId)
            }
        }
        sheet.show(mainActivity.supportFragmentManager, mainActivity.getString(stringId))
    }

    companion object {
        /**
         * Log tag shared by most of the log lines here.
         */
        private const val TAG = "WatchPresenter"
    }

}
