/*
 * Drives the news screen: it fetches pages of posts through the interactor, pairs each page with
 * the selected teams, and on the UI scheduler hands every post to the view with its team name and
 * favorite flag. Tapping a post sends its link to the router, which opens it as a web page.
 * Initialization loads the first page. Each subscription goes into one CompositeDisposable, which
 * cleanup clears before it drops the collaborators.
 */
package com.brideria.nesnplayer.ui.main.news

import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainContract
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NewsPresenter @Inject constructor() : NewsContract.Presenter {

    @Inject
    @JvmField
    var view: NewsContract.View? = null
    @Inject
    @JvmField
    var interactor: NewsContract.Interactor? = null
    @Inject
    @JvmField
    var router: NewsContract.Router? = null
    @Inject
    @JvmField
    var mainView: MainContract.MainView? = null
    @Inject
    @JvmField
    var schedulerProvider: SchedulerProvider? = null
    @Inject
    @JvmField
    var errorHandler: ErrorHandler? = null

    private val disposables = CompositeDisposable()

    override fun getMvpdName(): String =
        TODO("Not yet implemented")

    /**
     * A swipe-to-refresh resets the interactor's page first. When that page arrives, the presenter
     * also re-initializes the bottom view and dismisses the refresh and progress indicators.
     */
    override fun onNextPageRequested(isSwipeToRefresh: Boolean) {

        if (isSwipeToRefresh) {
            interactor?.resetPage()
        }

        // The selected teams are looked up by each post's primarCategory, so a post whose category
        // has no entry gets a null teamName.
        val disposable = interactor?.getPosts()
                // Pair each page of posts with the selected teams
                ?.flatMap { posts: List<Post> ->
                    interactor?.getSelectedTeams()!!.map { Pair(posts, it) }
                }
                ?.subscribeOn(schedulerProvider?.io())
                ?.observeOn(schedulerProvider?.ui())
                ?.subscribe({ response ->
                    if (isSwipeToRefresh) {
                        view?.initBottomView();
                        view?.dismissRefreshLayout();
                        view?.dismissProgressDialog()
                    }

                    // Favorites are read once per page. A post counts as a favorite when its
                    // primarCategory is among them, and as not a favorite when the list is null.
                    val savedFavorites = interactor?.getSaveFavoriteIds()
                    response.first.forEach { post ->
                        post.teamName = response.second[post.primarCategory]
                        val isFavorite = savedFavorites?.contains(post.primarCategory)
                                ?: false
                        view?.showPost(post, isFavorite)
                    }

                }) { t: Throwable -> onError(t) }

        disposables.add(disposable!!)
    }

    override fun onShowPostDetailRequested(link: String?) {
        this.router?.goToWebPage(link.toString())
    }

    /**
     * Passes false so the first load does not reset the interactor's page.
     */
    override fun onInitializeRequested() {
        this.mainView?.updateViewsByViewType(MainActivity.ViewType.NEWS)
        this.view?.initBottomView()
        onNextPageRequested(false)
    }

    /**
     * Falls back to an Error carrying t.toString() when no error handler is present.
     */
    private fun onError(t: Throwable) {
        this.view?.dismissRefreshLayout()
        this.view?.showError(this.errorHandler?.handleException(t) ?: Error().setMessage(t.toString()))
    }

    /**
     * Clearing first disposes any pending page load, so no callback reaches the view after its
     * reference is dropped.
     */
    override fun onCleanUpRequested() {
        this.disposables.clear()
        this.interactor?.cleanUp()
        this.router?.cleanUp()
        this.mainView = null
        this.interactor = null
        this.view = null
        this.router = null
    }
}
