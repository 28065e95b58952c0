package app.search

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.landing2.LandingBottomSheet
import com.brideria.nesnplayer.R
import org.junit.Assert.assertNotNull
import app.landing.CategoryItem
import app.landing.CategoryItemListener
import app.landing.CategoryShelf
import app.landing.CategoryType
import app.landing.WatchContent
import android.app.Activity
import android.content.Intent
import app.live.auth.LiveAuthInterimItem
import app.media.program.VodProgramQueue
import app.schedule.Schedulers
import app.settings.AppPreferences
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.services.api.landing.model.CardType
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import events.ConcurrencyEvent
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.landing.shelf.Shelf

/**
 * The search job's presenter: a query's results go to the result list (none found shows the
 * no-result state, a blank query asks for nothing), and the search page's shelves are the feed's
 * team, league and sport shelves behind the tag shelf.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchablePresenterTest {

    private class Screen : SearchResultsView {
        var noResults = false
        var results: List<String>? = null
        var shelves: List<String>? = null
        override fun showLoading() { noResults = true }
        override fun showResults(shelfModels: ArrayList<Shelf.ShelfModel>) { shelves = shelfModels.map { it.type } }
        override fun showCategories(categories: ArrayList<BrightcoveVideoInfo>) { results = categories.map { it.name } }
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showError(event: ConcurrencyEvent) {}
    }

    private class Catalogue(val found: BrightcoveVideos, val feed: WatchContent, val tags: ArrayList<CategoryItem>?) : SearchDataSource {
        var asked: String? = null
        override val categories get() = tags
        override val authToken: String? = null
        override fun fetchLandingPage(key: String?) = Single.just(feed)
        override fun fetchVideos(offset: Int, limit: Int, categoryKey: String): Single<BrightcoveVideos>? {
            asked = categoryKey
            return Single.just(found)
        }
        override fun authenticate(purpose: app.auth.AuthPurpose, vodProgramCallback: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit, selectionListener: VideoAuth.MvpdSelectionListener?) {}
        override fun refresh() {}
    }

    private fun presenter(catalogue: Catalogue, screen: Screen) = SearchablePresenter().also {
        it.interactor = catalogue
        it.view = screen
        it.schedulerProvider = object : Schedulers {
            override fun computation() = io.reactivex.schedulers.Schedulers.trampoline()
            override fun io() = io.reactivex.schedulers.Schedulers.trampoline()
        }
        it.preferencesProvider = AppPreferences(RuntimeEnvironment.getApplication(), "8.3.0").apply { setEmail("fan@example.com") }
    }

    private val videos = BrightcoveVideos(2, listOf(BrightcoveVideoInfo(defaultName = "Walk-off"), BrightcoveVideoInfo(defaultName = "Hat trick")))

    @Test
    fun queryResultsAreListedAndAnEmptyAnswerShowsNoResults() {
        val screen = Screen()
        val catalogue = Catalogue(videos, WatchContent(emptyList()), null)
        presenter(catalogue, screen).loadSearchResults(10, 0, "hockey")
        assertEquals(listOf("Walk-off", "Hat trick"), screen.results)

        val empty = Screen()
        presenter(Catalogue(BrightcoveVideos.EMPTY, WatchContent(emptyList()), null), empty).loadSearchResults(10, 0, "curling")
        assertEquals(true, empty.noResults)
        assertNull(empty.results)

        val blank = Catalogue(videos, WatchContent(emptyList()), null)
        presenter(blank, Screen()).loadSearchResults(10, 0, "  ")
        assertNull(blank.asked)
    }

    @Test
    fun searchPageShowsTheTagShelfThenTheFeedsTeamLeagueAndSportShelves() {
        val team = CategoryItem("Bruins", CategoryType.Team, CategoryItemListener(), "bruins")
        val feed = WatchContent(listOf(
            CategoryShelf("team_shelf", "Teams", CardType.Category, listOf(team)),
            CategoryShelf("originals", "Originals", CardType.Poster, listOf(team)),
            CategoryShelf("league_shelf", "Leagues", CardType.Category, listOf(team))
        ))
        val screen = Screen()
        presenter(Catalogue(videos, feed, arrayListOf(team)), screen).onPlaybackStart()

        assertEquals(listOf("tag_shelf", "team_shelf", "league_shelf"), screen.shelves)
    }

    /** A video's more-actions sheet that the fragment manager makes again after a rotation keeps its layout. */
    @Test
    fun theMoreActionsSheetComesBackAfterTheScreenIsRecreated() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        presenter(Catalogue(videos, WatchContent(emptyList()), null), Screen()).apply { activity = host.get() }
            .showMoreActions(BrightcoveVideoInfo(defaultName = "Walk-off"), null)
        shadowOf(Looper.getMainLooper()).idle()
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.get().supportFragmentManager.fragments.filterIsInstance<LandingBottomSheet>().single()
        assertNotNull(sheet.requireView().findViewById<View>(R.id.watch_list_edition))
    }

    /** The player is started for result 1000 in the searching task: a new-task launch would get its cancel at once. */
    @Test
    fun thePlayerIsStartedForItsResultInTheSameTask() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val router = ActivityRouter().also {
            it.activity = activity
            it.preferencesProvider = AppPreferences(RuntimeEnvironment.getApplication(), "8.3.0")
        }
        router.navigateToPlayer(VodProgramQueue("", 0, "", arrayListOf()), null)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1000, started.requestCode)
        assertFalse(started.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
