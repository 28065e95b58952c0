/*
 * Calls TeamScoreInteractor directly, with its scoresApi built from RemoteConfig.scoresUrl, and
 * blocks on the Single so the month's games are ready at once. getUpdatedTeamScores then processes
 * the result for the "nhl" key. The games then go to TeamScoreListAdapter, whose first row is
 * created and bound against real data. RemoteConfig is cleared after each test.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores

import android.app.Application
import android.widget.FrameLayout
import com.brideria.nesnplayer.services.api.nesn.ScoresApi
import com.brideria.nesnplayer.ui.main.scores.teamscores.adapter.TeamScoreListAdapter
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreInteractor
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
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
 * A team's scores for a month, as the team page asks them: the interactor calls the scores
 * service that the remote config names (the back-end stand-in), and the list shows one row per
 * game of that team.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamScoresJobTest {
    private val application: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() = BackendClients.startWithConfig()

    @After
    fun forgetConfig() {
        RemoteConfig.remoteConfig = null
    }

    @Test
    fun teamPageListsTheGamesOfTheTeamInTheAskedMonth() {
        val interactor = TeamScoreInteractor()
        interactor.scoresApi = BackendClients.api(RemoteConfig.scoresUrl!!, ScoresApi::class.java)

        // Asks for month 12 of 2026 for team "owls", naming the league by its service name.
        val teamScores = interactor.getTeamScores(ScoreView.getSelectedLeagueName("nhl"), "owls", 12, 2026).blockingGet()
        // This step takes the league key, unlike getTeamScores above.
        val updated = interactor.getUpdatedTeamScores(teamScores, "nhl")

        assertEquals(listOf("g-102", "g-103"), updated.games.map { it.id })
        // The first game's home periods sum to 3.
        assertEquals(3, updated.games[0].home.computeTotal())

        val adapter = TeamScoreListAdapter(null)
        adapter.setTeamScores(updated.games, "nhl")
        assertEquals(2, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(application), adapter.getItemViewType(0))
        // No assertion follows: the bind itself must complete without throwing.
        adapter.onBindViewHolder(holder, 0)
    }

    @Test
    fun monthWithoutGamesGivesAnEmptyList() {
        val interactor = TeamScoreInteractor()
        interactor.scoresApi = BackendClients.api(RemoteConfig.scoresUrl!!, ScoresApi::class.java)

        // November has no games for this team, and the result is an empty list rather than an
        // error.
        val teamScores = interactor.getTeamScores(ScoreView.getSelectedLeagueName("nhl"), "owls", 11, 2026).blockingGet()

        assertEquals(0, teamScores.games.size)
    }
}
