/*
 * Presents search results and the actions taken on their videos; its lateinit fields must be
 * injected before any method runs. Searches and landing-page fetches are RxJava chains that run on
 * the io scheduler, deliver on the computation scheduler and are held in one CompositeDisposable
 * that onPlaybackStop clears. Like, dislike and watchlist changes read stored id lists through a
 * fresh AccountSession, edit them and write the whole list back. Video selection either goes
 * through authentication or straight to the router's player, and bottom sheets open through the
 * activity's fragment manager.
 */
package app.search

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import analytics2.BrazeTracker
import app.analytics.AccountSession
import app.category.OrderType
import config.RemoteConfigHolder
import app.auth.ContentAuthPurpose
import app.landing.CategoryItem
import app.landing2.LandingBottomSheet
import app.media.program.VodProgram
import app.media.program.VodProgramQueue
import app.schedule.Schedulers
import app.settings.AppPreferences
import app.user.repository.UserModelRepo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.ui.category.CategoryViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchablePresenter : SearchPresenterContract {

    @Inject
    lateinit var interactor: SearchDataSource

    @Inject
    lateinit var schedulerProvider: Schedulers

    @Inject
    lateinit var router: SearchRouter

    @Inject
    lateinit var activity: FragmentActivity

    @Inject
    lateinit var preferencesProvider: AppPreferences
    /**
     * Holds the search and landing-page subscriptions; clear() disposes them but leaves this
     * container usable for later subscriptions.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var view: SearchResultsView

    override fun onPlaybackStart() {
        // Nothing is fetched without a stored email; ShelfFilterFunction filters the landing page
        // before the handler sees it.
        preferencesProvider.email?.let { mEmail ->
            interactor.fetchLandingPage(mEmail)
                    .subscribeOn(schedulerProvider.io())
                    .map { landingPage -> ShelfFilterFunction(landingPage) }
                    .observeOn(schedulerProvider.computation())
                    .subscribeBy(onSuccess = HandleVodContentFunction(this), onError = OnErrorFunction(this))
                    .addTo(disposables)
        }
    }

    @Inject
    lateinit var userModelRepo: UserModelRepo

    @Inject
    lateinit var brazeProvider: BrazeTracker

    override fun onShareClick(event: String?, keySection: String?, status: Boolean) {}

    override fun onFeedbackClick(type: String?, section: String?, status: Boolean) {}

    override fun onItemSelected(name: Int, count: Int) {}


    override fun onVideoSelected(alreadyDisliked: Boolean, videoInfo: BrightcoveVideoInfo?, videoId: String?) {
        videoInfo ?: return
        // Each call starts its own scope on the default dispatcher, which is not tied to the
        // disposables, so onPlaybackStop does not cancel pending list writes.
        CoroutineScope(Dispatchers.Default).launch {
            if (alreadyDisliked) {
                saveEditionIds(videoInfo, !alreadyDisliked, false, ::getDislikedIds)
                saveEditionIds(videoInfo, alreadyDisliked, true, ::getLikedIds)
                brazeProvider.setCustomAttributeIfChanged("disliked_videos", "v" + videoInfo.getAccountKey())
                brazeProvider.setCustomStringAttribute("liked_videos", "v" + videoInfo.getAccountKey())
            } else {
                saveEditionIds(videoInfo, !alreadyDisliked, false, ::getDislikedIds)
                brazeProvider.setCustomStringAttribute("disliked_videos", "v" + videoInfo.getAccountKey())
            }
        }
    }

    override fun onPlayClick(alreadyLiked: Boolean, videoInfo: BrightcoveVideoInfo?, videoId: String?) {
        videoInfo ?: return
        CoroutineScope(Dispatchers.Default).launch {
            if (alreadyLiked) {
                saveEditionIds(videoInfo, !alreadyLiked, true, ::getLikedIds)
                saveEditionIds(videoInfo, alreadyLiked, false, ::getDislikedIds)
                brazeProvider.setCustomAttributeIfChanged("liked_videos", "v" + videoInfo.getAccountKey())
                brazeProvider.setCustomStringAttribute("disliked_videos", "v" + videoInfo.getAccountKey())
            } else {
                saveEditionIds(videoInfo, !alreadyLiked, true, ::getLikedIds)
                brazeProvider.setCustomStringAttribute("liked_videos", "v" + videoInfo.getAccountKey())
            }
        }
    }

    /**
     * Each call builds a new AccountSession and reads the stored ids; false selects the dislike
     * list and true the like list, matching the likeList flag of saveEditionIds.
     */
    fun getDislikedIds() = AccountSession(activity).getVideoValues(false)

    fun getLikedIds() = AccountSession(activity).getVideoValues(true)

    // Adds the video to the list when it is not in it yet, removes it otherwise, then stores the list
    private fun saveEditionIds(videoInfo: BrightcoveVideoInfo, alreadyLiked: Boolean, likeList: Boolean, ids: () -> MutableCollection<String>) {
        val editionIds = ids.invoke()
        // The flag alone decides, not the list's contents: false adds the key and true removes it,
        // with no check here for an existing entry.
        if (!alreadyLiked) {
            editionIds.add(videoInfo.getAccountKey())
        } else {
            editionIds.remove(videoInfo.getAccountKey())
        }
        // The edited collection is copied into an ArrayDeque and written back whole; likeList
        // picks which stored list it replaces.
        AccountSession(activity).setVideoValues(ArrayDeque(editionIds), likeList)
    }

    override fun onVideoPlaylistSelected(videoInfo: BrightcoveVideoInfo, playlist: List<BrightcoveVideoInfo>) = onVideoSelected(videoInfo, playlist)

    override fun onVideoSelected(videoInfo: BrightcoveVideoInfo, playlist: List<BrightcoveVideoInfo>) {
        val accountId = videoInfo.getAccountId()
        // Only two account ids lead anywhere: the VOD account goes through authentication, with
        // LoginCallback holding the playlist, and the original-shows account opens the player at
        // once. Any other id does nothing.
        if (accountId == RemoteConfigHolder.getVodAccountId()) {
            preferencesProvider.setProviderPopUp(true)
            interactor.authenticate(ContentAuthPurpose(videoInfo.getVideoId()), LoginCallback(this, playlist), null)
        } else if (accountId == RemoteConfigHolder.getOriginalShowsAccountId()) {
            Log.d("TAG", "onNextClicked: duration: " + videoInfo.getDuration())
            // With ActivityRouter, a null auth skips the past-due check and opens
            // BitmovinPlayerActivity; a missing auth token becomes an empty mvpdName.
            router.navigateToPlayer(VodProgramQueue("", mvpdName = interactor.authToken
                    ?: "", programs = VodProgram.VodProgramFactory.toPrograms(playlist)), null)
        }
    }

    override fun onListEditionClick(videoInfo: String, videoCompleted: Boolean) {}

    override fun loadSearchResults(start: Int, count: Int, query: String) {
        // Blank queries are dropped; if fetchVideos returns null, the safe calls skip the whole
        // chain and no handler runs.
        if (!query.isNullOrBlank()) {
            interactor.fetchVideos(start, count, query)
                    ?.subscribeOn(schedulerProvider.io())
                    ?.observeOn(schedulerProvider.computation())
                    ?.subscribeBy(onSuccess = SearchResultHandler(this), onError = ErrorHandler(this))
                    ?.addTo(disposables)
        }
    }

    override fun onActionCompleted(sampleSize: Int) {
        val sheet = LandingBottomSheet(LandingBottomSheet.Layout.NOTIFICATION, null)
        val args = Bundle()
        // sampleSize is both stored as the sheet's argument and passed to getString as the tag, so
        // it must be a string resource id or getString throws.
        args.putInt("indicationString", sampleSize)
        sheet.setArguments(args)
        sheet.show(activity.getSupportFragmentManager(), activity.getString(sampleSize))
    }

    override fun onTeamFavoriteToggle(categoryInfo: CategoryItem) {
        val title = categoryInfo.title
        // A null title falls back to the id as title, with the original-shows type and a
        // not-applicable order; unlike onTeamClick, a null title still navigates.
        val categoryViewModel: CategoryViewModel = if (title != null) {
            CategoryViewModel(categoryInfo.id, title)
        } else {
            CategoryViewModel(categoryInfo.id, categoryInfo.id, CategoryViewModel.Type.ORIGINAL_SHOWS, listOf(OrderType.NOT_APPLICABLE))
        }
        router.navigateToCategory(categoryViewModel)
    }

    /**
     * Always false, so hasAccess always returns true.
     */
    override fun isLocked(): Boolean {
        return false
    }

    override fun hasAccess() = !isLocked()

    override fun onVideoPlay(viewHolder: BrightcoveVideoInfo, content: String) = showMoreActions(viewHolder, content)

    override fun showMoreActions(video: BrightcoveVideoInfo, experienceId: String?) {
        val fragmentManager = activity.getSupportFragmentManager()
        // The presenter becomes the sheet's listener, and the list flags are read now from stored
        // data; a null experienceId is stored as an empty string.
        val sheet = LandingBottomSheet(LandingBottomSheet.Layout.VOD_MORE_ACTIONS, this)
        val args = Bundle()
        args.putBoolean("isInWatchList", AccountSession(activity).watchlist.contains(video.getAccountKey()))
        args.putParcelable("vodNext", video)
        if (experienceId != null) {
            args.putString("experienceId", experienceId)
        } else {
            args.putString("experienceId", "")
        }
        args.putBoolean("isInLikeList", getLikedIds().contains(video.getAccountKey()))
        args.putBoolean("isInDislikeList", getDislikedIds().contains(video.getAccountKey()))
        sheet.setArguments(args)
        sheet.show(fragmentManager, "WatchBottomSheet")
    }

    override fun onTeamClick(categoryInfo: CategoryItem) {
        val title = categoryInfo.title
        // A null title leaves the screen unchanged.
        if (title != null) {
            val customTitle = CategoryViewModel(categoryInfo.id, title)
            router.navigateToCategory(customTitle)
        }
    }

    override fun onListEditionClick(isInWatchList: Boolean, videoInfo: BrightcoveVideoInfo) {
        val watchList: MutableCollection<String> = AccountSession(activity).watchlist
        // True adds the key to the repository and the stored list and resets the position to -1;
        // false removes the key from both. A new AccountSession then writes the whole list back.
        if (isInWatchList) {
            userModelRepo.insertWatchlist(videoInfo.getAccountKey())
            videoInfo.position = -1
            watchList.add(videoInfo.getAccountKey())
            brazeProvider.setCustomAttributeIfChanged("watchlist_content", "v" + videoInfo.getAccountKey())
        } else {
            userModelRepo.deleteWatchlist(videoInfo.getAccountKey())
            watchList.remove(videoInfo.getAccountKey())
            brazeProvider.setCustomStringAttribute("watchlist_content", "v" + videoInfo.getAccountKey())
        }
        AccountSession(activity).setWatchlist(watchList.toList())
    }

    override fun onPlaybackStop() {
        // Refreshes first, then disposes pending subscriptions, so results arriving after this
        // call are not delivered.
        interactor.refresh()
        disposables.clear()
    }
}
