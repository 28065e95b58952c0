package app.scores.team

import app.ui.Refreshable
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import cp.r_2

interface ScoresRepository : Refreshable {
    fun fetchScores(month: Int, year: Int, league: String?, teamId: String): r_2<TeamScores>
    /**
     * Fills display fields on each game's teams in place and returns the same object.
     */
    fun enrichScores(teamScores: TeamScores, leagueKey: String): TeamScores
}
