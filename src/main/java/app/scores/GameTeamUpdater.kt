/*
 * Copies win-loss records from fetched game details onto existing games by matching list position,
 * so detail i updates game i; details beyond the games list are skipped by getOrNull, for example
 * three details and two games leave the third unused.
 */
package app.scores

import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail

class GameTeamUpdater(private val games: List<TeamScores.Game>) : (List<GameDetail>) -> Unit {

    override fun invoke(teamDetails: List<GameDetail>) {
        var i = 0
        teamDetails.forEach {
            games.getOrNull(i)?.awayTeam?.record = it.awayTeam.record
            games.getOrNull(i)?.homeTeam?.record = it.homeTeam.record
            ++i
        }
    }
}
