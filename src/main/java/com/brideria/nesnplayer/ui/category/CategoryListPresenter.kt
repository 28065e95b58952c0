/*
 * Connects a category's VideoListView to a ShowsRepository and to account storage.
 * loadCategoryVideos picks a repository query from the order type and category type, runs it on
 * the io scheduler, and sends results to view.showList on the main thread. Each subscription goes
 * into disposables, which onDestroy clears after releasing the repository. When a video is tapped,
 * its account id decides between authenticated playback and handing a program queue to the router.
 * Watchlist, like and dislike edits rewrite the lists stored in AccountSession and mirror each
 * change into Braze attributes. All lateinit fields must be assigned before any of these methods
 * is called.
 */
package com.brideria.nesnplayer.ui.category

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import analytics2.BrazeTracker
import app.category.AuthResultHandler
import app.category.OrderType
import app.category.ShowsRepository
import app.category.StateObserver
import app.category.VideoListView
import app.landing.CategoryItem
import com.brideria.nesnplayer.ui.main.watch.WatchBottomSheet
import com.brideria.nesnplayer.ui.main.watch.WatchBottomSheetListener
import app.live.auth.LiveAuthInterimItem
import app.media.program.VodProgram
import app.media.program.VodProgramQueue
import com.brideria.nesnplayer.auth.VideoAuth
import app.settings.AppPreferences
import app.user.repository.UserModelRepo
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import config.RemoteConfigHolder
import app.auth.ContentAuthPurpose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.AccountSession

class CategoryListPresenter : CategoryPresenter,
    WatchBottomSheetListener,
    VideoAuth.MvpdSelectionListener {

    lateinit var view: VideoListView

    lateinit var activity: FragmentActivity

    lateinit var router: StateObserver

    lateinit var preferencesProvider: AppPreferences

    lateinit var brazeProvider: BrazeTracker

    /**
     * clear() disposes every subscription held so far, and the container can still take new ones
     * afterwards.
     */
    val disposables = CompositeDisposable()

    lateinit var userModelRepo: UserModelRepo

    fun onVideoStarted(videoInfo: CategoryItem) {
        // Not used
    }

    fun onVideoFinished(videoInfo: CategoryItem) {
        // Not used
    }

    override fun onNotification(stringId: Int) {

        // The resource id goes to the sheet as "indicationString", and the resolved string becomes
        // the fragment tag.
        val fragment = WatchBottomSheet(
            WatchBottomSheet.LayoutIdMap.NOTIFICATION, null
        ).also {

            val bundle = Bundle()

            bundle.putInt("indicationString", stringId)

            it.arguments = bundle
        }

        fragment.show(activity.supportFragmentManager, activity.getString(stringId))

    }

    fun onVideoInfoChanged(
        videoInfo: String,
        liveMvpd: Boolean
    ) {
    }

    override fun onMvpdSelected(mvpd: Mvpd) {
    }

    override fun hasNextPage() = interactor.hasNextPage()

    override fun hasAccess() = interactor.isLoading()

    override fun loadCategoryVideos(
        categoryKey: String,
        pageSize: Int,
        pageNumber: Int,
        orderType: OrderType,
        type: CategoryViewModel.Type
    ) {

        // MOST_RECENT for highlights calls loadLatestVideos without a page size. For other types,
        // MOST_RECENT and POPULAR differ only in the sort string passed through. NOT_APPLICABLE
        // loads the whole category without paging.
        val observable = when(orderType){

            OrderType.MOST_RECENT -> {

                if(type == CategoryViewModel.Type.HIGHLIGHTS){

                    interactor.loadLatestVideos(pageNumber, categoryKey)

                }else{

                    interactor.loadCategoryVideos(pageSize,pageNumber, categoryKey,  "-published_at")

                }


            }

            OrderType.POPULAR -> {
                interactor.loadCategoryVideos(pageSize,pageNumber, categoryKey,  "-plays_trailing_week")
            }
            OrderType.NOT_APPLICABLE -> {
                interactor.loadAllCategoryVideos(categoryKey)
            }

        }

        // The query runs on the io scheduler and results come back on the main thread, so
        // handleCategoryVideos may touch the view. Failures are only logged, and the view receives
        // no call for them.
        val disposable = observable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                Consumer(this::handleCategoryVideos)
                ,  Consumer(::onError))

        disposables.add(disposable)

    }

    override fun onListEditionClick(
        isAdd: Boolean,
        videoInfo: BrightcoveVideoInfo
    ) {

        // The watchlist is read once, edited in memory, and written back at the end.
        val watchlist = AccountSession(activity).watchlist

        if (isAdd) {

            userModelRepo.insertWatchlist(videoInfo.getAccountKey())

            videoInfo.position = -1

            watchlist.add(videoInfo.getAccountKey())

            // Adding uses setCustomAttributeIfChanged, while removing uses
            // setCustomStringAttribute. Both pass "v" followed by the account key.
            brazeProvider.setCustomAttributeIfChanged("watchlist_content", "v${videoInfo.getAccountKey()}")


        } else {

            userModelRepo.deleteWatchlist(videoInfo.getAccountKey())

            watchlist.remove(videoInfo.getAccountKey())

            brazeProvider.setCustomStringAttribute("watchlist_content", "v${videoInfo.getAccountKey()}")
        }

        // toSet().toList() drops duplicates and keeps the order in which items first appear, so
        // [a, b, a] is stored as [a, b].
        AccountSession(activity).setWatchlist(
            watchlist.toSet().toList()
        )

    }

    fun onShareEvent(
        sharedUrl: String,
        videoId: String,
        isLive: Boolean
    ) {

    }

    override fun onVideoSelected(
        videoInfo: BrightcoveVideoInfo,
        playlist: List<BrightcoveVideoInfo>
    ) {

        // Videos from the VOD account turn on the provider pop-up preference and go through
        // authenticated playback with the playlist attached. Videos from the original-shows
        // account build a queue from the whole playlist, named with the repository title or an
        // empty string if there is none. Any other account id does nothing.
        when (videoInfo.getAccountId()) {
            RemoteConfigHolder.getVodAccountId() -> {

                preferencesProvider.setProviderPopUp(true)

                performPlaybackAction(ContentAuthPurpose(videoInfo.getVideoId()), AuthResultHandler(this, playlist))
            }
            RemoteConfigHolder.getOriginalShowsAccountId() -> {

                val title = interactor.getTitle()?:""

                val queue: VodProgramQueue = VodProgramQueue("", mvpdName = title, programs = VodProgram.VodProgramFactory.toPrograms(playlist))


                router.onStateChanged(queue, null)

            }
        }
    }

    override fun onLikeEdition(
        liked: Boolean,
        videoInfo: BrightcoveVideoInfo,
        experienceId: String
    ) {

        // The second argument of setVideoValues chooses the list: true for liked, false for
        // disliked, matching getVideoValues. A like adds the key to liked and removes it from
        // disliked, so a video is never in both. An unlike (liked=false) writes !liked=true, which
        // is the liked list with the key removed.
        CoroutineScope(Dispatchers.IO).launch {

            if (liked) {

                AccountSession(activity).setVideoValues(getLikedIds().apply { add(videoInfo.getAccountKey()) }, liked)
                AccountSession(activity).setVideoValues(getDislikedIds().apply { remove(videoInfo.getAccountKey()) }, !liked)

                brazeProvider.setCustomAttributeIfChanged("liked_videos", "v${videoInfo.getAccountKey()}")
                brazeProvider.setCustomStringAttribute("disliked_videos", "v${videoInfo.getAccountKey()}")
            } else {

                AccountSession(activity).setVideoValues(getLikedIds().apply { remove(videoInfo.getAccountKey()) },  !liked)

                brazeProvider.setCustomStringAttribute("liked_videos", "v${videoInfo.getAccountKey()}" )
            }

        }

    }

    fun onSearchEvent(
        id: String,
        selected: String,
        isAd360View: Boolean
    ) {
    }

    /**
     * Releases the repository before clearing subscriptions. Both are tied to the fragment's view
     * lifetime.
     */
    override fun onDestroy() {

        interactor.release()

        disposables.clear()

    }

    override fun showMoreActions(
        info: BrightcoveVideoInfo,
        experienceId: String?
    ) {

        val supportFragmentManager = activity.supportFragmentManager

        // The sheet calls back into this presenter. Its flags show the current watchlist, like and
        // dislike state, and a null experienceId is sent as an empty string.
        val fragment = WatchBottomSheet(WatchBottomSheet.LayoutIdMap.VOD_MORE_ACTIONS,  this).also {

            it.arguments = Bundle().apply {

                putBoolean("isInWatchList", AccountSession(activity).watchlist.contains(info.getAccountKey()))

                putParcelable("vodNext", info)

                if (experienceId != null) {
                    putString("experienceId", experienceId)
                } else {
                    putString("experienceId", "")
                }

                putBoolean(
                    "isInLikeList", getLikedIds().contains(info.getAccountKey())
                )

                putBoolean(
                    "isInDislikeList", getDislikedIds().contains(info.getAccountKey())
                )

            }
        }

        fragment.show(supportFragmentManager, "WatchBottomSheet")
    }

    override fun refreshLockState() {

        // Every state callback ignores its values and asks the view to refresh its lock icons.
        interactor.observeState(LiveAuthInterimItem()) { _, _ ->

            this.view.onUpdateLockIcon()

        }
    }

    fun onRangeChanged(start: Int, count: Int) {
    }

    lateinit var interactor: ShowsRepository

    private fun handleCategoryVideos(videos: BrightcoveVideos) {

        // The videos are copied into an ArrayList for showList. An empty result lets the view show
        // its empty state.
        val brightcoveVideos = videos.getVideos()

        view.showList(
            ArrayList(brightcoveVideos)
        )

    }

    private fun performPlaybackAction(
        purpose: ContentAuthPurpose,
        media: AuthResultHandler
    ) {

        // Passes this presenter to the repository along with the purpose and the result handler.
        interactor.loadVideos(purpose, media,this)

    }

    /**
     * Callers change the returned deque and then store it again through setVideoValues.
     */
    private fun getLikedIds(): ArrayDeque<String> {

        val session = AccountSession(activity)

        return session.getVideoValues(true)

    }

    private fun getDislikedIds(): ArrayDeque<String> {

        val session = AccountSession(activity)

        return session.getVideoValues(false)

    }

    private fun onError(error: Throwable) {
        Log.e("CategoryListPresenter", "onError: $error -- ${error.message} -- ${error.cause}")

        Log.e("CategoryListPresenter", "onErrorStack: ${error.stackTrace}")
    }

    /**
     * Mirrors onLikeEdition with the lists swapped. Here liked=true means "dislike": the key is
     * added to disliked (!liked=false) and removed from liked (liked=true). With liked=false, only
     * disliked is written, with the key removed.
     */
    override fun onDislikeEdition(
        liked: Boolean,
        videoInfo: BrightcoveVideoInfo,
        experienceId: String
    ) {

        CoroutineScope(Dispatchers.IO).launch {

            if (liked) {

                AccountSession(activity).setVideoValues(getDislikedIds().apply { add(videoInfo.getAccountKey()) }, !liked)
                AccountSession(activity).setVideoValues(getLikedIds().apply { remove(videoInfo.getAccountKey()) }, liked)

                brazeProvider.setCustomAttributeIfChanged("disliked_videos", "v${videoInfo.getAccountKey()}")
                brazeProvider.setCustomStringAttribute("liked_videos", "v${videoInfo.getAccountKey()}")
            } else {

                AccountSession(activity).setVideoValues(getDislikedIds().apply { remove(videoInfo.getAccountKey()) }, liked)

                brazeProvider.setCustomStringAttribute("disliked_videos", "v${videoInfo.getAccountKey()}" )
            }

        }

    }
}
