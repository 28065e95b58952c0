/*
 * Runs ScorePresenter with a real ScoreInteractor whose ScoresApi targets RemoteConfig.scoresUrl
 * on the back end started in setup, and records each game the view shows. Trampoline schedulers
 * keep the whole request chain on the test thread, so the record is complete when onScoreRequested
 * returns. showError throws, so any failed request fails the test. Favourites here come in through
 * the League argument, which is why only RemoteConfig is reset afterwards.
 */
package com.brideria.nesnplayer.ui.main.scores

import android.app.Application
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.services.api.nesn.ScoresApi
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendClients

/**
 * The scores list as ScorePresenter loads it through ScoreInteractor from the back-end stand-in:
 * one league's games of the picked day, and the favourites' games across their leagues, each
 * game named after its league and its teams given the catalogue's short names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoresJobTest {

    /**
     * Only showScore adds to this list; ad slots passed to showScoreAd are not counted.
     */
    private val shown = mutableListOf<TeamScores.Game>()

    private val view = object : ScoreContract.View {
        override fun initBottomViews() {}
        override fun initUpperView() {}
        override fun showLeagues(leagues: List<League>) {}
        override fun showScoreAd(score: TeamScores.Game) {}
        override fun showScore(score: TeamScores.Game) { shown.add(score) }
        override fun showProgressDialog() {}
        override fun dismissProgressDialog() {}
        override fun showError(error: Error) { throw AssertionError(error.message) }
    }

    private lateinit var presenter: ScorePresenter

    @Before
    fun startBackend() {
        // Must run before RemoteConfig.scoresUrl is read below, where !! throws on null.
        BackendClients.startWithConfig()
        FavoritesHelper.initialize(RuntimeEnvironment.getApplication())
        presenter = ScorePresenter().also {
            it.view = view
            it.interactor = ScoreInteractor().apply { scoresApi = BackendClients.api(RemoteConfig.scoresUrl!!, ScoresApi::class.java) }
            it.schedulerProvider = object : SchedulerProvider {
                override fun ui() = Schedulers.trampoline()
                override fun computation() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
            }
        }
    }

    @After
    fun forgetConfig() {
        RemoteConfig.remoteConfig = null
    }

    @Test
    fun oneLeagueShowsTheGamesOfThePickedDayWithTheCataloguesShortNames() {
        // The date is passed in yyyy-MM-dd form.
        presenter.onScoreRequested("2026-12-12", League("nhl", "nhl"))

        assertEquals(listOf("g-102"), shown.map { it.id })
        // Home is compared first, then away.
        assertEquals("Owls" to "Kings", shown[0].home.shortName to shown[0].away.shortName)
    }

    @Test
    fun favouritesShowTheirTeamsGamesNamedAfterEachGamesLeague() {
        // Service names, not keys, joined with commas: for example the names for "mlb" and "nhl".
        val leagues = listOf("mlb", "nhl").joinToString(",") { ScoreView.getSelectedLeagueName(it) }

        presenter.onScoreRequested("2026-12-12", League("sox,owls", "favorite", leagues))

        // Only g-102 comes back across both leagues, and its name is compared with the nhl service
        // name.
        assertEquals(listOf("g-102" to ScoreView.getSelectedLeagueName("nhl")), shown.map { it.id to it.name })
    }
}
