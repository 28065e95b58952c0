package app.category

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.binding.CategoryItemCardBinding
import app.media.program.VodProgramQueue
import app.settings.AppPreferences
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import com.brideria.nesnplayer.services.api.wordpress.model.Show
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import events.ConcurrencyEvent
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The category screen's navigator: whether a category has videos (empty state) and the text of
 * an original show, as the repository answers them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryPresenterTest {

    private val screen = object : ContentNavigator {
        var loading: Boolean? = null
        var text: String? = "unset"
        override fun setLoading(loading: Boolean) { this.loading = loading }
        override fun showError(text: String?) { this.text = text }
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showError(event: ConcurrencyEvent) {}
    }

    private fun repository(videos: BrightcoveVideos, shows: List<Show>) = object : ContentRepository {
        override fun loadCategoryVideos(offset: Int, limit: Int, category: String, sortBy: String) = Single.just(videos)
        override fun loadLatestVideos(limit: Int, category: String) = Single.just(videos)
        override fun loadShows() = Single.just(shows)
        override fun refresh() {}
    }

    private fun presenter(videos: BrightcoveVideos, shows: List<Show> = emptyList()) = CategoryPresenter().also {
        it.interactor = repository(videos, shows)
        it.view = screen
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun categoryWithoutVideosShowsEmptyStateAndOneWithVideosDoesNot() {
        presenter(BrightcoveVideos.EMPTY).openShow("hockey")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, screen.loading)

        presenter(BrightcoveVideos(3, emptyList())).openVideo("red_sox_highlights")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, screen.loading)
    }

    @Test
    fun originalShowGetsTheTextOfTheShowWithItsName() {
        val shows = listOf(Show("other", "Other text"), Show("dirty water tv", "Weekly show"))
        presenter(BrightcoveVideos.EMPTY, shows).openCategory("dirty water tv")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Weekly show", screen.text)

        presenter(BrightcoveVideos.EMPTY, shows).openCategory("missing")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, screen.text)
    }

    /** A category card bound again to a video with no league or team no longer shows those of its earlier video. */
    @Test
    fun aReusedCardDropsTheLeagueAndTeamOfItsEarlierVideo() {
        FavoritesHelper.initialize(RuntimeEnvironment.getApplication())
        repeat(250) { if (FavoritesHelper.getLeagueList().isNullOrEmpty()) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() } }
        val videos = arrayListOf(
            BrightcoveVideoInfo(tags = listOf("mlb", "red socks"), defaultName = "Walk-off"),
            BrightcoveVideoInfo(defaultName = "Press conference")
        )
        val cards = object : VideoCardListener {
            override fun hasAccess() = true
            override fun onVideoSelected(videoInfo: BrightcoveVideoInfo, playlist: List<BrightcoveVideoInfo>) {}
            override fun showMoreActions(info: BrightcoveVideoInfo, experienceId: String?) {}
        }
        val adapter = HighlightsAdapter(videos, cards, false)
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        val card = (holder as HighlightsAdapter.VideoViewHolder).binding as CategoryItemCardBinding
        adapter.onBindViewHolder(holder, 0)
        assertEquals("MLB", card.leagueName.text.toString())
        assertEquals(View.VISIBLE, card.teamName.visibility)

        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, card.leagueName.visibility)
        assertEquals(View.GONE, card.teamName.visibility)
        assertEquals(View.GONE, card.middleDot.visibility)
    }

    /** The player is started for result 1000 in the category's task: a new-task launch would get its cancel at once. */
    @Test
    fun thePlayerIsStartedForItsResultInTheSameTask() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val navigator = PlayerNavigator().also {
            it.activity = activity
            it.preferencesProvider = AppPreferences(RuntimeEnvironment.getApplication(), "8.3.0")
        }
        navigator.onStateChanged(VodProgramQueue("", 0, "", arrayListOf()), null)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1000, started.requestCode)
        assertFalse(started.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
