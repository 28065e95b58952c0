/*
 * Runs the media player screen. It starts the recommendation and team lookups, connects player
 * events to analytics, concurrency tracking and up-next playback, and keeps the watch list, likes,
 * dislikes and resume positions in step with ElriFenHelper storage and userRepo. Player events
 * come through listeners registered on the view's current EventEmitter. A COMPLETED event takes
 * the head of irisTvRecommendationsList, fetches its Brightcove details and hands both to the
 * router. Interactor requests are Rx streams collected in disposables, while concurrency polling
 * lives in compositeDisposable2 so it can be restarted or stopped on its own.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.EventType
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.IrisTvRecommendationList
import com.brideria.nesnplayer.services.api.nesn.model.IrisTvRecommendations
import com.brideria.nesnplayer.services.api.nesn.model.NextVideoPlayList
import com.brideria.nesnplayer.services.api.nesn.model.TeamInfo
import com.brideria.nesnplayer.services.api.nesn.model.UpdateVideoStatus
import com.brideria.nesnplayer.services.database.repository.UserModelRepo
import com.brideria.nesnplayer.ui.main.watch.WatchBottomSheet
import com.brideria.nesnplayer.ui.main.watch.WatchBottomSheetListener
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the screen presenter, as the receiver of the interactor's authZ results, and as the
 * listener for edits made in WatchBottomSheet.
 */
@ActivityScope
class MediaPlayerPresenter @Inject constructor() : MediaPlayerContract.Presenter,
    MediaPlayerContract.InteractorOutput, WatchBottomSheetListener {

    //Injected dependencies
    @Inject
    lateinit var mainView: MediaPlayerContract.View

    /**
     * Nullable because onCleanUpRequested sets it to null; every call goes through ?., so
     * interactor work silently does nothing after cleanup.
     */
    @JvmField
    @Inject
    var interactor: MediaPlayerContract.Interactor? = null

    /**
     * Also set to null on cleanup, after which navigation calls such as performBackPressed and
     * upNext do nothing.
     */
    @JvmField
    @Inject
    var router: MediaPlayerContract.Router? = null

    @Inject
    lateinit var activity: MediaPlayerActivity

    @JvmField
    @Inject
    var schedulerProvider: SchedulerProvider? = null

    @Inject
    lateinit var videoAuth: VideoAuth

    @Inject
    lateinit var userRepo: UserModelRepo

    //User Stuffs
    override lateinit var irisTvRecommendations: IrisTvRecommendations

    /**
     * Starts empty and is replaced by handleIrisTvRecommendations. handleVideoContent consumes it
     * from the front, one entry per completed video.
     */
    override var irisTvRecommendationsList: MutableList<IrisTvRecommendationList>? = ArrayList()

    /**
     * Assigned only in handleNextRecommendations; the COMPLETED listener checks isInitialized
     * before reading it.
     */
    override lateinit var irisTvNextRecommendations: NextVideoPlayList

    /**
     * Watch-list keys of the form "accountId:videoId", reloaded from ElriFenHelper before each use
     * so it mirrors stored state.
     */
    private var watchListBuffer: LinkedHashSet<String> = linkedSetOf()

    /**
     * Resume positions as pairs of "accountId:videoId" and watched seconds; the private operators
     * below let it be used like a map.
     */
    private var continuousWatchingBuffer: ArrayDeque<Pair<String, Int>> = ArrayDeque()

    /**
     * Resolved once on first access and then reused, whereas most methods build a fresh
     * ElriFenHelper and read the profile id on every call.
     */
    private val elriFenId: String by lazy {
        ElriFenHelper(activity).getElrifenProfileId()
    }

    /**
     * Lowercased team names from onRequestAllTeamsName; the set drops duplicates across leagues,
     * and the contents are passed to the router with each up-next video.
     */
    private val allTeams: LinkedHashSet<String> = linkedSetOf()

    private val allLeagues: LinkedHashSet<String> = linkedSetOf()

    /**
     * Assigned from storage before every read, in showOptionMenuSheet, likeReport, dislikeReport
     * and onInitialSeekTo.
     */
    private lateinit var likeListBuffer: ArrayDeque<String>

    private lateinit var dislikeListBuffer: ArrayDeque<String>

    //Internal vars
    private val disposables = CompositeDisposable()

    /**
     * Each pair holds an event type and the token that EventEmitter.on returned, so that off() can
     * later remove exactly the listeners added here.
     */
    private val eventEmitterListenersList: ArrayList<Pair<String, Int>> = arrayListOf()

    /**
     * Separate from disposables so that clearing it cancels only concurrency polling; it is
     * created lazily by the enable and disable methods.
     */
    private var compositeDisposable2: CompositeDisposable? = null

    @JvmField
    @Inject
    var aepAnalyticsProvider: AEPAnalyticsProvider? = null

    /**
     * The recommendations request is fired first, then the view is set up, and the team list loads
     * last; all three requests finish asynchronously.
     */
    override fun onInitializeRequested() {
        getIrisTvRecommendations_2()
        mainView.initProperties()
        mainView.initViews()
        mainView.setUpPlayer()
        onRequestAllTeamsName()
    }

    /**
     * Subscriptions are cleared before the interactor is released, so no callback can reach a
     * half-torn-down presenter. Player listeners are unhooked last.
     */
    override fun onCleanUpRequested() {
        compositeDisposable2?.clear()
        disposables.clear()

        interactor?.cleanUp()
        interactor = null

        router?.cleanUp()

        router = null

        watchListBuffer.clear()

        continuousWatchingBuffer.clear()

        removeAllPlayerEventEmitterListeners()
    }

    override fun prepareResourceForPlayer(authZResourceId: String?) {
        interactor?.doCheckAuthZ(authZResourceId, this)
    }

    /**
     * Clearing first cancels any running poll, so repeated calls never stack timers.
     */
    override fun enableConcurrencyTracking() {
        compositeDisposable2?.clear()
        if (compositeDisposable2 == null) {
            compositeDisposable2 = CompositeDisposable()
        }

        // Read from videoAuth on every call, so a restart picks up whatever TTL videoAuth reports
        // at that moment.
        val ttl: Int = videoAuth.getCurrentTravelRightsTtl()

        // interval(0, ttl) fires at once and then every ttl seconds; each tick runs one
        // enableConcurrencyTrackingOnce call on the io scheduler.
        compositeDisposable2?.add(
                Observable.interval(0, ttl.toLong(), TimeUnit.SECONDS)
                        .flatMap {
                            videoAuth
                                    .enableConcurrencyTrackingOnce()
                                    .subscribeOn(Schedulers.io())
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { newTtl ->
                                    d("Enable concurrency tracking new interval ttl: $newTtl")

                                    // If polling started at 60 and a response reports 30, the
                                    // method calls itself, clears this interval and restarts with
                                    // the TTL videoAuth now reports. A negative or unchanged value
                                    // keeps the current interval.
                                    if (ttl != newTtl && newTtl >= 0) {
                                        enableConcurrencyTracking()
                                    }
                                },
                                { throwable -> e("Error: $throwable") }
                        )
        )
    }

    /**
     * Both subscribing and observing happen on io, so allTeams and allLeagues are filled off the
     * main thread.
     */
    private fun onRequestAllTeamsName() {
        interactor?.getAllTeams()
                ?.subscribeOn(schedulerProvider?.io())
                ?.observeOn(schedulerProvider?.io())
                ?.subscribe({ map: Map<String, Map<String, TeamInfo>> ->
                    allLeagues.addAll(map.keys.map { it.lowercase(Locale.getDefault()) })
                    // Flattens league to team maps. {"League": {"id": TeamInfo(name "Home Team")}}
                    // adds "league" to allLeagues and "home team" to allTeams.
                    allTeams.addAll(map.values.flatMap { it.map { team -> team.value.name.lowercase(Locale.getDefault()) } })
                }, { onError(it) })
                ?.addTo(disposables)
    }

    /**
     * Builds a dialog that cannot be cancelled and has a single OK button; the optional callBack
     * runs only when that button is tapped.
     */
    fun concurrencyDialog(errorTitle: String, errorMessage :String, callBack: (() -> Unit)? = null) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.MyDialogTheme)

        builder.setTitle(errorTitle)
        builder.setMessage(errorMessage)
        builder.setCancelable(false)

        builder.setNegativeButton(activity.getString(R.string.general_ok_txt), DialogInterface.OnClickListener { _, _ -> callBack?.invoke() })

        val dialog: AlertDialog = builder.create()

        dialog.show()

        val window = dialog.window

        // Applied after show(), because the dialog window is laid out when it is shown.
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // AlertDialog creates its buttons during show(), so this lookup has to come after the
        // show() call above.
        val negativeButton: Button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)

        negativeButton.setTextColor(Color.parseColor("#4692CE"))
    }

    /**
     * Removing old listeners first means that calling this again, for example after the player
     * changes, never registers the same handlers twice.
     */
    override fun registerPlayerEventEmitterListeners() {
        removeAllPlayerEventEmitterListeners()

        // If the view has no emitter, nothing is registered and the list stays empty.
        val currentEventEmitter: EventEmitter = mainView.getCurrentEventEmitter() ?: return

        eventEmitterListenersList.add(
                Pair(EventType.DID_SEEK_TO, currentEventEmitter.on(EventType.DID_SEEK_TO) { event ->
                    d("EventEmitter event listener (landscape): DID_SEEK_TO")
                })
        )

        eventEmitterListenersList.add(
                Pair(EventType.PROGRESS,
                        currentEventEmitter.on(
                                EventType.PROGRESS,
                                EventListener { event ->
                                    mainView.setPlaybackEventType(EventType.PROGRESS)
                                    // The event properties go to analytics only when they are a
                                    // HashMap; otherwise null is passed.
                                    aepAnalyticsProvider?.trackState(AEPAnalyticsProvider.VideoPlayerState.PROGRESS, event?.properties as? HashMap<String, Any>)
                                }
                        )
                )
        )

        eventEmitterListenersList.add(
                Pair(EventType.DID_PLAY, currentEventEmitter.on(EventType.DID_PLAY) { event ->
                    d("EventEmitter event listener (landscape): DID_PLAY")

                    mainView.setPlaybackEventType(EventType.DID_PLAY)

                    aepAnalyticsProvider?.trackState(AEPAnalyticsProvider.VideoPlayerState.PLAY)

                    // Playback start asks the interactor to begin concurrency tracking. Pause,
                    // stop, completion and ad failure below each ask it to stop.
                    interactor?.enableConcurrencyTracking()
                })
        )

        eventEmitterListenersList.add(
                Pair(EventType.DID_PAUSE, currentEventEmitter.on(EventType.DID_PAUSE) { event ->
                    d("EventEmitter event listener (landscape): DID_PAUSE")

                    mainView.setPlaybackEventType(EventType.DID_PAUSE)

                    aepAnalyticsProvider?.trackState(AEPAnalyticsProvider.VideoPlayerState.PAUSE)

                    //Disable concurrency tracking
                    interactor?.disableConcurrencyTracking()
                })
        )

        eventEmitterListenersList.add(
                Pair(EventType.DID_STOP, currentEventEmitter.on(EventType.DID_STOP) { event ->

                    d("EventEmitter event listener (landscape): DID_STOP")

                    mainView.setPlaybackEventType(EventType.DID_STOP)

                    aepAnalyticsProvider?.trackState(AEPAnalyticsProvider.VideoPlayerState.STOP)

                    //Disable concurrency tracking
                    interactor?.disableConcurrencyTracking()
                })
        )

        eventEmitterListenersList.add(
                Pair(EventType.COMPLETED, currentEventEmitter.on(EventType.COMPLETED) { event ->
                    d("EventEmitter event listener (landscape): COMPLETED")

                    mainView.setPlaybackEventType(EventType.COMPLETED)

                    aepAnalyticsProvider?.trackState(AEPAnalyticsProvider.VideoPlayerState.COMPLETE)

                    //Disable concurrency tracking
                    interactor?.disableConcurrencyTracking()

                    // With one recommendation left, the next playlist is prefetched. Then, when
                    // that last entry has been consumed, a later completion finds
                    // irisTvNextRecommendations ready to refill the list.
                    if (irisTvRecommendationsList?.size == 1) {
                        getIrisTvNextRecommendations(
                                irisTvRecommendations.experience,
                                mainView.getCurrentVideoId()
                        )
                    }

                    // This reads the lateinit irisTvNextRecommendations only once
                    // handleNextRecommendations has set it.
                    if (irisTvRecommendationsList.isNullOrEmpty() && this@MediaPlayerPresenter::irisTvNextRecommendations.isInitialized) {
                        irisTvRecommendationsList = irisTvNextRecommendations.next as MutableList<IrisTvRecommendationList>
                    }

                    // Only the head's platform_id is used here. The entry itself is removed in
                    // handleVideoContent after its Brightcove details arrive.
                    if (!irisTvRecommendationsList.isNullOrEmpty()) {
                        irisTvRecommendationsList?.get(0)?.platform_id?.let {
                            getVideoDetailedContent(
                                    RemoteConfig.brightCoveAccountId,
                                    it
                            )
                        }
                    }

                })
        )

        eventEmitterListenersList.add(
                Pair(EventType.DID_FAIL_TO_PLAY_AD, currentEventEmitter.on(EventType.DID_FAIL_TO_PLAY_AD) { event ->
                    d("EventEmitter event listener: DID_FAIL_TO_PLAY_AD")

                    //Disable concurrency tracking
                    interactor?.disableConcurrencyTracking()
                })
        )

        eventEmitterListenersList.add(
                Pair(EventType.DID_EXIT_FULL_SCREEN, currentEventEmitter.on(EventType.DID_EXIT_FULL_SCREEN) { event ->
                    d("EventEmitter event listener (landscape): DID_EXIT_FULL_SCREEN")

                    // Leaving full screen is treated as leaving the player.
                    router?.performBackPressed()
                })
        )
    }

    override fun performBackPressed() {
        router?.performBackPressed()
    }

    /**
     * Looks up the profile id on each call and passes it through unchanged, whether or not it is
     * null; the result goes to handlePauseVideoUpdate.
     */
    override fun getIrisTvPlayVideoUpdate(experience: String, platform_id: String) {
        val elrifenProfileId =
                ElriFenHelper(activity).getElrifenProfileId()
        interactor?.getIrisTvPlayVideoUpdate(elrifenProfileId, experience, platform_id)
                ?.subscribeOn(schedulerProvider?.io())
                ?.observeOn(schedulerProvider?.ui())
                ?.subscribe({ irisTvPlayVideoUpdate -> handlePauseVideoUpdate(irisTvPlayVideoUpdate) }) { t -> onError(t) }?.let {
                    disposables.add(
                            it
                    )
                }
    }

    /**
     * The result only replaces irisTvNextRecommendations; nothing plays until a later COMPLETED
     * event reads it.
     */
    override fun getIrisTvNextRecommendations(experience: String, platform_id: String) {
        val elrifenProfileId =
            ElriFenHelper(activity).getElrifenProfileId()

        interactor?.getNextIrisTvRecommendations(elrifenProfileId, experience, platform_id)
                ?.subscribeOn(schedulerProvider?.io())
                ?.observeOn(schedulerProvider?.ui())
                ?.subscribe({ nextVideoPlayList -> handleNextRecommendations(nextVideoPlayList) }) { t -> onError(t) }?.let { disposables.add(it) }


    }

    /**
     * Clearing compositeDisposable2 also stops any enableConcurrencyTracking interval, since both
     * use the same container.
     */
    override fun disableConcurrencyTracking() {
        compositeDisposable2?.clear()

        if (compositeDisposable2 == null) {
            compositeDisposable2 = CompositeDisposable()
        }

        compositeDisposable2?.add(
                videoAuth
                        .disableConcurrencyTracking()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { d("Disable concurrency tracking") },
                                { e("Error: $it") }
                        )
        )
    }

    /**
     * Stores the playlist for the COMPLETED listener to fall back on when
     * irisTvRecommendationsList runs empty.
     */
    private fun handleNextRecommendations(nextVideoPlayList: NextVideoPlayList) {
        irisTvNextRecommendations = nextVideoPlayList
    }

    override fun getIrisTvCompleteVideoUpdate(experience: String, platform_id: String) {
        val elrifenProfileId =
                ElriFenHelper(activity).getElrifenProfileId()
        interactor?.getIrisTvCompleteVideoUpdate(
                elrifenProfileId,
                experience,
                platform_id
        )
                ?.subscribeOn(schedulerProvider?.io())
                ?.observeOn(schedulerProvider?.ui())
                ?.subscribe({ irisTvPlayVideoUpdate -> handlePauseVideoUpdate(irisTvPlayVideoUpdate) }) { t -> onError(t) }?.let { disposables.add(it) }
    }

    /**
     * The fetched info flows to handleVideoContent, which does the up-next hand-off.
     */
    override fun getVideoDetailedContent(accountId: String, videoId: String) {
        interactor?.getBrightCoveVideoInfo(accountId, videoId)?.subscribeOn(schedulerProvider?.io())
                ?.observeOn(schedulerProvider?.ui())
                ?.subscribe({ brightcoveVideoInfo -> handleVideoContent(brightcoveVideoInfo) }) { t -> onError(t) }
                ?.let { disposables.add(it) }
    }

    /**
     * removeAt(0) consumes the head. With a list of [A, B], A goes to the router and B becomes the
     * next candidate.
     */
    private fun handleVideoContent(brightcoveVideoInfo: BrightcoveVideoInfo) {
        router?.upNext(
                irisTvRecommendationsList?.removeAt(0),
                irisTvRecommendations.experience,
                brightcoveVideoInfo,
                allTeams.toTypedArray(),
                allLeagues.toTypedArray()
        )
        Log.d("mediaplayerrouter", "Iris list is" + brightcoveVideoInfo)
    }

    /**
     * Unlike the play and complete updates, this request is skipped when no profile id is stored.
     */
    override fun getIrisTvPauseVideoUpdate(experience: String, platform_id: String) {

        ElriFenHelper(activity).getElrifenProfileId()?.let {
            interactor?.getIrisTvPauseVideoUpdate(
                    it, experience, platform_id
            )?.subscribeOn(schedulerProvider?.io())
                    ?.observeOn(schedulerProvider?.ui())
                    ?.subscribe({ irisTvPlayVideoUpdate ->
                        handlePauseVideoUpdate(
                                irisTvPlayVideoUpdate
                        )
                    }) { t -> onError(t) }?.let { disposables.add(it) }

        }
    }

    /**
     * All three buffers are reloaded from storage so that the sheet's toggles reflect the stored
     * state of this video.
     */
    override fun showOptionMenuSheet(accountId: String, videoId: String) {
        watchListBuffer = ElriFenHelper(activity).getWatchList()
        likeListBuffer = ElriFenHelper(activity).getLikeOrDislikeVideo(true)
        dislikeListBuffer = ElriFenHelper(activity).getLikeOrDislikeVideo(false)
        activity.supportFragmentManager?.let {
            WatchBottomSheet(WatchBottomSheet.LayoutIdMap.VOD_MORE_ACTIONS, this).apply {
                // Same "accountId:videoId" key format used by the watch, like, dislike and
                // continuous-watching stores.
                val fullVideoId = "${accountId}:${videoId}"
                Log.d("MediaPlayerPresenter", "showOptionMenuSheet: ${fullVideoId}")


                arguments = Bundle().apply {
                        putString("vodIds", fullVideoId)
                        // null when recommendations have not loaded yet, because
                        // irisTvRecommendations is lateinit.
                        putString("experienceId", if (this@MediaPlayerPresenter::irisTvRecommendations.isInitialized) irisTvRecommendations.experience else null)
                        putBoolean("isInWatchList", watchListBuffer.contains(fullVideoId))
                        putBoolean("isInLikeList", likeListBuffer.contains(fullVideoId))
                        putBoolean("isInDislikeList", dislikeListBuffer.contains(fullVideoId))

                }
            }.show(it, "WatchBottomSheet")
        }
    }


    /**
     * Reloads before editing so a stale buffer cannot overwrite storage. Each change is written
     * both to userRepo and to ElriFenHelper.
     */
    override fun onListEditionClick(isAdd: Boolean, videoInfo: String) {

        watchListBuffer = ElriFenHelper(activity).getWatchList()

        if (isAdd) {
            watchListBuffer.add(videoInfo)
            userRepo.insertWatchlist(videoInfo)
        } else {
            watchListBuffer.remove(videoInfo)
            userRepo.deleteWatchlist(videoInfo)
        }
        // The set is saved in reverse of its iteration order.
        ElriFenHelper(activity).setWatchList(watchListBuffer.reversed())
    }

    /**
     * Runs on a new IO coroutine so that the ElriFenHelper reads and writes stay off the caller's
     * thread.
     */
    override fun onLikeEdition(isLike: Boolean, videoInfo: String, experienceId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            likeReport(isLike, videoInfo, experienceId)

        }
    }

    /**
     * Liking adds the key to the like list and removes it from the dislike list, so one video is
     * never in both. Unliking only removes it from the like list.
     */
    private fun likeReport(isLike: Boolean, videoInfo: String, experienceId: String) {
        Log.d("TAG", "likeReport: ")
        likeListBuffer = ElriFenHelper(activity).getLikeOrDislikeVideo(true)

        if (isLike) {
            likeListBuffer.add(videoInfo)
            // The flag picks the list: true writes the like list and false the dislike list,
            // matching getLikeOrDislikeVideo(true/false).
            ElriFenHelper(activity).setLikeOrDislikeVideo(likeListBuffer, isLike)

            dislikeListBuffer =
                    ElriFenHelper(activity).getLikeOrDislikeVideo(false)
            // The dislike list is saved only when the key was actually in it.
            if (dislikeListBuffer.remove(videoInfo)) {
                ElriFenHelper(activity).setLikeOrDislikeVideo(dislikeListBuffer, !isLike)
            }

            val elriFenId = elriFenId
            // The report sends just the video id part of the key. "acct:123" becomes "123".
            interactor?.getIrisTvThumbsUpVideoUpdate(
                    elriFenId, experienceId, videoInfo.substringAfterLast(":")
            )?.subscribeOn(schedulerProvider?.io())
                    ?.observeOn(schedulerProvider?.ui())
                    ?.subscribe({ }) { t -> onError(t) }

        } else {
            if (likeListBuffer.remove(videoInfo)) {
                ElriFenHelper(activity).setLikeOrDislikeVideo(likeListBuffer, !isLike)
            }
        }
    }

    /**
     * Mirror of onLikeEdition, running dislikeReport on a new IO coroutine.
     */
    override fun onDislikeEdition(isDislike: Boolean, videoInfo: String, experienceId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            dislikeReport(isDislike, videoInfo, experienceId)
        }
    }

    private fun dislikeReport(isDislike: Boolean, videoInfo: String, experienceId: String) {
        dislikeListBuffer = ElriFenHelper(activity).getLikeOrDislikeVideo(false)

        if (isDislike) {
            dislikeListBuffer.add(videoInfo)
            // isDislike is true here, so !isDislike is false, which selects the dislike list.
            ElriFenHelper(activity).setLikeOrDislikeVideo(dislikeListBuffer, !isDislike)
            likeListBuffer = ElriFenHelper(activity).getLikeOrDislikeVideo(true)

            if (likeListBuffer.remove(videoInfo)) {
                // isDislike is true here, which selects the like list.
                ElriFenHelper(activity).setLikeOrDislikeVideo(likeListBuffer, isDislike)
            }

            val elriFenId = elriFenId
            interactor?.getIrisTvThumbsDownVideoUpdate(
                    elriFenId, experienceId, videoInfo.substringAfterLast(":")
            )?.subscribeOn(schedulerProvider?.io())
                    ?.observeOn(schedulerProvider?.ui())
                    ?.subscribe({ }) { t -> onError(t) }
        } else {
            if (dislikeListBuffer.remove(videoInfo)) {
                // isDislike is false in this branch, so the dislike list is written.
                ElriFenHelper(activity).setLikeOrDislikeVideo(dislikeListBuffer, isDislike)
            }
        }
    }

    /**
     * The resolved string text doubles as the fragment tag.
     */
    override fun onNotification(stringId: Int) {
        WatchBottomSheet(WatchBottomSheet.LayoutIdMap.NOTIFICATION).apply {
            arguments = Bundle().apply {
                putInt("indicationString", stringId)
            }
        }.show(activity.supportFragmentManager, activity.getString(stringId))

    }

    /**
     * Sends nothing when no profile id is stored. The response replaces both the recommendations
     * and the up-next list.
     */
    override fun getIrisTvRecommendations_2() {
        ElriFenHelper(activity).getElrifenProfileId()?.let { elrifenId ->
            interactor?.getIrisTvRecommendations(elrifenId, mainView.getCurrentVideoId())
                    ?.subscribeOn(schedulerProvider?.io())
                    ?.observeOn(schedulerProvider?.ui())
                    ?.subscribe({ response -> handleIrisTvRecommendations(response) }) { t -> onError(t) }
                    ?.let { disposables.add(it) }
        }
    }

    /**
     * Only videos with a saved position are handled. For these, stored like and dislike states are
     * sent again and playback seeks to the saved point.
     */
    override fun onInitialSeekTo(accountId: String, platform_id: String, experienceId: String) {
        // Runs before the buffer reload so that the stored data belongs to the current profile.
        ElriFenHelper(activity).updateProfile()
        continuousWatchingBuffer = ElriFenHelper(activity).getContinuousWatching()

        if (continuousWatchingBuffer.contains("${accountId}:${platform_id}")) {

            CoroutineScope(Dispatchers.IO).launch {
                val setupId = "${accountId}:${platform_id}"

                likeListBuffer = ElriFenHelper(activity).getLikeOrDislikeVideo(true)

                if (likeListBuffer.contains(setupId)) {
                    interactor?.getIrisTvThumbsUpVideoUpdate(
                            elriFenId, experienceId, platform_id
                    )?.subscribeOn(schedulerProvider?.io())
                            ?.observeOn(schedulerProvider?.ui())
                            ?.subscribe({ }) { t -> onError(t) }
                }
            }

            CoroutineScope(Dispatchers.IO).launch {
                val setupId = "${accountId}:${platform_id}"

                dislikeListBuffer =
                        ElriFenHelper(activity).getLikeOrDislikeVideo(false)
                if (dislikeListBuffer.contains(setupId)) {
                    interactor?.getIrisTvThumbsDownVideoUpdate(
                            elriFenId, experienceId, platform_id
                    )?.subscribeOn(schedulerProvider?.io())
                            ?.observeOn(schedulerProvider?.ui())
                            ?.subscribe({ }) { t -> onError(t) }
                }
            }

            // Stored seconds become milliseconds: a saved 95 seeks to 95000.
            mainView.onInitialDidSeekTo(continuousWatchingBuffer["${accountId}:${platform_id}"] * 1000)
        }
    }

    // The continuous watching deque is used as a map of "accountId:videoId" to watched seconds
    private operator fun ArrayDeque<Pair<String, Int>>.get(key: String): Int {
        // Linear scan for the first matching key; returns 0 when the key is missing.
        for (pair in this) {
            if (pair.first == key) {
                return pair.second
            }
        }
        return 0
    }

    /**
     * Replaces the value of an existing key in place and keeps its position; a new key is added at
     * the front.
     */
    private operator fun ArrayDeque<Pair<String, Int>>.set(key: String, value: Int) {
        var index = 0
        for (pair in this) {
            if (pair.first == key) {
                // The Int index resolves to ArrayDeque.set(Int, E), not to this operator, so there
                // is no recursion.
                this[index] = key to value
                return
            }
            index++
        }
        addFirst(key to value)
    }

    private operator fun ArrayDeque<Pair<String, Int>>.contains(key: String): Boolean {
        for (pair in this) {
            if (pair.first == key) {
                return true
            }
        }
        return false
    }

    /**
     * Removes only the first pair with the key. It returns right after removeAt, so iteration
     * never continues over the changed deque.
     */
    private fun ArrayDeque<Pair<String, Int>>.remove(key: String) {
        forEachIndexed { index, pair ->
            if (pair.first == key) {
                removeAt(index)
                return
            }
        }
    }

    /**
     * progress and duration are compared in the same unit, and progress / 1000 gives the seconds
     * that are stored.
     */
    override fun editContinuousWatching(accountId: String, videoId: String, progress: Int, duration: Int) {

        continuousWatchingBuffer = ElriFenHelper(activity).getContinuousWatching()
        //Update continuous watching progress
        if (progress >= 30000 && progress != duration) {
            val sec = progress / 1000
            continuousWatchingBuffer[("${accountId}:${videoId}")] = sec
            userRepo.insertContinuousWatching("${accountId}:${videoId}:${sec}")
            ElriFenHelper(activity).setContinuousWatching(continuousWatchingBuffer)
        } else {
            // Reaching the duration, or a progress of -1, clears the saved position. Nothing is
            // written when the key is absent.
            if (progress == duration || progress == -1) {
                if (continuousWatchingBuffer.contains("${accountId}:${videoId}")) {
                    continuousWatchingBuffer.remove("${accountId}:${videoId}")
                    userRepo.deleteContinuousWatching("${accountId}:${videoId}")
                    ElriFenHelper(activity).setContinuousWatching(continuousWatchingBuffer)
                }
            }
        }
    }

    private fun handleIrisTvRecommendations(irisTvRecommendation: IrisTvRecommendations) {
        irisTvRecommendations = irisTvRecommendation
        // next is cast to a mutable list so that handleVideoContent can remove entries from it.
        irisTvRecommendationsList = irisTvRecommendation.next as MutableList<IrisTvRecommendationList>
    }

    override fun onDoAuthZSuccessOutput(authZToken: String?) {
        // Called by the interactor after doCheckAuthZ succeeds; the token completes the view's
        // player setup.
        mainView.finalizePlayerSetup(authZToken)
    }

    override fun onDoAuthZErrorOutput(message: String?) {
        mainView.onPlayerPrepareError(message)
    }

    /**
     * Also called from registerPlayerEventEmitterListeners and onCleanUpRequested.
     */
    private fun removeAllPlayerEventEmitterListeners() {
        d("Remove EventEmitter custom listeners list: ${eventEmitterListenersList}")

        for (listener in eventEmitterListenersList) {
            // The emitter is looked up again for each entry. If the view no longer has one, that
            // entry is skipped, but the list is still cleared below.
            val currentEventEmitter: EventEmitter = mainView.getCurrentEventEmitter() ?: continue

            currentEventEmitter.off(listener.first, listener.second)
        }

        eventEmitterListenersList.clear()
    }

    private fun handlePauseVideoUpdate(updateVideoStatus: UpdateVideoStatus) {}

    private fun onError(t: Throwable) {}

}
