/*
 * Loads news posts and attaches them to the view, pairing each page with the favorite names-to-ids
 * map. Posts come from fetchPosts; once they arrive, getTeamsByLeague's map is zipped to them
 * through PostsZipper. Work runs on the io scheduler and results are observed on the computation
 * one. PostsAttacher then shows the posts, ErrorReporter shows failures, and each subscriber is
 * kept in disposables until onPlaybackStop. onPlaybackStart must come first; after onPlaybackStop
 * the data source is gone and refresh can no longer run.
 */
package app.news

import app.schedule.Schedulers
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.ui.main.MainNavigator
import errors.ConcurrencyEvent
import errors.ErrorParser

class NewsPresenterImpl : NewsPresenter {
    var view: NewsNavigator? = null
    var host: MainNavigator? = null
    var dataSource: NewsDataSource? = null
    var newsView: NewsView? = null
    var schedulerProvider: Schedulers? = null
    var errorParser: ErrorParser? = null

    val disposables = ep.b_2()

    /**
     * True resets the page counter first, so the next fetch starts again from page 1; false
     * continues from the last page.
     */
    override fun refresh(isRefresh: Boolean) {
        if (isRefresh) {
            dataSource?.resetPage()
        }
        // posts are paired with the team names of the favorite leagues before being shown
        val observer = dataSource?.fetchPosts()?.let { posts ->
            val single = op.d_2(posts) { fetched: List<Post> ->
                op.f_2(dataSource?.getTeamsByLeague()!!, PostsZipper(fetched))
            }
                .f(schedulerProvider?.io())
                .d(schedulerProvider?.computation())
            val subscriber = jp.d_2(
                PostsAttacher(isRefresh, this),
                ErrorReporter(this)
            )
            single.b(subscriber)
            subscriber
        }
        // Requires dataSource to be set; it is null after onPlaybackStop.
        disposables.a(observer!!)
    }

    override fun onPlaybackStart() {

        // Shows the header before the first page is appended, since refresh(false) does not clear
        // the list.
        newsView?.showTopStories()
        refresh(false)
    }

    /**
     * Ends subscriptions, then lets the data source and navigator run their own refresh before
     * dropping all three references, so later results find no view.
     */
    override fun onPlaybackStop() {
        disposables.d()
        dataSource?.refresh()
        view?.refresh()
        dataSource = null
        newsView = null
        view = null
    }

    override fun openUrl(url: String?) {
        view?.openWebPage(url.toString())
    }

    /**
     * Applies one fetched page: a refresh replaces the list with the header and stops the
     * spinners, otherwise posts are appended.
     */
    class PostsAttacher(
            private val isRefresh: Boolean,
            private val presenter: NewsPresenterImpl
    ) : (Pair<List<Post>, Map<String, String>>) -> Unit {
        override fun invoke(result: Pair<List<Post>, Map<String, String>>) {
            if (isRefresh) {
                presenter.newsView?.showTopStories()
                presenter.newsView?.hideRefreshing()
                presenter.newsView?.hideProgress()
            }
            val favorites: List<String>? = presenter.dataSource?.getFavoriteIds()
            for (post: Post in result.first) {
                // teamName becomes the value whose key equals primaryCategory, or null when it is
                // absent from the map.
                post.teamName = result.second[post.primaryCategory]
                // A post is a favorite only when the favorite ids contain its primaryCategory; a
                // missing data source gives false.
                val isFavorite = if (favorites?.contains(post.primaryCategory) == true) {

                    true
                } else {
                    false
                }
                presenter.newsView?.showPost(post,isFavorite)
            }
        }
    }

    /**
     * Reports a failed load only while a view is attached: the static ErrorParser is used when an
     * errorParser is set, otherwise a ConcurrencyEvent carries the throwable's text.
     */
    class ErrorReporter(private val presenter: NewsPresenterImpl) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            presenter.newsView?.let {
                val error = if (presenter.errorParser != null) {
                    ErrorParser.parse(throwable)
                } else {
                    ConcurrencyEvent().apply {
                        message = throwable.toString()
                    }
                }
                it.hideRefreshing()
                it.showError(error)
            }
        }
    }
}
