/*
 * Runs the schedule screen. It takes requests from the view, asks the injected interactor for TV
 * schedules and posts on the io scheduler, and hands the results back to the view on the ui
 * scheduler. Every subscription goes into one CompositeDisposable, so onCleanUpRequested can
 * cancel pending work before it nulls the interactor, view, router and main view. After cleanup
 * most calls quietly do nothing through the safe calls. The schedule and post requests use !! on
 * the interactor or the returned disposable, so they need a live interactor.
 */
package com.brideria.nesnplayer.ui.main.home

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brightcove.ima.GoogleIMAVideoAdPlayer
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject

class SchedulePresenter @Inject constructor() : ScheduleContract.Presenter,
    ScheduleContract.InteractorOutput, MainContract.MainView.BackProvider {

    @JvmField
    @Inject
    var interactor: ScheduleContract.Interactor? = null

    @JvmField
    @Inject
    var router: ScheduleContract.Router? = null

    @JvmField
    @Inject
    var mainView: MainContract.MainView? = null

    @JvmField
    @Inject
    var view: ScheduleContract.View? = null

    @JvmField
    @Inject
    var schedulerProvider: SchedulerProvider? = null

    @JvmField
    @Inject
    var errorHandler: ErrorHandler? = null

    private val disposables = CompositeDisposable()
    /**
     * Holds the last schedule type requested, Plus when true and basic when false, starting at
     * basic. The one-argument onTvScheduleRequested reuses it, so changing the date keeps the
     * chosen schedule.
     */
    var plus = false

    override fun onInitializeRequested() {
        mainView?.updateViewsByViewType(MainActivity.ViewType.SCHEDULE)
        view?.initBottomView()
        view?.initTopView()
    }

    override fun getMvpdName(): String? {
        return interactor?.getMvpdName()
    }

    override fun onShowPostDetailRequested(link: String?) {
        router?.goToWebPage(link.toString())
    }

    override fun onTvScheduleRequested(plus: Boolean, date: Date) {
        // Saved before the fetch so that a later date-only request repeats this choice even if
        // this fetch fails.
        this.plus = plus

        val disposable = if (plus) {    // NESN Plus schedule
            interactor!!.getTvSchudulePlush(date)
        } else {                        // NESN basic schedule
            interactor!!.getTvSchuduleBasic(date)
        }
            ?.subscribeOn(schedulerProvider?.io())
            ?.observeOn(schedulerProvider?.ui())
            ?.subscribe({ result -> handleResponseForTvSchedule(result!!) }
                ) { error -> onError(error) }
        disposables.add(disposable!!)
    }

    override fun onTvScheduleRequested(date: Date) {
        onTvScheduleRequested(this.plus, date)
    }

    override fun onDoCheckAuthNErrorOutput(message: String?) {  /* DO NOTHING */
    }

    override fun onDoCheckAuthNSuccessOutput(isAuthenticated: Boolean, mvpd: Mvpd?) {
        view?.showAuthenticatedMVPD(mvpd)
    }

    override fun onNextPageRequested(isSwipeToRefresh: Boolean) {

        // On swipe-to-refresh, paging is reset before getPosts so the fetch starts again from the
        // first page. The bottom view is reinitialised only in the success handler, once the new
        // data has arrived.
        if (isSwipeToRefresh) interactor?.resetPage()

        // Each page of posts is paired with the selected-teams map from getSelectedTeams, so both
        // reach the ui thread together in one Pair.
        val disposable = interactor?.getPosts()
            ?.flatMap { posts ->
                interactor?.getSelectedTeams()!!
                    .map { selectedTeams -> Pair(posts, selectedTeams) }
            }
            ?.subscribeOn(schedulerProvider?.io())
            ?.observeOn(schedulerProvider?.ui())
            ?.subscribe({ pair ->

                if (isSwipeToRefresh) view?.initBottomView()

                val savedFavoriteNames = interactor?.getSaveFavoriteIds()
                for (post in pair.first) {
                    // Looks up the team name by the post's primary category; a category missing
                    // from the map gives a null team name.
                    post.teamName = pair.second[post.primarCategory]
                    // If there is no saved favorites list, the post is shown as not a favorite.
                    val isFavorite = savedFavoriteNames?.contains(post.primarCategory) ?: false
                    view?.showPost(post, isFavorite)
                }
            }, { error -> onError(error) })
        disposables.add(disposable!!)

    }

    override fun onUpdateMvpdLogoRequest() {
        // Passes false and an empty logo URL when the interactor is gone or no MVPD has been
        // saved.
        mainView?.showleftIconWithUrl(
            interactor?.getSavedAuthNStatusFromSharePrefs() == true,
            interactor?.getSavedMvpdFromSharePrefs()?.logoUrl ?: "")
    }

    override fun backPressed() {
        router?.goToBackPage()
    }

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
            title,
            referenceId,
            imageUrl,
            playbackEventType,
            seekOffset,
            tvSchedule,
            pairedTravelAuthToken,
            mLiveTVAuthInterimItem
        )
    }

    override fun onPlayButtonClicked(
        title: String,
        callback: (Pair<Boolean, String>, LiveTVAuthInterimItem) -> Unit
    ) {
        // The presenter passes itself so the interactor's auth flow can report back through this
        // class's output methods.
        interactor?.startLiveTVAuthFlow(title, this, callback)
    }

    override fun onPlayButtonClickedError(message: String) {
        view?.showError(Error().setMessage(message))
    }

    override fun onLandscapeError(message: String) {
        view?.showError(Error().setMessage(message))
    }

    override fun enableConcurrencyTracking() {
        interactor?.enableConcurrencyTracking()
    }

    override fun disableConcurrencyTracking() {
        interactor?.disableConcurrencyTracking()
    }

    override fun getSavedAuthNStatus(): Boolean {
        return this.interactor?.getSavedAuthNStatusFromSharePrefs() ?: false
    }

    override fun getPortraitPlayer(): BrightcoveExoPlayerVideoView? {
        return interactor?.getExitFullScreenPortraitPlayer()
    }

    override fun getPreRollVideoAdPlayer(): GoogleIMAVideoAdPlayer? {
        return interactor?.getRegisteredPreRollVideoAdPlayer()
    }

    override fun onCleanUpRequested() {
        // clear cancels in-flight fetches so their callbacks cannot reach a view that is about to
        // be nulled. Unlike dispose, it leaves the container usable for new requests.
        disposables.clear()

        interactor?.cleanUp()
        router?.cleanUp()

        mainView = null
        interactor = null
        view = null
        router = null
    }

    private fun onError(error: Throwable) {
        // Errors that arrive after cleanup are dropped because the view is already null.
        if (view != null) {
            // Falls back to an Error built from the throwable's toString when there is no handler
            // or it returns null.
            val nesnError: Error? = errorHandler?.handleException(error) ?: Error().setMessage(error.toString())
            view?.showError(nesnError!!)
        }
    }

    private fun handleResponse(posts: List<Post>) {
        for (post in posts) {
            view?.showPost(post, false)
        }
    }

    private fun handleResponseForTvSchedule(tvSchedules: List<TvSchedule>) {
        // The bottom view is reinitialised before the new list is shown, once per schedule
        // response.
        view?.initBottomView()
        val count = tvSchedules.size
        for (i in 0 until count ) {
            view?.showTvSchedule(tvSchedules[i])
            // The interactor decides whether each entry is on air now, and the view gets that
            // entry's index. For example, if the third entry matches, showCurrentSchedule(2) is
            // called; more than one entry can be marked.
            if( interactor?.isCurrentTvSchedule(tvSchedules[i]) == true) {
                view?.showCurrentSchedule(i)
            }
        }
    }
}
