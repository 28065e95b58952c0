/*
 * Drives NewsPresenter end to end against the back end that BackendClients serves. The setup wires
 * a real NewsInteractor whose WordPressApi points at the configured WordPress address, and a
 * recording view that keeps each shown post's rendered title and team name. Trampoline schedulers
 * run every Rx chain on the calling thread, so each presenter call has finished before the next
 * assertion. FavoritesHelper and RemoteConfig are process-wide state, so the teardown clears both
 * for the next test.
 */
package com.brideria.nesnplayer.ui.main.news

import android.app.Application
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.services.api.wordpress.WordPressApi
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendClients

/**
 * The news list as NewsPresenter loads it through NewsInteractor from the back-end stand-in: the
 * posts of the favourites' categories, each named after its team, page after page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsJobTest {

    /**
     * Filled by showPost in call order, so assertions compare exact sequences; JUnit builds a new
     * instance per test method, so each test starts with it empty.
     */
    private val shown = mutableListOf<Pair<String?, String?>>()

    private val view = object : NewsContract.View {
        override fun initTopView() {}
        override fun initBottomView() {}
        override fun showPost(post: Post, isFavorite: Boolean) { shown.add(post.title?.rendered to post.teamName) }
        override fun dismissRefreshLayout() {}
        override fun showProgressDialog() {}
        override fun dismissProgressDialog() {}
        // Any error becomes a failed assertion, so a broken request fails the test loudly instead
        // of leaving the list empty.
        override fun showError(error: Error) { throw AssertionError(error.message) }
    }

    private lateinit var presenter: NewsPresenter

    @Before
    fun startBackend() {
        // Has to come first, because RemoteConfig.wordPressUrl is read below and its !! throws
        // while the value is still null.
        BackendClients.startWithConfig()
        FavoritesHelper.initialize(RuntimeEnvironment.getApplication())
        presenter = NewsPresenter().also {
            it.view = view
            it.interactor = NewsInteractor().apply { wordPressApi = BackendClients.api(RemoteConfig.wordPressUrl!!, WordPressApi::class.java) }
            it.schedulerProvider = object : SchedulerProvider {
                override fun ui() = Schedulers.trampoline()
                override fun computation() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
            }
        }
    }

    @After
    fun forget() {
        // Clearing the leagues undoes the toggle made inside the test, so later tests start with
        // no favourites.
        FavoritesHelper.clearAllLeagues()
        RemoteConfig.remoteConfig = null
    }

    @Test
    fun theFavouritesPostsComeNamedAfterTheirTeamsAndTheNextPageFollows() {
        // Starting from cleared favourites, the toggle adds this team, which the interactor then
        // uses when it asks for posts.
        FavoritesHelper.toggleTeamFavoriteByLeague("nhl", "river_kings")

        presenter.onInitializeRequested()
        assertEquals(listOf("Hawks win third straight" to "Harbor Hawks", "Kings sign new goalie" to "River Kings"), shown)

        // A next-page request without refresh leaves the count at two, and one with refresh true
        // adds two more showPost calls for four in total; the recording list is never cleared, so
        // counts accumulate.
        presenter.onNextPageRequested(false)
        assertEquals(2, shown.size)
        presenter.onNextPageRequested(true)
        assertEquals(4, shown.size)
    }

    @Test
    fun aFailedPullToRefreshStopsTheRefreshSpinner() {
        var refreshing = true
        var shownError: String? = null
        presenter.view = object : NewsContract.View {
            override fun initTopView() {}
            override fun initBottomView() {}
            override fun showPost(post: Post, isFavorite: Boolean) {}
            override fun dismissRefreshLayout() { refreshing = false }
            override fun showProgressDialog() {}
            override fun dismissProgressDialog() {}
            override fun showError(error: Error) { shownError = error.message }
        }
        // An interactor whose getPosts always fails with an IOException, so the presenter's error
        // path runs with no network involved.
        presenter.interactor = object : NewsContract.Interactor {
            override fun resetPage() {}
            override fun getPosts(): Single<List<Post>> = Single.error(java.io.IOException("offline"))
            override fun getSaveFavoriteIds(): List<String> = emptyList()
            override fun getSelectedTeams(): Single<Map<String, String>> = Single.just(emptyMap())
            override fun cleanUp() {}
        }

        // With refresh true, the failure must reach both showError and dismissRefreshLayout.
        presenter.onNextPageRequested(true)
        // Comparing against true makes a null message, meaning showError never ran, fail as well.
        assertEquals(true, shownError?.contains("offline"))
        assertFalse(refreshing)
    }
}
