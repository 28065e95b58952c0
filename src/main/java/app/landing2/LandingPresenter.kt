/*
 * Routes user actions from the landing screen to local storage, tracking and navigation: watchlist
 * edits, likes and dislikes, opening categories, and starting live or on-demand playback.
 * Subclasses supply the player, landing and category views. Every lateinit field must be set
 * before any callback runs. Playback paths end in setQueued on the landing view, either directly
 * or after an authorization step run through loadPrograms on the player view. Like, dislike and
 * watchlist state is persisted through AccountSession, and savedVideoIds is also kept in memory.
 */
package app.landing2

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.adobe.adobepass.accessenabler.models.Mvpd
import analytics2.BrazeTracker
import app.auth.ContentAuthPurpose
import com.brideria.nesnplayer.auth.VideoAuth
import app.category.OrderType
import config.RemoteConfigHolder
import app.landing.CategoryItem
import app.live.auth.LiveAuthInterimItem
import app.media.program.LiveProgram
import app.media.program.LiveProgramQueue
import app.media.program.ProgramQueue
import app.media.program.VodProgram.VodProgramFactory
import app.media.program.VodProgramQueue
import events.ConcurrencyEvent
import app.schedule.TvScheduleService
import app.settings.AppPreferences
import app.user.repository.UserModelRepo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.ui.category.CategoryViewModel
import com.brideria.nesnplayer.ui.main.MainNavigator
import app.analytics.AccountSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A null from any view getter quietly turns the actions that need that view into no-ops.
 */
abstract class LandingPresenter : ProgramQueueCallback, LandingSheetListener,
    VideoAuth.MvpdSelectionListener {
    abstract fun getPlayerView(): LandingScreen?
    abstract fun getLandingView(): CategoryListView?
    abstract fun getCategoryView(): ProviderSelectionView?
    var landingView: MainNavigator? = null
    lateinit var mainActivity: FragmentActivity
    lateinit var userModelRepo: UserModelRepo
    lateinit var brazeProvider: BrazeTracker
    lateinit var preferencesProvider: AppPreferences
    lateinit var tvScheduleProvider: TvScheduleService
    /**
     * In-memory watchlist ids in insertion order without duplicates; after each edit the whole set
     * is written back to the session.
     */
    protected var savedVideoIds = LinkedHashSet<String>()
    /**
     * Each read builds a fresh AccountSession, so the list always reflects the stored values
     * rather than a cached copy.
     */
    private val dislikeList
        get() = AccountSession(mainActivity).getVideoValues(false)

    private val likeList
        get() = AccountSession(mainActivity).getVideoValues(true)

    final override fun onListEditionClick(videoInfo: String, fromCurVideo: Boolean) {}

    override fun onItemSelected(type: Int, slug: Int) {}

    /**
     * Ready means the player view reports a logged-in user; with no player view it is false.
     */
    open fun isReady(): Boolean = isLocked()

    final override fun onMvpdSelected(mvpd: Mvpd) {
        getCategoryView()?.onProviderSelected(mvpd)
    }

    /**
     * addedAutoPlay chooses between adding to and removing from the watchlist; the repository, the
     * in-memory set and the session are all updated in both cases.
     */
    override fun onListEditionClick(addedAutoPlay: Boolean, videoInfo: BrightcoveVideoInfo) {

        if (addedAutoPlay) {
            userModelRepo.insertWatchlist(videoInfo.getVideoId())
            videoInfo.position = -1
            savedVideoIds.add(videoInfo.getVideoId())
            // Publishing for Braze
            brazeProvider.setCustomAttributeIfChanged("watchlist_content", "v${videoInfo.getVideoId()}")
        } else {
            userModelRepo.deleteWatchlist(videoInfo.getVideoId())
            savedVideoIds.remove(videoInfo.getVideoId())
            // Publishing for Braze
            brazeProvider.setCustomStringAttribute("watchlist_content", "v${videoInfo.getVideoId()}")
        }
        // Writing the full list replaces the stored watchlist, so the session always matches
        // savedVideoIds after an edit.
        AccountSession(mainActivity).setWatchlist(savedVideoIds.toList())
    }

    final override fun onVideoPlaylistSelected(
        videoInfo: BrightcoveVideoInfo,
        playlist: List<BrightcoveVideoInfo>
    ) {
        // Teasers never start playback.
        if (videoInfo.getIsAssetTeaser()) return
        val youbora = videoInfo.getAccountId()
        // The account id decides the path. The on-demand account needs authorization first, the
        // original-shows account plays at once, and any other account does nothing.
        if (youbora == RemoteConfigHolder.getVodAccountId()) {
            if (getPlayerView() == null) return
            // This sets the same flag that showQueueSheet checks; while it stays true,
            // showQueueSheet returns early.
            preferencesProvider.setProviderPopUp(true)
            getPlayerView()?.loadPrograms(
                ContentAuthPurpose(videoInfo.getVideoId()),
                TravelAuthCallback(this, videoInfo, playlist),
                null
            )
        } else if (youbora == RemoteConfigHolder.getOriginalShowsAccountId()) {
            // No interim auth item, so playback uses an empty token and is never treated as past
            // due.
            startPlayback(videoInfo, playlist, null)
        }
    }

    final override fun onShareClick(slug: String?, destinationUrl: String?, isDeepLink: Boolean) {}
    final override fun onTeamClick(item: CategoryItem) {}
    final override fun onFeedbackClick(slug: String?, destinationUrl: String?, isDeepLink: Boolean) {}
    /**
     * Hidden items open nothing. Titled items open a standard or highlights category, and untitled
     * items open an original-shows category keyed by slug.
     */
    final override fun onTeamFavoriteToggle(item: CategoryItem) {
        if (item.hidden) {
            return
        } else if (item.title != null) {
            val pageKey = item.categoryKey
            val pageTitle = item.slug
            val categoryTitle = item.title
            if (categoryTitle != null) {
                var viewModel: CategoryViewModel
                // Only the two highlight page keys get the highlights type with most-recent
                // ordering; any other key gets the two-argument model.
                if (!(pageKey == "red_sox_highlights" || pageKey == "bruins_highlights")) {
                    viewModel = CategoryViewModel(
                        pageTitle,
                        categoryTitle
                    )
                } else {
                    // The !! cannot throw here, because pageKey just matched a string literal; its
                    // underscores become spaces, so "a_b" turns into "a b".
                    viewModel = CategoryViewModel(
                        pageTitle,
                        pageKey!!.replace("_"," "),
                        CategoryViewModel.Type.HIGHLIGHTS,
                        listOf(OrderType.MOST_RECENT)
                    )
                }
                getLandingView()?.showCategory(viewModel)
            }
        } else {
            getLandingView()?.showCategory(
                CategoryViewModel(
                    item.slug,
                    item.slug,
                    CategoryViewModel.Type.ORIGINAL_SHOWS,
                    listOf(OrderType.NOT_APPLICABLE)
                )
            )
        }
    }

    final override fun onActionCompleted(message: Int) {
        // A notification-layout sheet with no listener, used only to show a message.
        val bottomSheetDialog = LandingBottomSheet(LandingBottomSheet.Layout.NOTIFICATION, null)
        val bundle = Bundle()
        // message is a string resource id; the sheet gets it as an argument, and its resolved text
        // is the fragment tag.
        bundle.putInt("indicationString", message)
        bottomSheetDialog.setArguments(bundle)
        val act: FragmentActivity = mainActivity

        bottomSheetDialog.show(
            act.supportFragmentManager,
            act.getString(message)
        )
    }

    final override fun addToQueue(queue: ProgramQueue?, isPastDue: Boolean) {
        // Requires a non-null queue; a null throws before the landing view is reached.
        getLandingView()?.setQueued(queue!!, isPastDue)
    }

    /**
     * Also answers isLocked for callers of this interface; true only when a player view exists and
     * reports a logged-in user.
     */
    final override fun isLocked(): Boolean = getPlayerView()?.isLoggedIn == true

    final override fun showQueueSheet(purpose: ContentAuthPurpose) {
        Log.d("shouldPlayOnClicked", "shouldPlayOnClicked is clicked")
            // Guards against reentry: while the provider popup flag is set, further taps are
            // ignored.
            if (preferencesProvider.isProviderPopUpShown) {
                return
            }

            if (getPlayerView() == null) return
            // Set before loading and cleared first thing in the callback, so a second tap cannot
            // start a parallel flow meanwhile.
            preferencesProvider.setProviderPopUp(true)
            val pid = purpose.id

            getPlayerView()?.loadPrograms(
                purpose,
                { (first, second), liveAccess ->
                    preferencesProvider.setProviderPopUp(false)
                    Log.d(
                        "shouldPlayOnClicked",
                        "shouldPlayOnClicked is calling callback" + preferencesProvider.isProviderPopUpShown
                    )
                    // Hides the landing progress indicator before branching on the result.
                    onDismissed()

                    // The zip code from the live access result is saved for the session whatever
                    // the outcome.
                    AccountSession(mainActivity).setZipCode(liveAccess.zipCode)

                    // The channel's program on air now, or its next one.
                    val program = LiveProgram(tvScheduleProvider.getByName(pid))
                    // The queue takes the channel id, the playback token and the player source,
                    // falling back to "Unspecified" when the player view is gone.
                    val q: ProgramQueue = LiveProgramQueue(
                        pid,
                        liveAccess.playbackToken,
                        getPlayerView()?.source ?: "Unspecified"
                    )
                    (q as LiveProgramQueue).populate(tvScheduleProvider, program)
                    // The first component of the callback's first argument decides success. When
                    // it is false, the second component becomes the message of a concurrency
                    // error.
                    if (first) {
                        // Live-available queues go to the category view's program selection; any
                        // other queue falls back to addToQueue and the landing navigator.
                        if (q.isLiveAvailable()) {
                            getCategoryView()?.onProgramSelected(q, liveAccess.isPastDue)
                        } else {
                            addToQueue(q, liveAccess.isPastDue)
                        }
                    } else {
                        val error = ConcurrencyEvent()
                        error.message = second
                        landingView?.showError(error)
                    }
                },
                this
            )
    }

    override fun onDismissed() {
        landingView?.hideProgress()
    }

    final override fun onPlayClick(
        addedAutoPlay: Boolean,
        videoInfo: BrightcoveVideoInfo?,
        experienceId: String?
    ) {
        videoInfo ?: return
        // Runs on an IO coroutine that nobody holds, so it is not cancelled with the screen. The
        // liked-video state changes here.
        CoroutineScope(Dispatchers.IO).launch {
            if (addedAutoPlay) {
                val session = AccountSession(mainActivity)
                val likedIds = likeList
                likedIds.add(videoInfo.getVideoId())
                // The Boolean picks the stored list, matching the getters: true for likes, false
                // for dislikes.
                session.setVideoValues(likedIds, addedAutoPlay)

                val sessionObj = AccountSession(mainActivity)
                val dislikedIds = dislikeList
                dislikedIds.remove(videoInfo.getVideoId())
                // Liking also removes the id from dislikes, so one video is never stored in both
                // lists.
                sessionObj.setVideoValues(dislikedIds, false)

                // Publishing for Braze
                brazeProvider.setCustomAttributeIfChanged(
                    "liked_videos",
                    "v${videoInfo.getVideoId()}"
                )
                // The tracker gets the id as the liked value via the if-changed setter and as the
                // disliked value via the plain string setter.
                brazeProvider.setCustomStringAttribute(
                    "disliked_videos",
                    "v${videoInfo.getVideoId()}"
                )
            } else {
                val sessionObj = AccountSession(mainActivity)
                val likedIds = likeList
                likedIds.remove(videoInfo.getVideoId())
                sessionObj.setVideoValues(likedIds, true)

                // Publishing for Braze
                brazeProvider.setCustomStringAttribute(
                    "liked_videos",
                    "v${videoInfo.getVideoId()}"
                )
            }
        }
    }

    final override fun onVideoSelected(
        addedAutoPlay: Boolean,
        videoInfo: BrightcoveVideoInfo?,
        experienceId: String?
    ) {
        videoInfo ?: return
        CoroutineScope(Dispatchers.IO).launch {
            // This mirrors onPlayClick for dislikes. Inside this branch !addedAutoPlay is false,
            // so the disliked list is stored, and the id is removed from likes.
            if (addedAutoPlay) {
                val session = AccountSession(mainActivity)
                val dislikedIds = dislikeList
                dislikedIds.add(videoInfo.getVideoId())
                session.setVideoValues(dislikedIds, !addedAutoPlay)

                val sessionObj = AccountSession(mainActivity)
                val likedIds = likeList
                likedIds.remove(videoInfo.getVideoId())
                sessionObj.setVideoValues(likedIds, addedAutoPlay)

                // Publishing for Braze
                brazeProvider.setCustomAttributeIfChanged(
                    "disliked_videos",
                    "v${videoInfo.getVideoId()}"
                )
                brazeProvider.setCustomStringAttribute(
                    "liked_videos",
                    "v${videoInfo.getVideoId()}"
                )
            } else {
                val sessionObj = AccountSession(mainActivity)
                val dislikedIds = dislikeList
                dislikedIds.remove(videoInfo.getVideoId())
                sessionObj.setVideoValues(dislikedIds, false)

                // Publishing for Braze
                brazeProvider.setCustomStringAttribute(
                    "disliked_videos",
                    "v${videoInfo.getVideoId()}"
                )
            }
        }
    }

    final override fun onVideoPlay(videoInfo: BrightcoveVideoInfo, experienceId: String) {
        val ft: FragmentManager = mainActivity.supportFragmentManager
        val bottomSheetDialogFragment =
            LandingBottomSheet(LandingBottomSheet.Layout.VOD_MORE_ACTIONS, this)
        val bundle = Bundle()
        // Watchlist membership comes from the in-memory set, while like and dislike membership
        // comes from the stored session lists.
        bundle.putBoolean("isInWatchList", savedVideoIds.contains(videoInfo.getVideoId()))
        bundle.putParcelable("vodNext", videoInfo)
        experienceId?.let {
            bundle.putString("experienceId", it)
        } ?: run {
            bundle.putString("experienceId", "")
        }
        // Each contains check reads the session anew through the getters.
        bundle.putBoolean("isInLikeList", likeList.contains(videoInfo.getVideoId()))
        bundle.putBoolean("isInDislikeList", dislikeList.contains(videoInfo.getVideoId()))

        bottomSheetDialogFragment.setArguments(bundle)
        bottomSheetDialogFragment.show(ft, "WatchBottomSheet")
    }

    fun startPlayback(
        con: BrightcoveVideoInfo,
        accessVideoList: List<BrightcoveVideoInfo>,
        lmvf: LiveAuthInterimItem?
    ) {
        // Without an interim auth item the token stays empty and the queue is not past due.
        var playbackToken: String? = ""
        if (lmvf != null) {
            playbackToken = lmvf.playbackToken
        }
        val s = getPlayerView()?.source
        val preRollUrlSource: String = s ?: ""
        val isPastDue: Boolean = lmvf?.isPastDue ?: false
        // An empty playlist falls back to the chosen video alone. For example, selecting video A
        // with no list queues just [A]; with a list, the list is queued and A only in so far as it
        // is a member.
        val programList = if (accessVideoList.isNullOrEmpty()) listOf(con) else accessVideoList

        val vodProgramQueue: VodProgramQueue = VodProgramQueue(
            playbackToken ?: "",
            mvpdName = preRollUrlSource,
            programs = VodProgramFactory.toPrograms(programList)
        )
        // BaseNavigator decides here between the player and the failure screen when isPastDue is
        // true.
        getLandingView()?.setQueued(vodProgramQueue, isPastDue)
    }
}
