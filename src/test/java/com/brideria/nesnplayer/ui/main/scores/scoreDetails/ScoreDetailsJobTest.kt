/*
 * Fetches one game's detail straight from ScoresApi, built by BackendClients against
 * RemoteConfig.scoresUrl, with a Basic authorization header made from RemoteConfig.scoreAuthKey
 * and the configured detail path. It then feeds the detail to the leaders list, the box score list
 * and the table views. blockingGet keeps each fetch synchronous. RemoteConfig is cleared after
 * each test, so the next setup loads it again.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import com.brideria.nesnplayer.services.api.nesn.ScoresApi
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.adapter.ScoreGameLeaderListAdapter
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.adapter.ScoreGameSummaryListAdapter
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders.ScoreDetailPlayerViewHolder
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.ScoreTableRowView
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.ScoreTableView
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
 * A finished game's details as the details screen asks them from the back-end stand-in: both
 * teams with their periods, leaders and box score sections, laid out by the leaders and box score
 * lists (a heading per team, then its rows).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoreDetailsJobTest {

    @Before
    fun startBackend() = BackendClients.startWithConfig()

    @After
    fun forgetConfig() {
        RemoteConfig.remoteConfig = null
    }

    @Test
    fun gameDetailsGiveTotalsLeadersAndBoxScorePerTeam() {
        val scoresApi = BackendClients.api(RemoteConfig.scoresUrl!!, ScoresApi::class.java)

        // The league argument is the service name for "nhl", not the key itself.
        val gameDetail = scoresApi.getGameDetail("Basic " + RemoteConfig.scoreAuthKey,
            RemoteConfig.scoresGameDetailPath, ScoreView.getSelectedLeagueName("nhl"), "g-102").blockingGet()

        // Period totals of 3 for home and 2 for away come from summing each side's returned
        // periods.
        assertEquals(3, gameDetail.home.getPeriodsTotal())
        assertEquals(2, gameDetail.away.getPeriodsTotal())
        assertEquals(listOf("skaters", "goalies"), gameDetail.home.sections.map { it.name })

        val leaders = ScoreGameLeaderListAdapter()
        leaders.setData(gameDetail)
        // home heading + its leader, away heading + its leader
        assertEquals(4, leaders.itemCount)

        val summary = ScoreGameSummaryListAdapter()
        summary.setData(gameDetail)
        // The box score list also yields four items, two per team.
        assertEquals(4, summary.itemCount)
    }

    @Test
    fun detailRowsBoundAgainShowEachRowOnce() {
        val gameDetail = gameDetail()
        val app = RuntimeEnvironment.getApplication()

        // the details list binds its leader and box score rows again when they come back into view
        val leaders = ScoreGameLeaderListAdapter()
        leaders.setData(gameDetail)
        // A second setData with the same detail must replace the items, so the count stays at four
        // rather than eight.
        leaders.setData(gameDetail)
        assertEquals(4, leaders.itemCount)

        val summary = ScoreGameSummaryListAdapter()
        summary.setData(gameDetail)
        summary.setData(gameDetail)
        assertEquals(4, summary.itemCount)

        // skaters: heading, two players, totals; goalies: heading, one player (no totals)
        val table = ScoreTableView(app, null)
        // Setting the same sections twice must leave both column adapters, left and right, holding
        // exactly the six rows, not twelve.
        table.setData(gameDetail.home.sections)
        table.setData(gameDetail.home.sections)
        assertEquals(6, table.leftTableAdapter.itemCount)
        assertEquals(6, table.rightTableAdapter.itemCount)
    }

    @Test
    fun wholeNumberStatsShowWithoutADecimal() {
        val gameDetail = gameDetail()
        val app = RuntimeEnvironment.getApplication()
        // The first skater of the home team.
        val ada = gameDetail.home.sections[0].players[0]

        val row = ScoreTableRowView(app, null)
        // Plain objects are off and the text is not bold; whole-number stats must read 2, 0, 2, 5
        // across the four cells, with no decimal part.
        row.populate(ada.stats, asObjects = false, boldText = false)
        assertEquals(listOf("2", "0", "2", "5"), (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() })

        val leaders = ScoreGameLeaderListAdapter()
        leaders.setData(gameDetail)
        // Position 1 is the first leader row after the home heading, and its view type makes the
        // adapter create a player view holder.
        val holder = leaders.onCreateViewHolder(FrameLayout(app), leaders.getItemViewType(1)) as ScoreDetailPlayerViewHolder
        leaders.onBindViewHolder(holder, 1)
        assertEquals("2", holder.scoreDetailPlayerScore.text.toString())
    }

    private fun gameDetail() = BackendClients.api(RemoteConfig.scoresUrl!!, ScoresApi::class.java)
        .getGameDetail("Basic " + RemoteConfig.scoreAuthKey, RemoteConfig.scoresGameDetailPath,
            ScoreView.getSelectedLeagueName("nhl"), "g-102").blockingGet()
}
