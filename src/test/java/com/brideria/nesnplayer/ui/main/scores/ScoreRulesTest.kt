/*
 * Checks ScoreView, ScoreTableView and StandingsTableView built directly on the Robolectric
 * application context, with no activity. Each test feeds hand-built models and reads back either
 * child views found by id or the tables' sectionList. In sectionList, viewType 0 marks a heading,
 * 1 a data row and, in the box score, 2 a totals row.
 */
package com.brideria.nesnplayer.ui.main.scores

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.ScoreTableView
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.LeagueFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.StandingsTableView
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.viewholders.LeftViewHolder
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import com.google.gson.internal.LinkedTreeMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The rules the score rows, the box score and the standings tables rest on: period columns per
 * league, totals that skip unplayed periods, the winner mark, league keys and names, and how
 * sections and sub-sections are grouped into table rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoreRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The id doubles as the name, and the short name is the upper-cased id; period strings pass
     * through as given, including non-numeric ones such as "X".
     */
    private fun team(id: String, vararg periods: String) =
        TeamScores.Team(id, id, periods.toList(), shortName = id.uppercase())

    @Test
    fun finishedGameShowsOneColumnPerInningTotalsAndTheWinner() {
        // A closed game whose home periods 1, 0, 2, X total 3 with the X period skipped, and whose
        // away periods 0, 0, 1, 0 total 1.
        val game = TeamScores.Game("g1", "MLB", "2024-06-01T23:10:00", null, "closed",
            team("bos", "1", "0", "2", "X"), team("nyy", "0", "0", "1", "0"))
        val view = ScoreView(context)

        // The key "mlb" is passed directly here rather than derived from the game name.
        view.setGame(game, "mlb")

        val home = view.findViewById<View>(R.id.scoreTeamConstraintLayout1)
        val away = view.findViewById<View>(R.id.scoreTeamConstraintLayout2)
        assertEquals("3", home.findViewById<TextView>(R.id.scoreTeamTextView).text.toString())
        assertEquals("1", away.findViewById<TextView>(R.id.scoreTeamTextView).text.toString())
        // Nine inning columns appear although only four periods were given, and the fourth column
        // (index 3) shows "-" for the X period.
        assertEquals(9, home.findViewById<LinearLayout>(R.id.scoreRoundsTeamLinearLayout).childCount)
        assertEquals("-", (home.findViewById<LinearLayout>(R.id.scoreRoundsTeamLinearLayout).getChildAt(3) as TextView).text.toString())
        // Only the side with the higher total gets the winner mark, and the closed status shows
        // the final label.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.scoreWinnerTeamImageView).visibility)
        assertEquals(View.GONE, away.findViewById<View>(R.id.scoreWinnerTeamImageView).visibility)
        assertEquals(context.getString(R.string.final_txt), view.findViewById<TextView>(R.id.scoreLiveTextView).text.toString())
    }

    @Test
    fun gameInProgressIsLiveWithoutWinnerAndKeepsFourQuarters() {
        // Only two quarters have been played in this in-progress game.
        val game = TeamScores.Game("g2", "basketball", "2024-06-01T23:10:00", null, "inprogress",
            team("bos", "30", "28"), team("mia", "25", "31"))
        val view = ScoreView(context)

        // The key is derived from the game's name, "basketball", instead of being passed in.
        view.setGame(game, ScoreView.getLeagueKeyNameFromName(game.name))

        val home = view.findViewById<View>(R.id.scoreTeamConstraintLayout1)
        // Four quarter columns remain though only two are filled, and no side is marked as winner
        // while the game is live.
        assertEquals(4, home.findViewById<LinearLayout>(R.id.scoreRoundsTeamLinearLayout).childCount)
        assertEquals(View.GONE, home.findViewById<View>(R.id.scoreWinnerTeamImageView).visibility)
        assertEquals(context.getString(R.string.live), view.findViewById<TextView>(R.id.scoreLiveTextView).text.toString())
    }

    @Test
    fun leagueKeysAndServiceNamesMapBothWays() {
        // Every key must survive the round trip to a service name and back.
        for (key in listOf("mlb", "nhl", "nba", "nfl", "premier_league")) {
            assertEquals(key, ScoreView.getLeagueKeyNameFromName(ScoreView.getSelectedLeagueName(key)))
        }
        assertEquals("soccer", ScoreView.getSelectedLeagueName("premier_league"))
        // An unknown key such as "favorite" maps to an empty name, and a null name maps to an
        // empty key, rather than throwing.
        assertEquals("", ScoreView.getSelectedLeagueName("favorite"))
        assertEquals("", ScoreView.getLeagueKeyNameFromName(null))
    }

    @Test
    fun boxScoreGroupsEachSectionAsHeadingPlayersAndTotals() {
        // Stats go in a Gson LinkedTreeMap, the map type Gson produces for parsed JSON objects.
        fun player(name: String, points: String) = GameDetail.Player(name, name, "", name, "G",
            LinkedTreeMap<String, Any>().apply { put("PTS", points) })
        val total = LinkedTreeMap<String, Any>().apply { put("PTS", "30") }
        // Three cases: players with totals, no players and no totals, and one player without
        // totals.
        val sections = listOf(
            GameDetail.Section("STARTERS", listOf(player("a", "20"), player("b", "10")), total),
            GameDetail.Section("BENCH", listOf(), null),
            GameDetail.Section("RESERVES", listOf(player("c", "0")), null)
        )
        val table = ScoreTableView(context, null)

        table.setData(sections)

        // STARTERS gives heading 0, two players 1, 1, and totals 2; BENCH adds nothing; RESERVES
        // gives heading 0 and one player 1.
        assertEquals(listOf(0, 1, 1, 2, 0, 1), table.sectionList.map { it.viewType })
        assertEquals(listOf("STARTERS", "RESERVES"), table.sectionList.filter { it.viewType == 0 }.map { it.name })
        // The totals row carries the section's total map as the stats of its player slot, at index
        // 3 after the heading and two players.
        assertEquals(total, (table.sectionList[3].player as GameDetail.Player).stats)
    }

    @Test
    fun standingsTableGroupsSubSectionsAndShowsTheSelectedRank() {
        fun standing(id: String, league: Int?, conference: Int, division: Int) = TeamStandings.StandingTeam(
            com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team(id, name = id),
            linkedMapOf("W" to "10", "L" to "5"), league, conference, division)
        // bos ranks 1 in the league, 2 in its conference and 3 in its division; nyy has no league
        // rank.
        val east = TeamStandings.SubSection("East", listOf(standing("bos", 1, 2, 3), standing("nyy", null, 1, 1)))
        val empty = TeamStandings.SubSection("West", listOf())
        val table = StandingsTableView(context, null)

        // The empty West sub-section adds no heading, so only East's heading and its two team rows
        // remain.
        table.setData(listOf(east, empty), LeagueFragment.Companion.STANDINGS.DIVISION.ordinal)

        assertEquals(listOf(0, 1, 1), table.sectionList.map { it.viewType })
        assertEquals("East", table.sectionList[0].name)

        val parent = FrameLayout(context)
        // Position 1 is bos, and with DIVISION selected its rank cell shows its division rank, 3.
        val holder = table.leftTableAdapter.onCreateViewHolder(parent, 0) as LeftViewHolder
        table.leftTableAdapter.onBindViewHolder(holder, 1)
        assertEquals("3", holder.rankTextView.text.toString())
        assertEquals("bos", holder.headingTextView.text.toString())

        // With the same rows re-fed and LEAGUE selected, nyy's null league rank shows as "?".
        table.leftTableAdapter.setData(table.sectionList.toMutableList(), LeagueFragment.Companion.STANDINGS.LEAGUE.ordinal)
        table.leftTableAdapter.onBindViewHolder(holder, 2)
        assertEquals("?", holder.rankTextView.text.toString())
    }
}
