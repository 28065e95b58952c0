/*
 * Data contract: fetch a team's scores for a month and year, then fill in team details.
 */
package app.scores.team

import app.ui.Refreshable
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import io.reactivex.Single

interface ScoresRepository : Refreshable {
    fun fetchScores(month: Int, year: Int, league: String?, teamId: String): Single<TeamScores>
    fun enrichScores(teamScores: TeamScores, leagueKey: String): TeamScores
}
