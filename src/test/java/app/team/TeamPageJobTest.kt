package app.team

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.auth.AuthPurpose
import app.landing.TeamContent
import app.live.auth.LiveAuthInterimItem
import app.media.program.ProgramQueue
import app.schedule.TvScheduleProvider
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi
import com.brideria.nesnplayer.services.api.nesn.model.TeamInfo
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import com.brideria.nesnplayer.services.api.remote.model.TvScheduleConfig
import com.brideria.nesnplayer.ui.category.CategoryViewModel
import config.RemoteConfigHolder
import io.reactivex.Single
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import app.auth.ContentAuthPurpose
import app.injection2.LandingApiFactory
import app.landing.CategoryItem
import app.landing.CategoryItemListener
import app.landing.CategoryType
import app.landing2.BaseNavigator
import app.media.program.LiveProgramQueue
import app.media.program.VodProgramQueue
import app.settings.AppPreferences
import app.schedule.Schedulers
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import events.ConcurrencyEvent
import io.reactivex.schedulers.Schedulers as RxSchedulers
import io.reactivex.schedulers.TestScheduler
import landing.LandingRepository
import modules.NetworkModule
import modules.ProvideContentApiFactory
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.brideria.nesnplayer.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendClients
import start.StartApp
import java.time.Duration
import server.BackendServer
import ui.landing.shelf.Shelf
import javax.inject.Provider

/**
 * The teams tab's Bruins page as TeamPresenter loads it from the back-end stand-in through its
 * content page (TeamPageFragment): the showcase of the page's header and next game first, then the
 * page's shelves, each filled with the videos its source finds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamPageJobTest {

    private val selected = mutableListOf<Shelf.ShelfItem>()

    private val display = object : TeamShelfView {
        override fun showTitle(title: String?) {}
        override fun selectShelf(shelf: Shelf.ShelfItem) { selected.add(shelf) }
        override fun refresh() {}
        override fun onProgramSelected(program: LiveProgramQueue?, joinPlayback: Boolean) {}
        override fun onProviderSelected(mvpd: Mvpd?) {}
        override fun onReload() {}
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showError(event: ConcurrencyEvent) { throw AssertionError(event.message) }
    }

    // Requests run when the test lets them, after the presenter has taken the page's rows, as on
    // the app's background threads.
    private val background = TestScheduler()

    private val schedulers = object : Schedulers {
        override fun computation() = RxSchedulers.trampoline()
        override fun io() = background
    }

    @After
    fun forget() {
        RemoteConfig.remoteConfig = null
        RemoteConfigHolder.remoteApi = null
    }

    @Test
    fun theBruinsPageShowsItsShowcaseThenItsShelvesWithTheirVideos() {
        BackendClients.startWithConfig()
        val retrofit = Provider { BackendClients.retrofit() }
        val page = TeamPageFragment().apply {
            landingApi = LandingRepository(LandingApiFactory(NetworkModule(), retrofit).get(), ProvideContentApiFactory(NetworkModule(), retrofit).get())
        }
        val presenter = TeamPresenter(page, display, TeamScreen(), schedulers)

        presenter.loadContent()
        background.triggerActions()

        val showcase = presenter.shelves[0] as TeamShowcaseAdapter.ShowcaseShelf
        assertEquals("Harbor Hawks", showcase.header.title)
        assertEquals("Hawks at Kings", showcase.window?.title)
        val highlights = presenter.shelves[1] as Shelf.ShelfModel
        assertEquals("Highlights", highlights.name)
        assertEquals(listOf("Goal of the week"), highlights.items.map { it.name })
        assertEquals(listOf<Shelf.ShelfItem>(highlights), selected)
        presenter.onPlaybackStop()
    }

    /** Once the page has stopped, a late tap on a show card or on a live program neither crashes nor leaves the provider sheet blocked. */
    @Test
    fun aTapAfterThePageStoppedNeitherCrashesNorBlocksTheProviderSheet() {
        val presenter = TeamPresenter(TeamPageFragment(), display, TeamScreen(), schedulers)
        presenter.preferencesProvider = AppPreferences(RuntimeEnvironment.getApplication(), "test")
        presenter.onPlaybackStop()

        presenter.onTeamFavoriteToggle(CategoryItem("Dirty Water TV", CategoryType.Show, CategoryItemListener(), "dirty_water_tv"))
        presenter.showQueueSheet(ContentAuthPurpose("NESN"))
        assertFalse(presenter.preferencesProvider.isProviderPopUpShown)
    }

    /** The next game's channel, which offers no restart, is queued with the one program it shows now. */
    @Test
    fun theNextGameIsQueuedWithTheProgramItsChannelShowsNow() {
        val now = System.currentTimeMillis()
        fun program(name: String, start: Long) = Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC).let {
            TvSchedule(startDate = it.format(DateTimeFormatter.ofPattern("M/d/yyyy")), startTime = it.format(DateTimeFormatter.ofPattern("H:mm:ss")),
                length = "1:00:00", programName = name, hasCDVRAsString = "false")
        }
        RemoteConfigHolder.remoteApi = RemoteAPI(tvSchedule = TvScheduleConfig(null, "tv", "nesn.json", null, null, null, null, null, null))
        val queued = mutableListOf<ProgramQueue>()
        val screen = object : TeamView {
            override fun showCategory(category: CategoryViewModel) {}
            override fun setQueued(queue: ProgramQueue, selected: Boolean) { queued += queue }
            override fun refresh() {}
        }
        val page = object : TeamContentView by TeamPageFragment() {
            override val source = "Comcast"
            override fun loadPrograms(purpose: AuthPurpose, liveAuthInterimListener: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit, listener: VideoAuth.MvpdSelectionListener?) =
                liveAuthInterimListener(Pair(true, ""), LiveAuthInterimItem())
        }
        val presenter = TeamPresenter(page, display, screen, schedulers).apply {
            preferencesProvider = AppPreferences(RuntimeEnvironment.getApplication(), "test")
            mainActivity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
            tvScheduleProvider = TvScheduleProvider(object : TvScheduleApi {
                override fun getSchedule(tv: String, scheduleFile: String) = Single.just(listOf(program("Earlier", now - 7_200_000), program("Now", now - 1_800_000)))
                override fun getTeams(teams: String) = Single.just(emptyMap<String, Map<String, TeamInfo>>())
            })
        }

        presenter.onNextGameSelected(TeamContent.Game(now, 3_600_000, "Hawks at Kings", "", "NESN"))
        assertEquals(listOf("Now"), (queued.single() as LiveProgramQueue).programs.map { it.tvSchedule?.programName })
    }

    /** A link to the Bruins opens the teams page, and its first team page is injected through the graph; a game played from there starts the player for its result in the same task. */
    @Test
    @Config(application = com.brideria.nesnplayer.NESNAplication::class)
    fun aBruinsLinkOpensTheTeamsPageWithItsFirstTeam() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        StartApp.installProviders(app)
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://example.com/bruins"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val teams = main.supportFragmentManager.fragments.filterIsInstance<TeamsFragment>().single()
        val team = teams.childFragmentManager.fragments.single() as TeamShelvesFragment
        assertNotNull(team.presenter)

        TeamScreen().apply { activity = main; preferencesProvider = AppPreferences(app, "test") }
            .setQueued(VodProgramQueue("", 0, "", arrayListOf()), false)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(1000, started.requestCode)
        assertFalse(started.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
